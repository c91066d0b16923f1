/*
 * Single-method contract that maps one string to another.
 */
package app.ui.text;

public interface TextTransformer {
    String transform(String input);
}
