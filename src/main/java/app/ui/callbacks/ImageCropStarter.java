package app.ui.callbacks;

import com.talrarex.xbsh.lxsh.ui.activity.ImageCropActivity;

import d.n.b.d_2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import java.io.File;

// Runs the wrapped method body with the arguments captured in the closure.
public class ImageCropStarter extends AroundClosure {

    public ImageCropStarter(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Element order is crop source, file, two values passed through Conversions.intValue, callback, and JoinPoint.
        ImageCropActivity.startCrop((d_2)state[0],(File) state[1],
                Conversions.intValue(state[2]),Conversions.intValue(state[3]), (ImageCropActivity.CropCallback)state[4],(JoinPoint) state[5]);
        return null;
    }
}
