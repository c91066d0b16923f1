/*
 * Opens a goods page from the laundry list, checks the URL it loaded, then drives the page's
 * JavaScript bridge the way the page script would. Each bridge call goes through call(). It
 * requires the method to carry @JavascriptInterface and runs it on a separate thread. The driver
 * then settles the main looper so work posted there takes effect before the checks. Add to cart,
 * reviews, share and cart run in that order, so the cart opened last shows the item added first.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.AppDriver;
import com.talrarex.xbsh.lxsh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.List;

/** The goods page opened from the laundry list; its page calls the app through "Android". */
@RunWith(RobolectricTestRunner.class)
public class BrowserShopActivityTest {

    @Test
    public void thePageAddsToTheCartOpensTheReviewsAndSharesThroughTheBridge() throws Exception {
        AppDriver driver = new AppDriver();
        try {
            driver.home();
            // The token from login is kept because the page URL must end with it.
            String token = driver.loggedIn("13912340020", "pw123456");
            driver.tap("rel_laundry_app");
            RecyclerView goods = driver.current().findViewById(R.id.recycler_laundry);
            driver.tapRow(goods, 0);

            BrowserShopActivity page = (BrowserShopActivity) driver.current();
            WebView web = page.findViewById(R.id.wv_browser_view);
            String url = shadowOf(web).getLastLoadedUrl();
            // The goods id must come with a trailing & and the type and token must come last; the
            // URL itself is the failure message.
            assertTrue(url, url.contains("goods_id=1001&") && url.endsWith("&type=1&token=" + token));
            // The object the activity registered under the name the page script calls.
            Object bridge = shadowOf(web).getJavascriptInterface("Android");

            // Every bridge argument is a JSON string, as a page sends it.
            call(bridge, "addShoppingCar", "{\"goods_info_detils_id\":\"10012\",\"goods_info_id\":\"1001\",\"price\":\"15.00\","
                    + "\"quantity\":\"2\",\"store_id\":\"xy\",\"type\":\"3\",\"goods_type_parent_id\":\"31\"}");
            driver.settle();
            call(bridge, "moreComments", "{\"goods_id\":\"1001\",\"evaluation_type\":\"\"}");
            driver.settle();
            assertEquals(AllEvaluationActivity.class, driver.current().getClass());
            assertTrue(driver.texts().toString(), driver.texts().contains("商品评价（0+）"));
            // Finishing the reviews screen puts the goods page back on top before sharing.
            driver.current().finish();
            // The photo points at the test server, so the image is fetched from it.
            call(bridge, "share", "{\"name\":\"衬衫\",\"comment\":\"干洗\",\"photo\":\"" + driver.server.url() + "files/a.jpg\"}");
            driver.tapText("分享");
            assertTrue(driver.texts().toString(), driver.texts().containsAll(List.of("微信", "朋友圈", "QQ")));

            call(bridge, "toShopCar");
            driver.settle();
            assertEquals(ShopCarActivity.class, driver.current().getClass());
            assertTrue(driver.texts().toString(), driver.texts().contains("衬衫"));
        } finally {
            driver.close();
        }
    }

    /** Calls a bridge method as the page does: on the web view's own thread, not the main one. */
    private static void call(Object bridge, String name, String... args) throws Exception {
        // Every parameter is a String, matching how the page passes its arguments.
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method method = bridge.getClass().getMethod(name, types);
        assertTrue(method.isAnnotationPresent(android.webkit.JavascriptInterface.class));
        // Holds an exception from the worker thread so it can be rethrown on the test thread after
        // join.
        Exception[] failure = new Exception[1];
        Thread thread = new Thread(() -> {
            try {
                method.invoke(bridge, (Object[]) args);
            } catch (ReflectiveOperationException e) {
                failure[0] = e;
            }
        });
        thread.start();
        // join makes the call finish before the test settles and asserts.
        thread.join();
        if (failure[0] != null) throw failure[0];
    }
}
