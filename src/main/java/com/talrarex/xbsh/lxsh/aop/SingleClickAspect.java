/*
 * Keys each call by a text tag made of the declaring type, the method name and the argument
 * strings, and compares that tag and the time with the last call that went through. One aspect
 * instance holds that single last time and tag for all advised methods, so a call to another
 * method in between lets the next repeat through.
 */
package com.talrarex.xbsh.lxsh.aop;

import android.util.Log;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

import app.aop.SingleClick;

/**
 * @Description: 防重复点击的aop：同一方法以同样参数在 value 毫秒内再次调用时不执行
 */
@Aspect
public class SingleClickAspect {

    public static SingleClickAspect instance = null;
    private static Throwable initError = null;

    /** Time and tag of the last click that went through (public: pre-woven code reads them). */
    public long mLastTime;
    /**
     * These start at 0 and null, so the first call always passes, because tag.equals(null) is
     * false.
     */
    public String mLastTag;

    public static SingleClickAspect aspectOf() {
        if (instance == null) {
            throw new NoAspectBoundException("com.talrarex.xbsh.lxsh.aop.SingleClickAspect", initError);
        }
        return instance;
    }

    public static boolean hasAspect() {
        return instance != null;
    }

    static {
        try {
            instance = new SingleClickAspect();
        } catch (Throwable throwable) {
            initError = throwable;
        }
    }

    /**
     * 方法的切入点; the three classes that the first commit holds already woven check by themselves
     */
    @Pointcut("execution(@app.aop.SingleClick * *(..)) && !within(app.shopcar.fragment.ShopCarListFragment4)"
            + " && !within(com.talrarex.xbsh.lxsh.ui.activity.BannerClickListener)"
            + " && !within(com.talrarex.xbsh.lxsh.ui.activity.ServiceSingleDetailsActivity)")
    public void method() {
        // Pointcut body, should be empty.
    }

    /**
     * 在切入点的方法上环绕切入
     */
    @Around("method() && @annotation(singleClick)")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, SingleClick singleClick) throws Throwable {
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        // Arguments are appended by their toString, so onClick in class app.Foo, called with "a"
        // and 2, gets the tag "app.Foo.onClick(a, 2)".
        StringBuilder builder = new StringBuilder(signature.getDeclaringType().getName() + "." + signature.getName());
        builder.append("(");
        Object[] args = joinPoint.getArgs();
        for (int i = 0; i < args.length; i++) {
            if (i != 0) {
                builder.append(", ");
            }
            builder.append(args[i]);
        }
        String tag = builder.append(")").toString();
        long currentTimeMillis = System.currentTimeMillis();
        // With value 1000: a call at 5000 ms passes, the same tag at 5600 is dropped and does not
        // move mLastTime, and one at 6100 passes again.
        if (currentTimeMillis - mLastTime < singleClick.value() && tag.equals(mLastTag)) {
            Log.i("SingleClick", singleClick.value() + " 毫秒内发生快速点击：" + tag);
            return;
        }
        // Time and tag are stored before proceed, so a method that throws still starts the window.
        mLastTime = currentTimeMillis;
        mLastTag = tag;
        // The method's return value is discarded, because the advice returns void.
        joinPoint.proceed();
    }

    // The accessors that code woven earlier (in the first commit) calls by name.
    public static long ajc$inlineAccessFieldGet$com_talrarex_xbsh_lxsh_aop_SingleClickAspect$com_talrarex_xbsh_lxsh_aop_SingleClickAspect$mLastTime(SingleClickAspect aspect) {
        // Static accessors that take the aspect instance and read or write its two fields
        // directly.
        return aspect.mLastTime;
    }

    public static String ajc$inlineAccessFieldGet$com_talrarex_xbsh_lxsh_aop_SingleClickAspect$com_talrarex_xbsh_lxsh_aop_SingleClickAspect$mLastTag(SingleClickAspect aspect) {
        return aspect.mLastTag;
    }

    public static void ajc$inlineAccessFieldSet$com_talrarex_xbsh_lxsh_aop_SingleClickAspect$com_talrarex_xbsh_lxsh_aop_SingleClickAspect$mLastTime(SingleClickAspect aspect, long time) {
        aspect.mLastTime = time;
    }

    public static void ajc$inlineAccessFieldSet$com_talrarex_xbsh_lxsh_aop_SingleClickAspect$com_talrarex_xbsh_lxsh_aop_SingleClickAspect$mLastTag(SingleClickAspect aspect, String tag) {
        aspect.mLastTag = tag;
    }
}
