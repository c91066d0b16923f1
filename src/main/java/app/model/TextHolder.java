/*
 * Holds one mutable string, given to the constructor as s.
 */
package app.model;

public class TextHolder {
    public String text;
    public TextHolder(String s){
        this.text=s;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
