/*
 * Wraps one mutable string, set in the constructor and replaceable through setValue.
 */
package app.model;

public class SingleValueHolder {
    public String value;
    public SingleValueHolder(String value){
        this.value=value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
