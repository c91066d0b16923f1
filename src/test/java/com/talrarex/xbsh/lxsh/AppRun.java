package com.talrarex.xbsh.lxsh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the manifest's Application and launcher under Robolectric with
 * the shop server stand-in, prints each screen and saves its picture, then taps the views named in
 * -Dclick (id names, comma separated; swipe:ID swipes that pager to its next page) in order.
 * -Dactivity starts that activity instead.
 * Not part of the suite (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    @Test
    public void run() throws Exception {
        AppDriver driver = new AppDriver();
        try {
            // the person allows each permission the app asks for (those its manifest declares)
            shadowOf(driver.app()).grantPermissions(driver.app().getPackageManager()
                    .getPackageInfo(driver.app().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
            String activity = System.getProperty("activity", "");
            if (activity.isEmpty()) {
                driver.launch();
            } else {
                Class<? extends Activity> type = Class.forName(activity).asSubclass(Activity.class);
                driver.launch(type, new Intent(driver.app(), type));
            }
            driver.print("after launch");
            for (String id : System.getProperty("click", "").split(",")) {
                if (id.trim().startsWith("swipe:")) {
                    driver.swipe(id.trim().substring(6));
                    driver.print("after " + id.trim());
                } else if (!id.trim().isEmpty()) {
                    driver.tap(id.trim());
                    driver.print("after tap on " + id.trim());
                }
            }
        } finally {
            driver.close();
        }
    }
}
