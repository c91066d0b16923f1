/*
 * Dialog listener bound to a PlayerView and its MediaPlayer: confirming runs the view's
 * onCompletion with that player, while cancelling defers to
 * ConfirmDialogListenerDefaults.onCancel.
 */
package app.widget;

import android.media.MediaPlayer;

import com.talrarex.xbsh.lxsh.widget.PlayerView;

import app.ui.dialog.ConfirmDialogListenerDefaults;
import app.ui.dialog.MessageDialog;
import d.n.b.f_2;

public final class VideoCompletionHandler implements MessageDialog.ConfirmDialogListener {

    public final PlayerView playerView;

    public final MediaPlayer mediaPlayer;

    public VideoCompletionHandler(PlayerView playerView, MediaPlayer mediaPlayer) {
        this.playerView = playerView;
        this.mediaPlayer = mediaPlayer;

    }

    @Override
    public void onCancel(f_2 baseDialog) {
        // No cancel behavior of its own; the shared default handles it.
        ConfirmDialogListenerDefaults.onCancel(this, baseDialog);
    }

    @Override
    public final void onConfirm(f_2 baseDialog) {
        playerView.onCompletion(mediaPlayer);
    }
}
