package app.ui.callbacks;

import com.talrarex.xbsh.lxsh.ui.activity.VideoSelectActivity;

import app.base.BaseActivity;

import i.b.b.c_2;
import i.b.c.b.a_2;
import i.b.c.b.e_2;

/**
 * Closure that runs the wrapped call with the arguments kept in its state.
 */
public class VideoSelectCall extends a_2 {

    public VideoSelectCall(Object[] pointCut) {
        super(pointCut);
    }

    @Override
    public Object g(Object[] args) {
        // State order is host, an int unboxed by e_2.l, the select listener, then the join point;
        // the passed args are not used.
        Object[] pointCut = this.a;
        VideoSelectActivity.openVideoSelect((BaseActivity) pointCut[0], e_2.l(pointCut[1]),
                (VideoSelectActivity.OnVideoSelectListener) pointCut[2], (c_2) pointCut[3]);
        return null;
    }

}
