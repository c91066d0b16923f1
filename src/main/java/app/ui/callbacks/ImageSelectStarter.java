package app.ui.callbacks;

import com.talrarex.xbsh.lxsh.ui.activity.ImageSelectActivity;

import app.base.BaseActivity;

import i.b.b.c_2;
import i.b.c.b.a_2;
import i.b.c.b.e_2;

// Runs the wrapped method body with the arguments captured in the closure.
public class ImageSelectStarter extends a_2 {

    public ImageSelectStarter(Object[] args) {
        super(args);
    }

    @Override
    public Object g(Object[] args) {
        // Reads the stored array a; its order is source, a value passed through e_2.l, callback,
        // c_2.
        ImageSelectActivity.startSelect((BaseActivity)a[0],e_2.l(a[1]),(ImageSelectActivity.SelectCallback)a[2],(c_2) a[3]);
        return null;
    }
}
