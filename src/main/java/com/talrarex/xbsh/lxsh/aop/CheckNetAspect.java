/*
 * Guards every method annotated with CheckNet so that its body runs only when the device looks
 * online. The advice gets the Application from ActivityStack, asks its ConnectivityManager for the
 * active network, and skips the method after passing the network hint string to k_2.t when that
 * network is missing or not connected. The single aspect object is built in a static initializer
 * and handed out through aspectOf.
 */
package com.talrarex.xbsh.lxsh.aop;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.manager.ActivityStack;

import d.n.g.k_2;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * @Description: 检测网络的aop，进行方法环绕
 */
@Aspect
public class CheckNetAspect {


    /**
     * Stays null if construction in the static block threw, so aspectOf fails instead of returning
     * null.
     */
    public static CheckNetAspect instance = null;
    private static Throwable initError = null;

    /**
     * Throws NoAspectBoundException with the recorded initialization error as its cause when no
     * instance exists.
     */
    public static CheckNetAspect aspectOf() {
        if (instance == null) {
            throw new NoAspectBoundException("com.talrarex.xbsh.lxsh.aop.CheckNetAspect", initError);
        }
        return instance;
    }

    public static boolean hasAspect() {
        return instance != null;
    }

    static {
        // Any Throwable is caught so that loading the class still succeeds; the failure is kept in
        // initError and reported later by aspectOf.
        try {
            initAspect();
        } catch (Throwable throwable) {
            initError = throwable;
        }
    }

    private static void initAspect() {
        instance = new CheckNetAspect();
    }

    /**
     * 方法的切入点
     */
    @Pointcut("execution(@com.talrarex.xbsh.lxsh.aop.CheckNet * *(..))")
    public void method() {
        // Pointcut body, should be empty.
    }

    /**
     * 在切入点的方法上环绕切入
     */
    @Around("method() && @annotation(checkNet)")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, CheckNet checkNet) throws Throwable {

        // 无法判断网络状态时直接放行
        Application application = ActivityStack.getInstance().getApplication();
        if (application != null) {
            ConnectivityManager cm = ContextCompat.getSystemService(application, ConnectivityManager.class);
            if (cm != null) {
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                // getActiveNetworkInfo returns null when there is no default network, so null and
                // not-connected both count as offline.
                if (networkInfo == null || !networkInfo.isConnected()) {
                    // 没有联网就给予提示
                    k_2.t(R.string.common_network_hint);
                    // Returning without proceed means the annotated method body never runs.
                    return;
                }
            }
        }
        // Reached when the network is connected or when the Application or ConnectivityManager is
        // null.
        joinPoint.proceed();
    }
}
