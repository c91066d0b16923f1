package app.ui.callbacks;

import com.talrarex.xbsh.lxsh.ui.activity.CameraActivity;

import app.base.BaseActivity;

import i.b.b.c_2;
import i.b.c.b.a_2;
import i.b.c.b.e_2;

/**
 * Closure that runs the wrapped call with the arguments kept in its state.
 */
public class CameraCall extends a_2 {

    public CameraCall(Object[] pointCut) {
        super(pointCut);
    }

    @Override
    public Object g(Object[] args) {
        // State order is host, an int unboxed by e_2.b, the camera listener, then the join point;
        // the passed args are ignored.
        Object[] pointCut = this.a;
        CameraActivity.openCamera((BaseActivity) pointCut[0], e_2.b(pointCut[1]),
                (CameraActivity.OnCameraListener) pointCut[2], (c_2) pointCut[3]);
        return null;
    }
}
