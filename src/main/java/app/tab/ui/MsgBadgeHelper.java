/*
 * Shapes and fills a MsgView badge from a count. Zero or less gives a small textless dot, 1 to 9
 * gives an 18 dp square with the digit, 10 to 99 gives an 18 dp high wrap-content pill with the
 * number, and 100 or more gives the same pill with the text "99+". getMode picks the case. Both
 * public methods cast the view's layout params to RelativeLayout.LayoutParams, so the badge must
 * sit in a RelativeLayout.
 */
package app.tab.ui;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.flyco.tablayout.widget.MsgView;

public class MsgBadgeHelper {


    /* 没值，空的 , 小红点*/
    private final static int MSG_MODE_EMPTY = 0;
    /* 1 - 9 */
    private final static int MSG_MODE_1_9   = 1;
    /* 10 - 99 */
    private final static int MSG_MODE_10_99 = 2;
    /* > 99 */
    private final static int MSG_MODE_GT_99 = 3;


    /**
     * Gives the badge the same pixel width and height, which makes it round when its background is
     * circular. A null view is ignored.
     */
    public static void setDiameter(MsgView msgView, int diameter) {
        if (null == msgView) {
            return ;
        }

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) msgView.getLayoutParams();
        lp.width = diameter;
        lp.height = diameter;
        msgView.setLayoutParams(lp);
    }

    /**
     * show red point or draw the number.
     */
    public static void showMsg(MsgView tab, int num) {

        if (null == tab)
            return;

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tab.getLayoutParams();
        DisplayMetrics dm = tab.getResources().getDisplayMetrics();
        tab.setVisibility(View.VISIBLE);
        //==red point
        if(num <= 0){
            tab.setStrokeWidth(0);
            tab.setText("");
            // Example: at density 2.0 the dot is (int)(5 * 2.0) = 10 px square, and the stroke
            // width is set to 0.
            lp.width = (int) (5 * dm.density);
            lp.height = (int) (5 * dm.density);
        }else{
            // All numbered badges share this height, and only the width depends on the mode.
            lp.height = (int) (18 *dm.density);
            //set num that less than 10 is cycle ,greater than 9 is round shape.
            switch (getMode(num)) {
                case MSG_MODE_1_9:
                    lp.width = (int) (18 * dm.density);
                    tab.setText(num + "");    //it is safe that heightDp equals widthDp, so use one dp is ok
                    break;
                case MSG_MODE_10_99:
                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    // Gives 6 dp on each side of the wrap-content text. At density 3.0 that is 18
                    // px left and right.
                    tab.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                    tab.setText(num + "");
                    break;
                case MSG_MODE_GT_99:
                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    tab.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                    tab.setText("99+");
                    break;

            }
        }

        tab.setLayoutParams(lp);
    }

    /**
     * Sorts a count into a mode constant. For example, 7 gives MSG_MODE_1_9, 42 gives
     * MSG_MODE_10_99 and 250 gives MSG_MODE_GT_99, while 0 or -3 gives MSG_MODE_EMPTY.
     */
    private static int getMode(int num) {

        //empty
        if (num <= 0) {
            return MSG_MODE_EMPTY;
        }
        //1 - 9
        if (num < 10 && num > 0) {
            return MSG_MODE_1_9;
        }

        //10 - 99
        if (num >= 10 && num < 100) {
            return MSG_MODE_10_99;
        }
        //>99, shown as "99+"
        if (num >= 100) {
            return MSG_MODE_GT_99;
        }

        return MSG_MODE_EMPTY;
    }
}
