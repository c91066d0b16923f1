package app.ui.callbacks;

import android.content.Context;

import com.talrarex.xbsh.lxsh.http.api.QueryAddressApi;
import com.talrarex.xbsh.lxsh.ui.activity.IntegralMallSubmitOrdersActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the wrapped method body with the arguments captured in the closure.
public class IntegralMallSubmitStarter extends AroundClosure {

    public IntegralMallSubmitStarter(Object []args){
        super(args);
    }

    @Override
    public Object run(Object[] args){

        // Uses the stored array state, not args; the five elements must come in this order, with the
        // address bean fourth.
        IntegralMallSubmitOrdersActivity.openAddShippingAddress((IntegralMallSubmitOrdersActivity)state[0],(Context)state[1],(String)state[2],(QueryAddressApi.Bean)state[3], (JoinPoint)state[4]);
        return null;
    }
}
