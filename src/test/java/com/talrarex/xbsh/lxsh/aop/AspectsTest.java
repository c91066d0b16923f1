/*
 * Calls the click-throttle and permission advice directly, with no woven code. Each test builds a
 * join point by hand. Its around-closure reflectively calls one of this class's annotated methods,
 * and the test passes it with that method's annotation to the aspect singleton. The annotated
 * bodies only add to the shared runs counter, so the counter shows how often the advice let the
 * body go ahead. JUnit makes a new instance for each test, so runs starts at zero in each.
 */
package com.talrarex.xbsh.lxsh.aop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.talrarex.xbsh.lxsh.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.aop.Permission;
import app.aop.SingleClick;

/**
 * The advice that ajc weaves around @SingleClick and @Permission methods, called the way the woven
 * code calls it (a join point whose closure runs the method's body).
 */
@RunWith(RobolectricTestRunner.class)
public class AspectsTest {

    /**
     * Counts the bodies that actually ran; each annotated method adds one, and only when the
     * advice proceeds.
     */
    private int runs;

    @SingleClick
    public void click(View view) {
        runs++;
    }

    @Permission(Manifest.permission.ACCESS_FINE_LOCATION)
    public void locate(Activity activity) {
        runs++;
    }

    /**
     * Builds what woven code would hand to around advice. It makes a method-execution static part
     * for the named method with one parameter of the given type, and a join point with this as
     * both this and target and the argument as its only arg. It then links a closure whose run
     * replays the call from its state array.
     */
    private ProceedingJoinPoint joinPoint(String method, Class<?> type, Object argument) {
        Factory factory = new Factory("AspectsTest.java", AspectsTest.class);
        JoinPoint.StaticPart part = factory.makeSJP("method-execution", factory.makeMethodSig("1", method,
                AspectsTest.class.getName(), type.getName(), "argument", "", "void"), 1);
        JoinPoint joinPoint = Factory.makeJP(part, this, this, argument);
        return new AroundClosure(new Object[]{this, argument, joinPoint}) {
            @Override
            public Object run(Object[] state) throws Throwable {
                // Proceeding ends here: state[0] and state[1] are the receiver and argument packed
                // above, so the body runs only if the advice calls proceed.
                AspectsTest.class.getMethod(method, type).invoke(state[0], state[1]);
                return null;
            }
        }.linkClosureAndJoinPoint(69648);
    }

    @Test
    public void aSecondTapOnTheSameViewWithinTheWindowIsDropped() throws Throwable {
        SingleClick singleClick = AspectsTest.class.getMethod("click", View.class).getAnnotation(SingleClick.class);
        View view = new View(RuntimeEnvironment.getApplication());
        // Two taps on one view back to back: only the first may reach the body.
        SingleClickAspect.aspectOf().aroundJoinPoint(joinPoint("click", View.class, view), singleClick);
        SingleClickAspect.aspectOf().aroundJoinPoint(joinPoint("click", View.class, view), singleClick);
        assertEquals(1, runs);
        // A different view is tracked apart, so its first tap goes through even inside the window.
        View other = new View(RuntimeEnvironment.getApplication());
        SingleClickAspect.aspectOf().aroundJoinPoint(joinPoint("click", View.class, other), singleClick);
        assertEquals(2, runs);
    }

    @Test
    public void aPermissionMethodRunsOnlyOnceTheHostGrantsIt() throws Throwable {
        Permission permission = AspectsTest.class.getMethod("locate", Activity.class).getAnnotation(Permission.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Robolectric starts with the permission not granted, so the advice must skip the body and
        // show the denial toast.
        PermissionsAspect.aspectOf().aroundJoinPoint(joinPoint("locate", Activity.class, activity), permission);
        assertEquals(0, runs);
        assertEquals(activity.getString(R.string.base_permission_denied), ShadowToast.getTextOfLatestToast());
        // Granting it on the application's shadow makes the next check pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PermissionsAspect.aspectOf().aroundJoinPoint(joinPoint("locate", Activity.class, activity), permission);
        assertEquals(1, runs);
    }
}
