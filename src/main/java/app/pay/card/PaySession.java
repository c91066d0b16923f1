/*
 * Tracks one payment session's mutable state: a name fixed at construction, an error code, a
 * description, the bound service connection and two flags. A new session starts with everything
 * but the name null and both flags false. The flags can only be raised, never cleared, so a
 * session marked finished or cancelled stays that way.
 */
package app.pay.card;

import android.content.ServiceConnection;

public final class PaySession {
    private String sessionName;
    private String errorCode;
    private String description;
    private ServiceConnection connection;
    private boolean finished;
    private boolean cancelled;

    public PaySession(String sessionName) {
        this.sessionName = sessionName;
        this.description = null;
        this.errorCode = null;
        this.finished = false;
        this.cancelled = false;
        this.connection = null;
    }

    public final void setConnection(ServiceConnection connection) {
        this.connection = connection;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final boolean isFinished() {
        return finished;
    }

    public final void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public final boolean isCancelled() {
        return cancelled;
    }

    public final String getDescription() {
        return description;
    }
    

    public final ServiceConnection getConnection() {
        return connection;
    }

    public final void markFinished() {
        this.finished = true;
    }

    public final void markCancelled() {
        this.cancelled = true;
    }
}
