package app.ui.callbacks;

import com.talrarex.xbsh.lxsh.ui.activity.ImageCropActivity;

import app.base.BaseActivity;

import i.b.b.c_2;
import i.b.c.b.a_2;
import i.b.c.b.e_2;

import java.io.File;

// Runs the wrapped method body with the arguments captured in the closure.
public class ImageCropStarter extends a_2 {

    public ImageCropStarter(Object[] args) {
        super(args);
    }

    @Override
    public Object g(Object[] args) {
        // Element order is crop source, file, two values passed through e_2.l, callback, and c_2.
        ImageCropActivity.startCrop((BaseActivity)a[0],(File) a[1],
                e_2.l(a[2]),e_2.l(a[3]), (ImageCropActivity.CropCallback)a[4],(c_2) a[5]);
        return null;
    }
}
