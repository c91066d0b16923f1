/*
 * Opens the store map from the home screen's tile and checks its markers, one marker's info card
 * and that card's navigate and call actions. A second test covers the map coming back to the front
 * after another screen and keeping the location fix it gets then. The fix is fed in through the
 * AMapLocationClient.LOCATION_PROPERTY system property, which is set only for that test and
 * cleared in its finally block. Each test builds its own AppDriver and closes it in finally, since
 * there is no @After here.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.amap.api.location.AMapLocationClient;
import com.talrarex.xbsh.lxsh.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.constants.AppConstants;

/** The map from the home screen's "to the store" tile: every store a marker, a marker's card. */
@RunWith(RobolectricTestRunner.class)
public class ToFinTheStoreActivityTest {

    /** The home screen's tile, with the location permission granted. */
    private static ToFinTheStoreActivity openMap(AppDriver driver) throws Exception {
        driver.home();
        // The permission is granted before the tile is tapped, so the map screen starts with it
        // already held.
        shadowOf(driver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        driver.tap("rel_to_find_the_store");
        // The cast fails the test with a ClassCastException if the tile opened any screen other
        // than the map.
        return (ToFinTheStoreActivity) driver.current();
    }

    @Test
    public void everyStoreIsAMarkerWhoseCardNavigatesAndCalls() throws Exception {
        AppDriver driver = new AppDriver();
        try {
            ToFinTheStoreActivity map = openMap(driver);
            // The latitude is a double, so it is compared with a 1e-9 tolerance rather than
            // exactly.
            assertEquals(6, map.markers.size());
            assertEquals(41.7700, map.markers.get(3).getPosition().latitude, 1e-9);

            // The map hands a tapped marker to the screen: that store's card.
            map.onMarkerClick(map.markers.get(3));
            driver.settle();
            // The card's texts are passed as the failure message so a mismatch shows what was on
            // screen.
            List<String> card = driver.texts();
            assertTrue(card.toString(), card.contains("便利店 五里河店"));
            assertTrue(card.contains("和平区青年大街 200 号"));
            assertTrue(card.contains("营业时间:07:00-23:00"));

            driver.view("iv_dh").performClick();
            // The navigation intent's URI gives longitude before latitude: 123.4350 comes first
            // and marker 3's latitude 41.7700 second, followed by the store name.
            Intent navigate = shadowOf(driver.app()).getNextStartedActivity();
            assertEquals("https://uri.amap.com/marker?position=123.4350,41.7700&name=便利店 五里河店",
                    navigate.getData().toString());

            // The phone icon first asks for confirmation, and only the confirm button starts the
            // intent.
            driver.tap("iv_phone");
            driver.view("tv_message_confirm").performClick();
            Intent call = shadowOf(driver.app()).getNextStartedActivity();
            // The intent is ACTION_DIAL, which opens a dialer with the number rather than placing
            // the call.
            assertEquals(Intent.ACTION_DIAL, call.getAction());
            assertEquals("tel:024-88880301", call.getData().toString());
        } finally {
            driver.close();
        }
    }

    /** Back on the map after another screen, locating goes on: the next fix is the one kept. */
    @Test
    public void locatingGoesOnWhenTheMapIsShownAgain() throws Exception {
        AppDriver driver = new AppDriver();
        try {
            ToFinTheStoreActivity map = openMap(driver);
            // Another screen is started over the map, so the map goes to the background.
            map.startActivity(new Intent(map, AboutActivity.class));
            driver.settle();
            // The fix is supplied only while the map is covered, so if the map keeps it, locating
            // must have restarted when the map came back.
            System.setProperty(AMapLocationClient.LOCATION_PROPERTY, "41.8,123.4");
            // Finishing the covering screen brings the map back to the front.
            driver.current().finish();
            driver.settle();
            assertEquals(map, driver.current());
            // The kept latitude is stored as the string from the property, "41.8".
            assertEquals("41.8", AppConstants.LocationConstants.latitudeKey);
        } finally {
            // The property is cleared even on failure so later tests start without a fix.
            System.clearProperty(AMapLocationClient.LOCATION_PROPERTY);
            driver.close();
        }
    }
}
