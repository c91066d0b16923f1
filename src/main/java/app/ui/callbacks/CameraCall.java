package app.ui.callbacks;

import com.talrarex.xbsh.lxsh.ui.activity.CameraActivity;

import d.n.b.d_2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Closure that runs the wrapped call with the arguments kept in its state.
 */
public class CameraCall extends AroundClosure {

    public CameraCall(Object[] pointCut) {
        super(pointCut);
    }

    @Override
    public Object run(Object[] args) {
        // State order is host, a boolean unboxed by Conversions.booleanValue, the camera listener, then the join point;
        // the passed args are ignored.
        Object[] pointCut = this.state;
        CameraActivity.openCamera((d_2) pointCut[0], Conversions.booleanValue(pointCut[1]),
                (CameraActivity.OnCameraListener) pointCut[2], (JoinPoint) pointCut[3]);
        return null;
    }
}
