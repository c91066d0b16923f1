package app.ui.callbacks;

import android.content.Context;

import com.talrarex.xbsh.lxsh.http.api.QueryAddressApi;
import com.talrarex.xbsh.lxsh.ui.activity.IntegralMallSubmitOrdersActivity;

import i.b.b.c_2;
import i.b.c.b.a_2;

// Runs the wrapped method body with the arguments captured in the closure.
public class IntegralMallSubmitStarter extends a_2 {

    public IntegralMallSubmitStarter(Object []args){
        super(args);
    }

    @Override
    public Object g(Object[] args){

        // Uses the stored array a, not args; the five elements must come in this order, with the
        // address bean fourth.
        IntegralMallSubmitOrdersActivity.openAddShippingAddress((IntegralMallSubmitOrdersActivity)a[0],(Context)a[1],(String)a[2],(QueryAddressApi.Bean)a[3], (c_2)a[4]);
        return null;
    }
}
