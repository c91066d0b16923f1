/*
 * Binds favourite or footprint rows and keeps an edit-mode flag that all rows share. Each G call
 * loads the photo through ImageLoader, writes the name and a price with a ￥ prefix, sets the
 * checkbox from isTure and shows it only while showCheckbox is true. setShowCheckbox changes the
 * flag and rebinds every row.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.CollectListApi;

import app.util.ImageLoader;
import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

/**
 * Collected goods (type "1") or footprints, in the row layout of that page: photo, name, price
 * and, in edit mode, a checkbox showing the row's selection (isTure). A tap on the checkbox
 * reaches the child click listener, which toggles the selection; the checked listener hears
 * each change of a checkbox.
 */
public class CollectListAdapter extends c_2<CollectListApi.Bean, e_2> {

    public boolean showCheckbox;
    public String type;
    public CheckedListener checkedListener;

    public CollectListAdapter(boolean showCheckbox, int layoutResId, String type) {
        super(layoutResId);
        this.showCheckbox = showCheckbox;
        this.type = type;
    }

    @Override
    public void G(e_2 helper, CollectListApi.Bean item) {
        ImageView photo = helper.l(R.id.iv_photo);
        ImageLoader.loadImage(x, photo, item.getPhoto());
        helper.Q(R.id.tv_name, item.getName());
        helper.Q(R.id.tv_price, "￥" + item.getPrice());
        CheckBox checkBox = helper.l(R.id.checkbox_child);
        // The listener is dropped while the bound state is set, so binding reports no change.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isTure());
        // GONE rather than INVISIBLE, so a hidden checkbox takes no room in the row.
        checkBox.setVisibility(showCheckbox ? View.VISIBLE : View.GONE);
        helper.c(R.id.checkbox_child);
        // This is attached after setChecked, so only later changes call it. The callback carries
        // no position or state, so the listener learns nothing about which row changed.
        checkBox.setOnCheckedChangeListener((button, checked) -> {
            if (checkedListener != null) {
                checkedListener.onCheckChanged();
            }
        });
    }

    /** Shows or hides every row's checkbox (the page's edit mode). */
    public void setShowCheckbox(boolean showCheckbox) {
        this.showCheckbox = showCheckbox;
        notifyDataSetChanged();
    }

    public void setCheckedListener(CheckedListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    public interface CheckedListener {
        void onCheckChanged();
    }
}
