/*
 * Pairs a name with an enabled flag; both are public and can be changed through setters, and the
 * constructor requires both values.
 */
package app.model;

public class NamedFlag {
    public String name;
    public boolean enabled;
    public NamedFlag(String name, boolean enabled){
        this.name = name;
        this.enabled=enabled;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setName(String name) {
        this.name = name;
    }
}
