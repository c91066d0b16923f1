package app.ui.callbacks;

import android.content.Context;

import com.talrarex.xbsh.lxsh.ui.activity.ConvenienceStoreActivity;

import i.b.b.c_2;
import i.b.c.b.a_2;

// Runs the wrapped method body with the arguments captured in the closure.
public class ConvenienceStoreStarter extends a_2 {

    /**
     * Holds the captured arguments for g; order must match openAddressChooser's parameters.
     */
    public ConvenienceStoreStarter(Object[] args) {
        super(args);
    }

    @Override
    public Object g(Object[] args) {
        // Reads the stored array a, not the args passed in; casts fail if the order differs.
        ConvenienceStoreActivity.openAddressChooser((ConvenienceStoreActivity) a[0],(Context)a[1],(c_2)a[2]);
        return null;
    }
}
