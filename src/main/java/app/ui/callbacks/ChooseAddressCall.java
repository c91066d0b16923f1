/*
 * Stores an intercepted call's arguments in the AroundClosure state; run ignores its own args,
 * calls the static ChooseAddressActivity.startAddShippingAddress with them and returns null.
 */
package app.ui.callbacks;

import android.content.Context;

import com.talrarex.xbsh.lxsh.http.api.QueryAddressApi;
import com.talrarex.xbsh.lxsh.ui.activity.ChooseAddressActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs the wrapped call with the arguments kept in its state.
 */
public class ChooseAddressCall extends AroundClosure {

    public ChooseAddressCall(Object[] pointCut) {
        super(pointCut);
    }

    @Override
    public Object run(Object[] args) {
        Object[] pointCut = this.state;
        // Indexes 0 to 4 must hold the activity, Context, String, QueryAddressApi.Bean and
        // JoinPoint in that order; another type at any index makes its cast throw.
        ChooseAddressActivity.startAddShippingAddress((ChooseAddressActivity) pointCut[0], (Context) pointCut[1], (String) pointCut[2],
                (QueryAddressApi.Bean) pointCut[3], (JoinPoint) pointCut[4]);
        return null;
    }

}
