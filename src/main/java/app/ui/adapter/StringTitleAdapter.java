/*
 * Binds plain strings: each row's string goes to helper.Q under tv_title, in the layout whose id
 * the constructor receives.
 */
package app.ui.adapter;

import com.talrarex.xbsh.lxsh.R;

import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

/**
 * One word per row (the hot search words), in a layout supplied by the caller.
 */
public class StringTitleAdapter extends c_2<String, e_2> {

    public StringTitleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void G(e_2 helper, String item) {
        helper.Q(R.id.tv_title, item);
    }
}
