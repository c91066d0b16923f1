package d.q.c;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for XPopup (com.lxj.xpopup.XPopup). Its builder a_2 anchors a popup view to a view
 * (z: atView), dims the rest of the screen or not (H: hasShadowBg) and hands the popup back to be
 * shown (o: asCustom).
 */
public class c_2 {

    private c_2() {
    }

    public static class a_2 {

        private boolean shadow = true;
        private View anchor;

        /**
         * Ignores the context, which XPopup's builder keeps; the popup uses its own.
         */
        public a_2(Context context) {
        }

        public a_2 H(Boolean hasShadowBg) {
            shadow = hasShadowBg;
            return this;
        }

        public a_2 z(View atView) {
            anchor = atView;
            return this;
        }

        public BasePopupView o(BasePopupView popup) {
            popup.anchor = anchor;
            popup.shadow = shadow;
            return popup;
        }
    }
}
