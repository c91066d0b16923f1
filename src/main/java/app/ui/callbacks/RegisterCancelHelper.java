package app.ui.callbacks;

import com.talrarex.xbsh.lxsh.ui.activity.RegisterActivity;

/**
 * Default no-op cancel handling for register listeners.
 */
public final class RegisterCancelHelper {

    /**
     * Does nothing, so a cancelled registration has no effect on the listener.
     */
    public static void handleRegisterCancel(RegisterActivity.OnRegisterListener listener) {

    }

}
