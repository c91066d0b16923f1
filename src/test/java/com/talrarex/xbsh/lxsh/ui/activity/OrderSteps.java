/*
 * Places orders for the tests by posting to the same server paths the app's cart and submit
 * screens use, without opening those screens, and can mark an order paid or apply for a refund
 * directly. The constructor logs the user in, so an OrderSteps must be built before any order is
 * placed. Each call reads the id it needs out of the obj object of the JSON reply.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talrarex.xbsh.lxsh.AppDriver;

/** Steps the order tests share: a logged-in user with orders placed as the app's cart and submit do, the Mine tab. */
final class OrderSteps {

    final AppDriver driver;

    OrderSteps(AppDriver driver) {
        this.driver = driver;
        driver.loggedIn("13900000001", "pw123456");
    }

    /** Puts two shirts (laundry, store 101) in the cart and submits them as an order to collect; returns its number. */
    String order() throws Exception {
        return order("1");
    }

    /** The same with that way of handing over (own_visit: "1" collected, "3" the self-service cabinet). */
    String order(String ownVisit) throws Exception {
        // The cart line's pid is what the submit call takes as its json field, so the order holds
        // exactly this line.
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
        // Payment is marked on the server itself, with no pay screen involved.
        driver.server.markPaid(number);
        return number;
    }

    /** Applies for a refund of the order with that reason, as the refund screen does; returns the refund's pid. */
    String refund(String number, String reason) throws Exception {
        return post("Refund/Refund_submit", "order_number", number, "store_type", "1", "recharge_type_id", reason, "refund_reason", "")
                .getAsJsonObject("obj").get("pid").getAsString();
    }

    JsonObject post(String path, String... fields) throws Exception {
        // A reply that is not a JSON object fails here with a Gson exception.
        return JsonParser.parseString(driver.post(path, fields)).getAsJsonObject();
    }

    /** From the launcher through the guide to the Mine tab, then taps the given view there. */
    void fromMine(String idName) throws Exception {
        driver.home().tab(3);
        driver.tap(idName);
    }
}
