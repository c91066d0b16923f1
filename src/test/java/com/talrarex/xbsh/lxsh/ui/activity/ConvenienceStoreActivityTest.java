/*
 * Fixes the device location through the amap.location system property, then drives the convenience
 * store screen for a logged-in user. The main test follows one cart: it adds two sizes, changes
 * counts in the quick cart, types a count that reaches the minimum, checks out, clears and
 * switches store. The second test launches the screen with a store id. Both clear the property in
 * finally so later tests don't see the fixed location. Amounts are read from the screen's total
 * and checkout texts and its cartItems list.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.talrarex.xbsh.lxsh.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.constants.AppUrls;

/**
 * From the home screen's convenience tile, standing near one store: its goods, the quick cart,
 * the missing amount, another store, checkout.
 */
@RunWith(RobolectricTestRunner.class)
public class ConvenienceStoreActivityTest {

    @Test
    public void theNearestStoreSellsIntoTheQuickCartAndChecksOutAboveTheMinimum() throws Exception {
        // Set before the driver starts, so the store lookup sees the fixed point.
        System.setProperty("amap.location", "41.7710,123.4360");
        AppDriver driver = new AppDriver();
        try {
            driver.home();
            driver.loggedIn("13900000011", "pw123456");
            shadowOf(driver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            driver.tap("rel_bld");
            ConvenienceStoreActivity store = (ConvenienceStoreActivity) driver.current();
            // With no store id given, the screen picks the nearest store.
            assertEquals("便利店 五里河店", store.addressText.getText().toString());
            assertTrue(driver.texts().contains("矿泉水"));

            // Two sizes of the water: two lines in the quick cart, 2.00 + 4.00 below the minimum of 20.
            addToCart(driver, null);
            addToCart(driver, "1.5L");
            // 2.00 + 4.00 gives 6.0, and 20 - 6 leaves 14.0 missing.
            assertEquals("￥6.0", store.totalPriceText.getText().toString());
            assertEquals("差14.0元起送", store.checkoutText.getText().toString());

            driver.tap("rel_bom");
            assertTrue(driver.texts().contains("清空购物车"));
            driver.tap("lin_jia");                      // the 550ml line: two bottles
            // A second 2.00 bottle: 6.0 + 2.0 = 8.0.
            assertEquals("￥8.0", store.totalPriceText.getText().toString());
            driver.tap("lin_jian");
            driver.tap("lin_jian");                     // one bottle left: the line goes
            assertEquals(1, store.cartItems.size());
            // Only the 4.00 line is left, so 20 - 4 = 16.0 is missing and checkout stays disabled.
            assertEquals("差16.0元起送", store.checkoutText.getText().toString());
            assertFalse(store.checkoutText.isEnabled());

            // The count typed for the 1.5L line reaches the minimum: checkout opens.
            driver.tap("rel_bom");
            driver.tap("lin_num");
            driver.type("tv_num", "5");
            driver.tap("btn_dialog_custom_ok");
            // 5 × 4.00 = 20.0 meets the minimum exactly, and that is enough to enable checkout.
            assertEquals("￥20.0", store.totalPriceText.getText().toString());
            assertTrue(store.checkoutText.isEnabled());

            driver.tap("tv_qjs");
            assertEquals(SubmitOrdersActivity.class, driver.current().getClass());
            Intent order = driver.current().getIntent();
            // The order screen gets the remaining line's pid as its json extra and the store's id.
            assertEquals(store.cartItems.get(0).getPid(), order.getStringExtra("SubmitOrdersActivity_Json"));
            assertEquals("301", order.getStringExtra(AppUrls.BundleKeys.shopIdKey));
            driver.current().finish();

            // Clearing the cart asks first, then empties it.
            driver.tap("rel_bom");
            driver.tapText("清空购物车");
            driver.tap("tv_message_confirm");
            assertTrue(store.cartItems.isEmpty());
            // An empty cart misses the whole 20.0.
            assertEquals("差20.0元起送", store.checkoutText.getText().toString());

            // Another store from the list, nearest first: its own goods and its own (empty) cart.
            driver.tap("lin_address");
            SelectStoresActivity select = (SelectStoresActivity) driver.current();
            // The third text on the select screen is the first store's distance.
            assertEquals("139m", driver.texts().get(2));
            driver.tapText("便利店 浑南店");
            assertTrue(select.isFinishing());
            assertEquals("便利店 浑南店", store.addressText.getText().toString());
            // The switch replaces the store id, and the total is back to 0.0 because the new
            // store's cart is its own.
            assertEquals("302", store.storeId);
            assertEquals("￥0.0", store.totalPriceText.getText().toString());
        } finally {
            driver.close();
            System.clearProperty("amap.location");
        }
    }

    /** A store handed in (the cart tab's shop name) wins over the nearest one. */
    @Test
    public void aPassedStoreWinsOverTheNearest() throws Exception {
        System.setProperty("amap.location", "41.7710,123.4360");
        AppDriver driver = new AppDriver();
        try {
            driver.loggedIn("13900000012", "pw123456");
            // Launched straight into the store screen, skipping home, with the store id in the
            // intent.
            ConvenienceStoreActivity store = driver.launch(ConvenienceStoreActivity.class,
                    new Intent(driver.app(), ConvenienceStoreActivity.class).putExtra(AppUrls.BundleKeys.storeIdKey, "302"));
            assertEquals("便利店 浑南店", store.addressText.getText().toString());
            assertEquals("302", store.storeId);
        } finally {
            driver.close();
            System.clearProperty("amap.location");
        }
    }

    /**
     * A null spec keeps the preselected size; otherwise the size is picked in the popup by its
     * text.
     */
    private static void addToCart(AppDriver driver, String spec) {
        driver.tap("iv_add_shop_2");
        if (spec != null) {
            driver.tapText(spec);
        }
        driver.tap("tv_qr");
        driver.idleFor(Duration.ofSeconds(3));   // the added tip closes itself
    }
}
