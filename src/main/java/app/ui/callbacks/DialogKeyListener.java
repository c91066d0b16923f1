/*
 * Implements f_2.l_2 by handing each dialog and KeyEvent to DialogActivity.handleKey.
 */
package app.ui.callbacks;

import android.view.KeyEvent;

import com.talrarex.xbsh.lxsh.ui.activity.DialogActivity;

import d.n.b.f_2;

public final class DialogKeyListener implements f_2.l_2 {

    public final DialogActivity activity;

    @Override
    public final boolean a(f_2 dialog, KeyEvent event) {
        activity.handleKey(dialog, event);

        // Returns false on every call, whatever handleKey did with the event.
        return false;
    }

    public DialogKeyListener(DialogActivity activity) {
        this.activity = activity;
    }

}
