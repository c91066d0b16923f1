package app.ui.callbacks;

import com.talrarex.xbsh.lxsh.ui.activity.ImageSelectActivity;

import d.n.b.d_2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

// Runs the wrapped method body with the arguments captured in the closure.
public class ImageSelectStarter extends AroundClosure {

    public ImageSelectStarter(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the stored array state; its order is source, a value passed through Conversions.intValue, callback,
        // JoinPoint.
        ImageSelectActivity.startSelect((d_2)state[0],Conversions.intValue(state[1]),(ImageSelectActivity.SelectCallback)state[2],(JoinPoint) state[3]);
        return null;
    }
}
