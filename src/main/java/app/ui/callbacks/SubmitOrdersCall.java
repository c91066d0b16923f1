/*
 * Keeps an intercepted call's arguments in the AroundClosure state; run hands them to the static
 * SubmitOrdersActivity.openAddShippingAddress, ignores its own args and returns null.
 */
package app.ui.callbacks;

import android.content.Context;

import com.talrarex.xbsh.lxsh.http.api.QueryAddressApi;
import com.talrarex.xbsh.lxsh.ui.activity.SubmitOrdersActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs the wrapped call with the arguments kept in its state.
 */
public class SubmitOrdersCall extends AroundClosure {

    public SubmitOrdersCall(Object[] pointCut) {
        super(pointCut);
    }

    @Override
    public Object run(Object[] args) {
        Object[] pointCut = this.state;
        // State indexes 0 to 4 must be the activity, Context, String, QueryAddressApi.Bean and
        // JoinPoint, in that order, or a cast throws ClassCastException.
        SubmitOrdersActivity.openAddShippingAddress((SubmitOrdersActivity) pointCut[0], (Context) pointCut[1], (String) pointCut[2],
                (QueryAddressApi.Bean) pointCut[3], (JoinPoint) pointCut[4]);
        return null;
    }

}
