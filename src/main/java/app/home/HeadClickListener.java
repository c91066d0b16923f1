/*
 * Click listener that keeps the StatusFragment passed to its constructor and, on every click, asks
 * it to toast that the header was clicked.
 */
package app.home;

import android.view.View;

import com.talrarex.xbsh.lxsh.ui.fragment.StatusFragment;

public final class HeadClickListener implements View.OnClickListener {
    public final StatusFragment statusFragment;


    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        this.statusFragment.toast("点击了头部");
    }

    public HeadClickListener(StatusFragment statusFragment) {
        this.statusFragment = statusFragment;
    }
}
