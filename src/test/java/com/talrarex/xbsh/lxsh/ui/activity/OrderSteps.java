package com.talrarex.xbsh.lxsh.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talrarex.xbsh.lxsh.AppDriver;
import com.talrarex.xbsh.lxsh.R;


import app.constants.AppConstants;
import app.util.DataUtils;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Steps the order tests share: a logged-in user with orders placed as the app's cart and submit do, the Mine tab, taps by text. */
final class OrderSteps {

    final AppDriver driver;
    final String token;

    OrderSteps(AppDriver driver) {
        this.driver = driver;
        token = driver.server.newUser("13900000001", "pw123456");
        DataUtils.putString(AppConstants.lifeTokenKey, token);
    }

    /** Puts two shirts (laundry, store 101) in the cart and submits them as an order to collect; returns its number. */
    String order() throws Exception {
        return order("1");
    }

    /** The same with that way of handing over (own_visit: "1" collected, "3" the self-service cabinet). */
    String order(String ownVisit) throws Exception {
        String line = post("shopcar/shopcar_add", "type", "3", "store_id", "101", "goods_info_detils_id", "10011", "quantity", "2")
                .getAsJsonObject("obj").get("pid").getAsString();
        return post("Orderapi/goods_submit_order", "store_type", "1", "json", line, "own_visit", ownVisit)
                .getAsJsonObject("obj").getAsJsonObject("price_list").get("order_number").getAsString();
    }

    String paidOrder() throws Exception {
        return paidOrder("1");
    }

    String paidOrder(String ownVisit) throws Exception {
        String number = order(ownVisit);
        driver.server.markPaid(number);
        return number;
    }

    /** Applies for a refund of the order with that reason, as the refund screen does; returns the refund's pid. */
    String refund(String number, String reason) throws Exception {
        return post("Refund/Refund_submit", "order_number", number, "store_type", "1", "recharge_type_id", reason, "refund_reason", "")
                .getAsJsonObject("obj").get("pid").getAsString();
    }

    JsonObject post(String path, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder().add("token", token);
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request request = new Request.Builder().url(driver.server.url() + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** From the launcher through the guide to the Mine tab, then taps the given view there. */
    void fromMine(String idName) throws Exception {
        driver.launch();
        driver.swipe("vp_guide_pager");
        driver.swipe("vp_guide_pager");
        driver.tap("btn_guide_complete");
        ((ViewGroup) driver.current().findViewById(R.id.rv_home_navigation)).getChildAt(3).performClick();
        driver.settle();
        driver.tap(idName);
    }

    /** Taps the first shown view with this text under root (one tab of a pager whose pages all show). */
    void tapText(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new IllegalArgumentException("nothing shown reads " + text);
        // as a finger does: the touch goes to the nearest view that listens for clicks
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        driver.settle();
    }

    /** Taps row index of the shown list with that id name under root. */
    void tapRow(View root, String listId, int index) {
        int id = driver.app().getResources().getIdentifier(listId, "id", driver.app().getPackageName());
        ((ViewGroup) root.findViewById(id)).getChildAt(index).performClick();
        driver.settle();
    }

    static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
