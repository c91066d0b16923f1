/*
 * String-item adapter on the item_flash layout that keeps a flash title and link set by its
 * constructor; its G override has an empty body.
 */
package app.ui.adapter;

import com.talrarex.xbsh.lxsh.R;

import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

public class FlashAdapter extends c_2<String, e_2> {
    public String flashTitle, flashLink;

    public FlashAdapter(String flashTitle, String flashLink) {
        super(R.layout.item_flash);
        this.flashTitle = flashTitle;
        this.flashLink = flashLink;
    }

    @Override
    public void G(e_2 helper, String item) {

    }
}
