/*
 * A plain Java callback pair for success and failure, carrying no data and with no Binder support.
 */
package app.ipc;

public interface ResultListener2 {
    public void onSuccess();
    
    public void onFailure();
}
