/*
 * Callback contract that hands over a result as four strings in a single call.
 */
package app.ui.callback;

public interface ResultCallback {
    void onResult(String first, String second, String third, String fourth);
}
