package app.home;

import android.content.Context;

import i.b.b.c_2;
import i.b.c.b.a_2;

/**
 * 页面启动任务
 */
public class OpenPageWithArgTask extends a_2 {
    public OpenPageWithArgTask(Object[] args) {
        super(args);
    }

    @Override
    public Object g(Object[] args) {
        // Reads from the constructor array, not from args. The expected order is Context, String,
        // then c_2; any other order fails a cast.
        HomeFragment.startConvenienceStoreActivity((Context) a[0], (String) a[1], (c_2) a[2]);
        return null;
    }
}
