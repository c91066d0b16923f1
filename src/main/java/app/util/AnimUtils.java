/*
 * Builds ready-to-run view animations for fades, scales and slides, plus an AnimatorSet that moves
 * a view up while fading it in. Each factory returns a new, unstarted object with its duration
 * already set, so the caller attaches and starts it. The listener adapter lets callers override
 * only the callbacks they need.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * 动画工具类
 */
public class AnimUtils {

    /**
     * 透明度动画
     */
    public static Animation fadeAnimation(boolean show) {
        // With show true the alpha runs 0 to 1 (fade in); with false it runs 1 to 0 (fade out),
        // over 360 ms on an accelerating curve.
        Animation animation = new AlphaAnimation(show ? 0.0f : 1.0f, show ? 1.0f : 0.0f);
        animation.setDuration(360);
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }

    /**
     * 以自身中心为基准的缩放动画
     */
    public static Animation fadeScaleAnimation(boolean show) {
        // Same flip as fadeAnimation but on scale: show true grows from 0 to full size and false
        // shrinks to 0, pivoting at 0.5 of the view's own width and height, i.e. its center.
        return scaleAnimation(show ? 0.0f : 1.0f, show ? 1.0f : 0.0f,
                show ? 0.0f : 1.0f, show ? 1.0f : 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
    }

    /**
     * 从下方移入并淡入的动画组合
     */
    public static AnimatorSet playEnterAnimators(View view) {
        AnimatorSet set = new AnimatorSet();
        // A null view yields an empty set with nothing to play; the set is returned unstarted
        // either way.
        if (view != null) {
            // The view starts 250 px below its place and rises to 0 over 400 ms while alpha goes
            // 0.4 to 1 over 375 ms, so the fade ends 25 ms before the move.
            Animator translationY = ObjectAnimator.ofFloat(view, "translationY", 250.0f, 0.0f).setDuration(400);
            Animator alpha = ObjectAnimator.ofFloat(view, "alpha", 0.4f, 1.0f).setDuration(375);
            set.playTogether(translationY, alpha);
        }
        return set;
    }

    /**
     * 缩放动画
     *
     * @param fromX  动画水平方向开始的缩放尺寸
     * @param toX    动画水平方向结束的缩放尺寸
     * @param fromY  动画垂直方向开始的缩放尺寸
     * @param toY    动画垂直方向结束的缩放尺寸
     * @param type   缩放动画的中心点X坐标的类型
     * @param value  缩放动画的中心点X坐标
     * @param type1  缩放动画的中心点Y坐标的类型
     * @param value1 缩放动画的中心点Y坐标
     */
    public static Animation scaleAnimation(float fromX, float toX, float fromY, float toY,
                                           int type, float value, int type1, float value1) {
        Animation animation = new ScaleAnimation(fromX, toX, fromY, toY, type, value, type1, value1);
        animation.setDuration(360);
        return animation;
    }

    /**
     * 上下移动动画，位移以父布局的高度为单位
     */
    public static Animation translateXAnimation(float fromXDelta, float toXDelta, int duration) {
        // The two float arguments become the Y deltas, as fractions of the parent's height (1f is
        // one full parent height); the X deltas are fixed at 0, so the view only moves vertically.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, fromXDelta,
                Animation.RELATIVE_TO_PARENT, toXDelta);
        animation.setDuration(duration);
        return animation;
    }

    /**
     * 上下移动动画
     */
    public static Animation translateYAnimation(int fromYDelta, int toYDelta, int duration) {
        // Unlike the parent-relative version, these deltas are absolute pixels.
        Animation animation = new TranslateAnimation(0.f, 0.f, fromYDelta, toYDelta);
        animation.setDuration(duration);
        return animation;
    }

    /**
     * 从控件所在位置移动到控件的底部
     */
    public static TranslateAnimation slideOutToBottom() {
        // Y goes from 0 to 1 of the view's own height, so it ends exactly one height lower, over
        // 500 ms.
        TranslateAnimation outTop = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f);
        outTop.setDuration(500);
        return outTop;
    }

    /**
     * 从控件的底部移动到控件所在位置
     */
    public static TranslateAnimation slideInFromBottom() {
        // Mirror of slideOutToBottom: it starts one own height lower and returns to 0 in 500 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f);
        translateAnimation.setDuration(500);
        return translateAnimation;
    }

    /**
     * Animation.AnimationListener 的一个适配器
     */
    public static abstract class AnimationListenerAdapter implements Animation.AnimationListener {

        /**
         * Empty default bodies, so a subclass overrides only the events it cares about.
         */
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
}
