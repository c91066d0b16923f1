/*
 * Runs the app end to end from system properties instead of asserting anything. One AppDriver is
 * used for the whole run and is closed in the finally block whatever happens. Permissions are
 * granted and media files copied before any screen starts, so the first screen already finds them.
 * Then either the launcher or the named activity, with its extras, is started, and each -Dclick
 * step is applied in order to whatever screen is current, with a print after each. The run stops
 * early and reports how the app ended when a started screen finishes at once or a step leaves no
 * screen shown.
 */
package com.talrarex.xbsh.lxsh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The start command (README): runs the manifest's Application and launcher under Robolectric with
 * the shop server stand-in, prints each screen and saves its picture, then taps the views named in
 * -Dclick (id names, comma separated; swipe:ID swipes that pager to its next page, pick:N ticks the
 * picture picker's picture N) in order.
 * -Dactivity starts that activity instead, with -Dextra.KEY=VALUE as its extras (a string, or
 * CLASS{json} for a Serializable bean); -Dmedia=FILE,... copies files into the device's Pictures
 * (videos: Movies) folder first.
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
            // An empty value starts the manifest's launcher; any other value is used as a fully
            // qualified class name.
            String activity = System.getProperty("activity", "");
            // With no -Dmedia the split yields one empty string, which the blank check skips.
            for (String path : System.getProperty("media", "").split(",")) {
                if (!path.trim().isEmpty()) {
                    File file = new File(path.trim());
                    // The folder is chosen by extension, ignoring case: clip.MP4 goes to Movies,
                    // while shot.jpg or any other name goes to Pictures.
                    File folder = Environment.getExternalStoragePublicDirectory(file.getName().matches(
                            "(?i).*\\.(mp4|3gp|mkv|webm)") ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
                    folder.mkdirs();
                    // Files.copy without options throws FileAlreadyExistsException when a file of
                    // that name is already in the folder.
                    Files.copy(file.toPath(), new File(folder, file.getName()).toPath());
                }
            }
            if (activity.isEmpty()) {
                driver.launch();
            } else {
                // asSubclass throws ClassCastException for a class that is not an Activity, before
                // any intent is built.
                Class<? extends Activity> type = Class.forName(activity).asSubclass(Activity.class);
                Intent intent = new Intent(driver.app(), type);
                // Every property whose name begins with extra. becomes an extra keyed by the rest
                // of the name, so extra.id=7 puts the string 7 under id.
                for (String name : System.getProperties().stringPropertyNames()) {
                    // A value shaped like a.b.Item{"n":1} splits into the class name (group 1) and
                    // the JSON object (group 2).
                    Matcher bean = Pattern.compile("([\\w.$]+)(\\{.*})").matcher(System.getProperty(name));
                    if (name.startsWith("extra.") && bean.matches()) {
                        // Gson builds the bean from that class; the cast needs the class to be
                        // Serializable.
                        intent.putExtra(name.substring(6), (Serializable) new Gson().fromJson(bean.group(2), Class.forName(bean.group(1))));
                    } else if (name.startsWith("extra.")) {
                        intent.putExtra(name.substring(6), System.getProperty(name));
                    }
                }
                Activity shown = driver.launch(type, intent);
                // Checked before anything is printed, so no click steps run for a screen that ends
                // at once.
                if (shown.isFinishing()) {
                    // a screen that hands a request on and ends at once (CameraActivity with no camera app)
                    ended(shown);
                    return;
                }
            }
            driver.print("after launch");
            for (String id : System.getProperty("click", "").split(",")) {
                String step = id.trim();
                // Taken before the step, so ended can still name the screen if the step closes it.
                Activity shown = driver.current();
                if (step.startsWith("swipe:")) {
                    // The swipe: prefix is 6 characters and pick: is 5, so swipe:vp_pager passes
                    // vp_pager and pick:2 passes 2.
                    driver.swipe(step.substring(6));
                } else if (step.startsWith("pick:")) {
                    driver.tick(Integer.parseInt(step.substring(5)));
                } else if (!step.isEmpty()) {
                    driver.tap(step);
                    // Only taps are renamed, so the print reads "after tap on ID" while swipes and
                    // picks print the raw step.
                    step = "tap on " + step;
                } else {
                    continue;
                }
                if (driver.shown() == null) {
                    // the step closed the last screen: the app has ended, a right outcome
                    ended(shown);
                    return;
                }
                driver.print("after " + step);
            }
        } finally {
            driver.close();
        }
    }

    /** Prints that the app has ended with that screen, the last one shown, and the result it set. */
    private static void ended(Activity last) {
        // The result intent is null when the screen set no data, and then only the code is
        // printed.
        Intent result = shadowOf(last).getResultIntent();
        System.out.println("=== app ended: " + last.getClass().getSimpleName() + " finished, result "
                + shadowOf(last).getResultCode() + (result == null ? "" : " " + result.getExtras()));
    }
}
