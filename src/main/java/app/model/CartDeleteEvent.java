/*
 * Carries a list of cart lines and the cart type they belong to, both as strings.
 */
package app.model;

/**
 * Asks the cart list of one type ("0" to "3") to delete the given cart lines (their pids, joined
 * with commas).
 */
public class CartDeleteEvent {
    private final String pid;
    private final String type;

    public CartDeleteEvent(String pid, String type) {
        this.pid = pid;
        this.type = type;
    }

    public String getPid() {
        return pid;
    }

    public String getType() {
        return type;
    }
}
