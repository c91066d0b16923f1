/*
 * Shows delivery addresses in a bottom sheet where the user can pick, edit or add one, and reports
 * each action by list position to a single AddressActionListener. The constructor stores the
 * addresses, the optional storefront and the distance limit before initViews builds the list, so
 * all three are ready when the row tap handler first reads them. When a storefront is set, a pick
 * is passed on only if the straight-line distance from the address to the storefront, rounded to
 * whole metres, is within distanceLimit; otherwise a toast shows the allowed range.
 * updateAddresses replaces the list later.
 */
package com.talrarex.xbsh.lxsh.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.QueryAddressApi;
import com.talrarex.xbsh.lxsh.http.api.StorefrontListApi;

import app.ui.adapter.AddressAdapter2;

import app.util.AnimUtils;
import app.util.MapUtils;
import app.util.NumberUtils;
import app.util.ToastUtils;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class AddressManagePopup extends BasePopupWindow {

    private Context context;
    public List<QueryAddressApi.Bean> addresses;
    public AddressAdapter2 adapter;
    public AddressActionListener listener;
    /**
     * Starts as the parsed colour; the constructor keeps its red, green and blue (all zero) and
     * replaces its alpha of 0x45 (69) with 63, so the backdrop is a slightly lighter black than
     * the string gives.
     */
    private int maskColor = Color.parseColor("#45000000");
    public StorefrontListApi.Bean storefront;
    /**
     * Kept as text and parsed with Integer.parseInt on each tap, so it must hold a plain integer
     * whenever a storefront is set; a value such as "1.5" would throw NumberFormatException.
     */
    public String distanceLimit;

    public AddressManagePopup(Context context, List<QueryAddressApi.Bean> addresses, StorefrontListApi.Bean storefront, String distanceLimit) {
        super(context);
        setContentView(createPopupById(R.layout.pop_address_layout));
        this.context = context;
        this.addresses = addresses;
        this.storefront = storefront;
        this.distanceLimit = distanceLimit;
        setBackgroundColor(maskColor = Color.argb(63, Color.red(maskColor), Color.green(maskColor), Color.blue(maskColor)));
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        initViews();
    }

    private void initViews() {
        RecyclerView recycleCoupon = findViewById(R.id.recycle_coupon);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recycleCoupon.getLayoutParams();
        // With three or more entries the list gets a fixed height of 645 pixels; with fewer, it
        // keeps the height from the layout file.
        if (addresses.size() >= 3) {
            layoutParams.height = 645;
        }
        ImageView tvCuo = findViewById(R.id.tv_cuo);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvNewAddress = findViewById(R.id.tv_new_address);

        tvTitle.setText("选择收货地址");

        adapter = new AddressAdapter2(R.layout.item_address_manage_pop, storefront, distanceLimit);
        recycleCoupon.setLayoutManager(new LinearLayoutManager(context) {
        });
        recycleCoupon.setAdapter(adapter);
        adapter.v1(addresses);
        adapter.notifyDataSetChanged();

        tvCuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        /*地址选择*/
        adapter.z1(new d.g.a.c.a.c_2.k_2() {
            @Override
            public void o0(d.g.a.c.a.c_2 adapter, View view, int position) {
                // With no listener, a tap does nothing at all, not even the range toast.
                if (listener == null) return;
                if (storefront != null) {
                    // The tapped row's coordinates come from its getLatitude and getAccuracy
                    // strings, and the storefront's come from the same two getters; any value that
                    // fails to parse counts as 0.0. The distance is rounded to an int before the
                    // comparison, so 1500.4 m passes a limit of "1500", 1500.5 m rounds to 1501
                    // and is rejected, and a distance equal to the limit passes.
                    if (Math.round(AMapUtils.calculateLineDistance(
                            MapUtils.toLatLng(NumberUtils.parseDoubleOrDefault(
                                    AddressManagePopup.this.adapter.getData().get(position).getLatitude(), 0.0),
                                    NumberUtils.parseDoubleOrDefault(
                                            AddressManagePopup.this.adapter.getData().get(position).getAccuracy(), 0.0)),
                            new LatLng(NumberUtils.parseDoubleOrDefault(storefront.getLatitude(), 0.0),
                                    NumberUtils.parseDoubleOrDefault(storefront.getAccuracy(), 0.0))))
                            <= Integer.parseInt(distanceLimit)) {
                        listener.onSelectAddress(position);
                    } else {
                        // The toast shows the same integer limit, formatted by
                        // NumberUtils.formatDistance, inside the out-of-range message.
                        ToastUtils.showLongTextToast(context,
                                new StringBuilder()
                                        .append("当前地址超出配送范围(配送范围")
                                        .append(NumberUtils.formatDistance(Integer.parseInt(distanceLimit)))
                                        .append(")")
                                        .toString());

                    }
                } else {
                    // With no storefront there is no range check, so every tap is accepted.
                    listener.onSelectAddress(position);
                }
            }
        });

        adapter.x1(new d.g.a.c.a.c_2.i_2() {
            @Override
            public void F0(d.g.a.c.a.c_2 adapter, View view, int position) {
                // Only taps on the edit icon inside a row are forwarded; taps on other child views
                // of the row are ignored here.
                if (view.getId() == R.id.iv_update_address) {
                    if (listener != null) listener.onEditAddress(position);
                }
            }
        });

        /*添加地址*/
        tvNewAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onAddAddress();
            }
        });
    }


    @Override
    public Animation onCreateDismissAnimation() {
        // Dismissal runs translateXAnimation from 0.0 to 1.0, and the show animation runs the same
        // range from 1.0 to 0.0; both pass a duration argument of 500.
        return AnimUtils.translateXAnimation(0.0f, 1.0f, 500);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimUtils.translateXAnimation(1.0f, 0.0f, 500);
    }

    /**
     * Each callback gets an index rather than the address itself, so the caller has to look it up
     * in a list that matches what the adapter currently shows.
     */
    public interface AddressActionListener {
        void onEditAddress(int position);

        void onSelectAddress(int position);

        void onAddAddress();
    }

    public void setListener(AddressActionListener listener) {
        this.listener = listener;
    }

    /**
     * Updates both the field and the adapter, so that later taps, which read from the adapter's
     * data, match the new list.
     */
    public void updateAddresses(List<QueryAddressApi.Bean> addresses) {
        this.addresses = addresses;
        adapter.v1(addresses);
        adapter.notifyDataSetChanged();
    }
}
