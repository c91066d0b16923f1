/*
 * Guards every method annotated with LoginNet so that it runs only for a logged-in user with a
 * live Activity at hand. The advice takes the first Activity among the call's arguments, or falls
 * back to the top Activity from ActivityStack when none is usable. If the user is not logged in,
 * it starts HomeActivity with "1" and skips the method. When no live Activity can be found, it
 * logs an error and also skips the method.
 */
package com.talrarex.xbsh.lxsh.aop;

import android.app.Activity;

import com.talrarex.xbsh.lxsh.manager.ActivityStack;
import com.talrarex.xbsh.lxsh.ui.activity.HomeActivity;
import app.util.DataUtils;

import timber.log.Timber;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * @Description: 检测登录的aop
 */
@Aspect
public class LoginAspect {


    public static LoginAspect instance = null;
    private static Throwable initError = null;

    public static LoginAspect aspectOf() {
        if (instance == null) {
            throw new NoAspectBoundException("com.talrarex.xbsh.lxsh.aop.LoginAspect", initError);
        }
        return instance;
    }

    public static boolean hasAspect() {
        return instance != null;
    }

    static {
        try {
            initAspect();
        } catch (Throwable throwable) {
            initError = throwable;
        }
    }

    private static void initAspect() {
        instance = new LoginAspect();
    }

    /**
     * 方法的切入点
     */
    @Pointcut("execution(@com.talrarex.xbsh.lxsh.aop.LoginNet * *(..))")
    public void method() {
        // Pointcut body, should be empty.
    }

    /**
     * 在切入点的方法上环绕切入
     */
    @Around("method() && @annotation(loginNet)")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, LoginNet loginNet) throws Throwable {
        // 得到添加 @LoginNet 注解的方法参数中的 Activity
        Activity activity = null;
        // The loop stops at the first Activity argument, so later Activity arguments are ignored;
        // null arguments fail instanceof and are passed over.
        Object[] parameters = joinPoint.getArgs();
        for (Object parameter : parameters) {
            if (parameter instanceof Activity) {
                activity = (Activity) parameter;
                break;
            }
        }

        // An argument Activity that is finishing or destroyed is treated the same as having none.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            // 如果 Activity 为空，或者 Activity 已经销毁
            // 就重新获取一个
            activity = ActivityStack.getInstance().getTopActivity();
        }

        // Checked again because the top Activity from ActivityStack may itself be null, finishing
        // or destroyed.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            if (!DataUtils.isLogin()) {
                // 未登录
                HomeActivity.start(activity,"1");
                // The annotated method is skipped; the caller only sees HomeActivity being
                // started.
                return;
            }
            joinPoint.proceed();
        } else {
            // In this branch the method neither runs nor redirects to HomeActivity.
            Timber.e("The activity has been destroyed and permission requests cannot be made");
        }
    }
}
