/*
 * Wraps every method annotated with app.aop.Permission. The advice finds a live Activity, asks
 * XXPermissions for the annotation's permissions, and runs the method body only from the granted
 * callback. The call itself returns at once, so the body runs later, if at all.
 */
package com.talrarex.xbsh.lxsh.aop;

import android.app.Activity;
import android.util.Log;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.manager.ActivityStack;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

import java.util.List;

import app.aop.Permission;
import app.util.ToastUtils;

/**
 * @Description: 权限申请的aop：权限全部获得后才执行方法
 */
@Aspect
public class PermissionsAspect {

    public static PermissionsAspect instance = null;
    private static Throwable initError = null;

    /**
     * Throws NoAspectBoundException carrying the error from the static block when construction
     * failed.
     */
    public static PermissionsAspect aspectOf() {
        if (instance == null) {
            throw new NoAspectBoundException("com.talrarex.xbsh.lxsh.aop.PermissionsAspect", initError);
        }
        return instance;
    }

    public static boolean hasAspect() {
        return instance != null;
    }

    static {
        try {
            instance = new PermissionsAspect();
        } catch (Throwable throwable) {
            initError = throwable;
        }
    }

    /**
     * 方法的切入点
     */
    @Pointcut("execution(@app.aop.Permission * *(..))")
    public void method() {
        // Pointcut body, should be empty.
    }

    /**
     * 在切入点的方法上环绕切入
     */
    @Around("method() && @annotation(permission)")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, Permission permission) {
        // 得到方法参数中的 Activity，没有就用栈顶的 Activity
        Activity activity = null;
        for (Object parameter : joinPoint.getArgs()) {
            if (parameter instanceof Activity) {
                activity = (Activity) parameter;
                break;
            }
        }
        // A finishing or destroyed argument is treated like no argument and is replaced by
        // ActivityStack's top activity.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            activity = ActivityStack.getInstance().getTopActivity();
        }
        // With no usable activity, nothing is requested and the method body never runs.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            Log.e("PermissionsAspect", "The activity has been destroyed and permission requests cannot be made");
            return;
        }
        // A final copy for the callback's toast.
        final Activity host = activity;
        XXPermissions.with(activity).permission(permission.value()).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // A partial grant runs nothing and shows no toast.
                if (!all) {
                    return;
                }
                try {
                    // proceed runs the method with its original arguments; a checked throwable
                    // comes out wrapped in RuntimeException.
                    joinPoint.proceed();
                } catch (Throwable throwable) {
                    throw new RuntimeException(throwable);
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // The never flag is ignored, so a permanent refusal gets the same toast.
                ToastUtils.showShortResToast(host.getApplicationContext(), R.string.base_permission_denied);
            }
        });
    }
}
