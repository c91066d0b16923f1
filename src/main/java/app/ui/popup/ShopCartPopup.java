/*
 * Shows the cart lines in a RecyclerView, with a clear-all TextView passed to p1, and turns taps
 * into requests on a CartChangeListener without changing any quantity itself. A row tap reports
 * the position and pid, a child tap works out the quantity to ask for, and the clear-all tap sends
 * every pid at once. setCartItems passes a new list to v1.
 */
package app.ui.popup;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.MeiYiShopCardApi;

import java.util.List;

import app.ui.adapter.ShopCarListAdapter;
import d.q.c.BasePopupView;

/**
 * The cart that rises over a store's bottom bar: its lines under a "clear the cart" header. Plus
 * and minus ask the listener for one more or one less (minus on a single piece removes the
 * line), the count asks for a typed quantity, the header asks to remove every line (position -1,
 * the lines' pids joined by commas); the listener does the change and the popup shows the list.
 */
public class ShopCartPopup extends BasePopupView {

    private final ShopCarListAdapter adapter = new ShopCarListAdapter();
    private CartChangeListener listener;

    public ShopCartPopup(Context context, List<MeiYiShopCardApi.Bean.CartListBean> cartItems) {
        super(context);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        addView(list);
        TextView clear = new TextView(context);
        clear.setText("清空购物车");
        clear.setGravity(Gravity.END);
        // These values are pixels, not dp, so the header's padding changes with screen density.
        clear.setPadding(32, 24, 32, 24);
        adapter.p1(clear);
        clear.setOnClickListener(view -> {
            if (listener != null) {
                // Position -1 marks the whole-cart case, and the pid argument is the comma-joined
                // list, not the single pid sent when one line is removed.
                listener.onRemove(joinPids(), adapter, -1);
            }
        });
        adapter.z1((cartAdapter, view, position) -> {
            if (listener != null) {
                listener.onSelected(position, adapter.getData().get(position).getPid());
            }
        });
        adapter.x1((cartAdapter, view, position) -> {
            if (listener == null) {
                return;
            }
            MeiYiShopCardApi.Bean.CartListBean item = adapter.getData().get(position);
            // The quantity comes from the data the popup last received. A line of 2 asks for "3"
            // on plus and "1" on minus.
            int quantity = item.getQuantity();
            if (view.getId() == R.id.lin_jia) {
                listener.onIncrease(item.getPid(), String.valueOf(quantity + 1), position, adapter);
            } else if (view.getId() == R.id.lin_jian && quantity > 1) {
                listener.onDecrease(item.getPid(), String.valueOf(quantity - 1), position, adapter);
            } else if (view.getId() == R.id.lin_jian) {
                listener.onRemove(item.getPid(), adapter, position);
            } else {
                // Any other clickable child passes the current quantity unchanged.
                listener.onEditCount(item.getPid(), String.valueOf(quantity), position, adapter);
            }
        });
        setCartItems(cartItems);
    }

    public void setCartItems(List<MeiYiShopCardApi.Bean.CartListBean> cartItems) {
        adapter.v1(cartItems);
    }

    public void setCartChangeListener(CartChangeListener listener) {
        this.listener = listener;
    }

    private String joinPids() {
        StringBuilder pids = new StringBuilder();
        for (MeiYiShopCardApi.Bean.CartListBean item : adapter.getData()) {
            // A comma goes before every pid except the first, so pids a, b and c give "a,b,c", and
            // an empty cart gives an empty string.
            pids.append(pids.length() == 0 ? "" : ",").append(item.getPid());
        }
        return pids.toString();
    }

    public interface CartChangeListener {

        void onSelected(int position, String pid);

        void onIncrease(String pid, String quantity, int position, ShopCarListAdapter adapter);

        void onDecrease(String pid, String quantity, int position, ShopCarListAdapter adapter);

        void onEditCount(String pid, String quantity, int position, ShopCarListAdapter adapter);

        void onRemove(String pid, ShopCarListAdapter adapter, int position);
    }
}
