package app.home;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 页面启动任务
 */
public class OpenPageWithArgTask extends AroundClosure {
    public OpenPageWithArgTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads from the constructor array, not from args. The expected order is Context, String,
        // then JoinPoint; any other order fails a cast.
        HomeFragment.startConvenienceStoreActivity((Context) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
