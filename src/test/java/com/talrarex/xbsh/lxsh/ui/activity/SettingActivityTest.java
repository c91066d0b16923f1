/*
 * Writes a file of known size into the app's cache directory and opens the settings from the mine
 * tab. It checks the shown cache size before and after clearing the cache, then opens the about,
 * agreement and bind-phone pages in turn.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.talrarex.xbsh.lxsh.AppDriver;
import com.talrarex.xbsh.lxsh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The settings show and clear the cache and open the about, agreement and bind pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void theSettingsClearTheCacheAndOpenTheirPages() throws Exception {
        AppDriver driver = new AppDriver();
        try {
            driver.loggedIn("13912340005", "pass1234");
            try (FileOutputStream out = new FileOutputStream(new File(driver.app().getCacheDir(), "page.tmp"))) {
                // 1536 bytes show as 1.50KB, since 1536 / 1024 = 1.5 with two decimals; a cleared
                // cache reads 0b.
                out.write(new byte[1536]);
            }
            driver.home().tab(3);
            driver.tap("iv_mine_setting");
            TextView size = driver.current().findViewById(R.id.tv_mm);
            assertEquals("1.50KB", size.getText().toString());
            driver.tap("rel_setting_cache");
            assertEquals("0b", size.getText().toString());
            assertEquals("缓存清除成功", ShadowToast.getTextOfLatestToast());

            driver.tap("rel_setting_about");
            assertTrue(driver.current() instanceof AboutActivity);
            driver.finish();
            driver.tap("rel_setting_agreement");
            // The agreement page gets its address as the url extra of its intent.
            assertEquals("https://www.shop.example/agreement.html", driver.current().getIntent().getStringExtra("url"));
            driver.finish();
            driver.tap("rel_security_center");
            // The bind entry sits inside the security centre, which is reached from the settings.
            driver.tap("rel_bind_phone");
            assertTrue(driver.current() instanceof BindManageActivity);
        } finally {
            driver.close();
        }
    }
}
