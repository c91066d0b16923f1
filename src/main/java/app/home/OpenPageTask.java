package app.home;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 页面启动任务
 */
public class OpenPageTask extends AroundClosure {
    public OpenPageTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads from the array given to the constructor, not from args. state[0] must be a Context and
        // state[1] a JoinPoint, or the casts throw ClassCastException.
        HomeFragment.startToFinTheStoreActivity((Context) state[0], (JoinPoint) state[1]);
        return null;
    }
}
