package app.home;

import android.content.Context;

import i.b.b.c_2;
import i.b.c.b.a_2;

/**
 * 页面启动任务
 */
public class OpenPageTask extends a_2 {
    public OpenPageTask(Object[] args) {
        super(args);
    }

    @Override
    public Object g(Object[] args) {
        // Reads from the array given to the constructor, not from args. a[0] must be a Context and
        // a[1] a c_2, or the casts throw ClassCastException.
        HomeFragment.startToFinTheStoreActivity((Context) a[0], (c_2) a[1]);
        return null;
    }
}
