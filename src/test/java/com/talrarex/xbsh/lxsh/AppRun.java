package com.talrarex.xbsh.lxsh;

import android.app.Activity;
import android.content.Intent;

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
