package app.ui.callbacks;

import com.talrarex.xbsh.lxsh.ui.activity.VideoSelectActivity;

import d.n.b.d_2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Closure that runs the wrapped call with the arguments kept in its state.
 */
public class VideoSelectCall extends AroundClosure {

    public VideoSelectCall(Object[] pointCut) {
        super(pointCut);
    }

    @Override
    public Object run(Object[] args) {
        // State order is host, an int unboxed by Conversions.intValue, the select listener, then the join point;
        // the passed args are not used.
        Object[] pointCut = this.state;
        VideoSelectActivity.openVideoSelect((d_2) pointCut[0], Conversions.intValue(pointCut[1]),
                (VideoSelectActivity.OnVideoSelectListener) pointCut[2], (JoinPoint) pointCut[3]);
        return null;
    }

}
