package app.ui.callbacks;

import android.content.Context;

import com.talrarex.xbsh.lxsh.ui.activity.ConvenienceStoreActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the wrapped method body with the arguments captured in the closure.
public class ConvenienceStoreStarter extends AroundClosure {

    /**
     * Holds the captured arguments for run; order must match openAddressChooser's parameters.
     */
    public ConvenienceStoreStarter(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the stored array state, not the args passed in; casts fail if the order differs.
        ConvenienceStoreActivity.openAddressChooser((ConvenienceStoreActivity) state[0],(Context)state[1],(JoinPoint)state[2]);
        return null;
    }
}
