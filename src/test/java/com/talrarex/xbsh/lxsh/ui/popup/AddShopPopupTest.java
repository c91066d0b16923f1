/*
 * Checks the cart path of AddShopPopup with one goods bean parsed from JSON. The test opens the
 * popup on a fresh Activity and lets queued main-looper work run before it reads any view. It then
 * clicks lin_jian, picks the second label of the first spec row and clicks tv_qr. A listener
 * appends one line per callback to a list, so the final assertion checks both what each callback
 * was given and the order in which they fired.
 */
package com.talrarex.xbsh.lxsh.ui.popup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.FindGoodListApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The spec popup: a promotion price is what the cart gets, at least one piece, options as spec JSON. */
@RunWith(RobolectricTestRunner.class)
public class AddShopPopupTest {

    @Test
    public void thePromotionPriceAndTheChosenOptionsGoToTheCart() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The goods have a list price of 40.00 and a promotion price of 35.00, with pid 10021,
        // goods_id 1002 and parent id 31. specifications is JSON kept inside a JSON string, so its
        // quotes are escaped twice; it holds one key with two options. specifications_details
        // names the first of those options.
        FindGoodListApi.Bean goods = new Gson().fromJson("{\"pid\":\"10021\",\"goods_id\":\"1002\",\"name\":\"羽绒服\",\"photo\":\"\","
                + "\"price\":\"40.00\",\"promotion_price\":\"35.00\",\"goods_type_parent_id\":\"31\","
                + "\"specifications\":\"{\\\"长度\\\":[\\\"短款\\\",\\\"长款\\\"]}\",\"specifications_details\":\"{\\\"长度\\\":\\\"短款\\\"}\"}",
                FindGoodListApi.Bean.class);
        AddShopPopup popup = new AddShopPopup(activity, goods);
        List<String> heard = new ArrayList<>();
        popup.setOnOrderListener(new AddShopPopup.OnOrderListener() {
            @Override
            public void onSpecSelected(String goodId, String attr) {
                heard.add(goodId + " " + attr);
            }

            @Override
            public void onConfirm(String pid, String goodId, String price, String num, String parentId) {
                heard.add(pid + " " + goodId + " " + price + " " + num + " " + parentId);
            }
        });
        popup.showPopupWindow();
        // Runs the main-looper tasks queued within 600 ms, so that whatever showPopupWindow posts
        // has happened before any view is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        View content = popup.getContentView();
        // The promotion price is shown in tv_price and the list price in tv_money_zhe, each with a
        // ￥ prefix.
        assertEquals("￥35.00", ((TextView) content.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("￥40.00", ((TextView) content.findViewById(R.id.tv_money_zhe)).getText().toString());

        // One click on lin_jian still leaves tv_num at 1.
        content.findViewById(R.id.lin_jian).performClick();
        assertEquals("1", ((TextView) content.findViewById(R.id.tv_num)).getText().toString());
        RecyclerView specs = content.findViewById(R.id.recycle_pop_pay);
        ((ViewGroup) specs.getChildAt(0).findViewById(R.id.labels)).getChildAt(1).performClick();
        // The trailing space in this text is part of the expected value.
        assertEquals("已选择规格 长款 ", ((TextView) content.findViewById(R.id.tv_gg)).getText().toString());
        content.findViewById(R.id.tv_qr).performClick();
        // onSpecSelected fires at the label click, before onConfirm. Its spec JSON has a space
        // after the colon. Confirm passes the promotion price 35.00, count 1 and the
        // goods_type_parent_id value 31.
        assertEquals(List.of("1002 {\"长度\": \"长款\"}", "10021 1002 35.00 1 31"), heard);
    }
}
