/*
 * Takes String items with a caller-supplied layout. Its G override is empty, so no item data
 * reaches the views.
 */
package app.ui.adapter;

import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

public class PlaceholderAdapter extends c_2<String, e_2> {

    public PlaceholderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void G(e_2 helper, String item) {

    }
}
