/*
 * Shows Android Toast messages from static methods behind one global on/off switch. Every show
 * method follows the same steps: make the shared toast with makeText on first use, otherwise swap
 * in the new text, apply any view, margin or gravity options, then show. Variants differ only in
 * taking a string resource id or a CharSequence and in which options they expose. cancelToast
 * hides whatever is on screen.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

public class ToastUtils {
    /**
     * Checked at the start of every show method and of cancelToast; while false, every call does
     * nothing, including cancelling a toast already on screen.
     */
    private static boolean enabled = true;


    /**
     * Blocks instantiation, even through reflection, since every member is static.
     */
    private ToastUtils() {
        throw new UnsupportedOperationException("不能被实例化");
    }

    /**
     * @param enabled 是否启用Toast
     */
    public static void setEnabled(boolean enabled) {
        ToastUtils.enabled = enabled;
    }

    /**
     * A single shared Toast is reused, so a new message replaces the text of the one on screen
     * instead of queuing. It also keeps the context from its first call and any gravity or
     * margin set by earlier calls; a Toast given a custom view is not reused.
     */
    private static Toast currentToast = null;

    /**
     * Custom may be null, in which case this behaves like showTextToast.
     */
    public static void showViewToast(Context context, CharSequence text, int duration,View Custom){
        if (enabled){
            // The context and duration matter only when the toast is first made; a reused toast
            // keeps the duration it was created with.
            if (currentToast == null) {
                currentToast = Toast.makeText(context, text, duration);
            } else {
                currentToast.setText(text);
            }
            // A Toast with a custom view has no message text, so later calls start a fresh one.
            if (Custom!=null)
            currentToast.setView(Custom);
            currentToast.show();
            if (Custom!=null)
                currentToast = null;
        }
    }

    /**
     * 显示Toast
     */
    public static void showResToast(Context context, int resId, int duration) {
        // The int is treated as a string resource id by both makeText and setText.
        if (enabled) {
            if (currentToast == null) {
                currentToast = Toast.makeText(context, resId, duration);
            } else {
                currentToast.setText(resId);
            }
            currentToast.show();
        }
    }

    /**
     * 显示Toast
     */
    public static void showTextToast(Context context, CharSequence text, int duration) {
        if (enabled) {
            if (currentToast == null) {
                currentToast = Toast.makeText(context, text, duration);
            } else {
                currentToast.setText(text);
            }
            currentToast.show();
        }
    }

    /**
     * 显示Toast
     */
    public static void showShortResToast(Context context, int resId) {
        // LENGTH_SHORT applies only on first creation; a reused toast keeps whatever duration it
        // already had.
        if (enabled) {
            if (currentToast == null) {
                currentToast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
            } else {
                currentToast.setText(resId);
            }
            currentToast.show();
        }
    }

    /**
     * 显示Toast
     */
    public static void showShortTextToast(Context context, CharSequence text) {
        if (enabled) {
            if (currentToast == null) {
                currentToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            } else {
                currentToast.setText(text);
            }
            currentToast.show();
        }
    }

    /**
     * 显示Toast
     */
    public static void showLongResToast(Context context, int resId) {
        if (enabled) {
            if (currentToast == null) {
                // LENGTH_LONG likewise applies only when the shared toast is being created.
                currentToast = Toast.makeText(context, resId, Toast.LENGTH_LONG);
            } else {
                currentToast.setText(resId);
            }
            currentToast.show();
        }
    }

    /**
     * 显示Toast
     */
    public static void showLongTextToast(Context context, CharSequence text) {
        if (enabled) {
            if (currentToast == null) {
                currentToast = Toast.makeText(context, text, Toast.LENGTH_LONG);
            } else {
                currentToast.setText(text);
            }
            currentToast.show();
        }
    }



    /**
     * 按指定的位置和偏移显示Toast
     */

    public static void showGravityToast(Context context, CharSequence text, int duration,int gravity,int xOffset, int yOffset){
        if (enabled) {
            if (currentToast == null) {
                currentToast = Toast.makeText(context, text, duration);
            } else {
                currentToast.setText(text);
            }
            currentToast.setGravity(gravity, xOffset, yOffset);
            currentToast.show();
        }
    }
    public static void showIconToast(Context context, CharSequence text, int imageRes, int duration, int gravity, int xOffset, int yOffset){
        if (enabled) {
            if (currentToast == null) {
                currentToast = Toast.makeText(context, text, duration);
            } else {
                currentToast.setText(text);
            }
            currentToast.setGravity(gravity, xOffset, yOffset);
            // This assumes the Toast's default view is a LinearLayout; no icon is added when
            // getView() is null.
            LinearLayout linearLayout = (LinearLayout) currentToast.getView(); //获取toast初始化view
            if (linearLayout != null) {
                // An icon left by an earlier call is replaced rather than added to.
                if (linearLayout.getChildAt(0) instanceof ImageView)
                    linearLayout.removeViewAt(0);
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(imageRes);
                linearLayout.addView(imageView, 0);  //插入到索引0，图片显示在文字之前
            }
            currentToast.show();
        }
    }

    /**
     * Combines every option: text is a string resource id, Custom replaces the view, and margin
     * and gravity are applied only when their flags are true, so passing false leaves earlier
     * values in place. hor and ver are Toast margins, as fractions of the container's width and
     * height.
     */
    public static void showCustomToast(Context context, int text, int duration,View Custom,boolean isGravity,int gravity, int xOffset, int yOffset,boolean isMargin,float hor,float ver){
        if (enabled){
            if (currentToast == null) {
                currentToast = Toast.makeText(context, text, duration);
            } else {
                currentToast.setText(text);
            }
            if (Custom!=null)
                currentToast.setView(Custom);
            if (isMargin)
                currentToast.setMargin(hor,ver);
            if (isGravity)
                currentToast.setGravity(gravity, xOffset, yOffset);
            currentToast.show();
            // As in showViewToast, a toast given a custom view is not kept for reuse.
            if (Custom!=null)
                currentToast = null;
        }

    }

    /**
     * Same steps as showCustomToast, but takes the message as a CharSequence instead of a resource
     * id.
     */
    public static void showCharSequenceToast(Context context, CharSequence text, int duration,View Custom,boolean isGravity,int gravity, int xOffset, int yOffset,boolean isMargin,float hor,float ver){
        if (enabled){
            if (currentToast == null) {
                currentToast = Toast.makeText(context, text, duration);
            } else {
                currentToast.setText(text);
            }
            if (Custom!=null)
                currentToast.setView(Custom);
            if (isMargin)
                currentToast.setMargin(hor,ver);
            if (isGravity)
                currentToast.setGravity(gravity, xOffset, yOffset);
            currentToast.show();
            if (Custom!=null)
                currentToast = null;
        }

    }


    /**
     * 取消当前Toast
     */
    public static void cancelToast() {
        // Hides the shared toast but keeps the reference, so the next show call reuses this same
        // cancelled instance.
        if (enabled) {
            if (currentToast != null) {
                currentToast.cancel();
            }
        }
    }
}
