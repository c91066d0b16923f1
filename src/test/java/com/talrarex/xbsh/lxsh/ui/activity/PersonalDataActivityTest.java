/*
 * Opens the personal data screen for a logged-in user and changes each field through its own
 * screen. The result is then checked against the stored user info, the uploaded avatar image and
 * the mine tab. The avatar check downloads the uploaded picture and compares its centre pixel with
 * the colour the driver gave that picture. A second test types a one-character nickname and
 * expects a refusal toast, with the name left unchanged.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import static com.talrarex.xbsh.lxsh.ui.activity.LoginActivityTest.name;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.DatePicker;
import android.widget.ListView;

import com.talrarex.xbsh.lxsh.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

import javax.imageio.ImageIO;

import app.constants.UserInfoProvider;

/** The avatar (the second of the device's pictures, picked in the picker), nickname, sex and birthday the user sets reach the server and stay; the region is local. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataActivityTest {

    @Test
    public void theAvatarNicknameSexAndBirthdayAreKeptByTheServer() throws Exception {
        AppDriver driver = openPersonalData();
        try {
            // Two pictures are put on the device; pick(1) then chooses the second, at index 1.
            driver.pictures(2);
            driver.tap("rel_person_data_avatar");
            driver.pick(1);
            String head = UserInfoProvider.currentUserInfo().getHeadPortrait();
            // The head portrait URL must point at the test server, which shows the upload went
            // through it.
            assertTrue(head, head.startsWith(driver.server.url()));
            try (InputStream in = new URL(head).openStream()) {
                BufferedImage avatar = ImageIO.read(in);
                int rgb = avatar.getRGB(avatar.getWidth() / 2, avatar.getHeight() / 2);
                // Shifts 0, 8 and 16 pick the blue, green and red bytes; each may differ by up to
                // 8, which leaves room for re-encoding of the image.
                for (int shift = 0; shift <= 16; shift += 8) {
                    assertEquals(AppDriver.PHOTO_COLORS[1] >> shift & 0xFF, rgb >> shift & 0xFF, 8);
                }
            }

            driver.tap("rel_nike");
            driver.type("nick_ed", "小明同学");
            driver.tap("tv_update_nike");
            driver.tap("rel_sex");
            driver.tap("tv_nv");
            driver.tap("rel_birthday");
            ((DatePicker) driver.view("dp_date")).updateDate(1990, 2, 7);
            driver.tap("tv_date_confirm");
            assertEquals("1990-3-7 00:00:00", UserInfoProvider.currentUserInfo().getBirthday());
            driver.tap("sb_person_data_address");
            ListView districts = (ListView) driver.view("lv_address");
            // getChildAt returns only laid-out rows, so the first district row must be on screen;
            // position 0 selects it.
            districts.performItemClick(districts.getChildAt(0), 0, 0);
            assertTrue(driver.texts().contains("辽宁省沈阳市和平区"));

            driver.finish();
            // name reads the nickname shown on the mine tab after returning there.
            assertEquals("小明同学", name(driver));
            driver.tap("lin_head_users");
            assertTrue(driver.texts().containsAll(Arrays.asList("小明同学", "女", "1990-3-7")));
        } finally {
            driver.close();
        }
    }

    @Test
    public void aOneCharacterNicknameIsRefused() throws Exception {
        AppDriver driver = openPersonalData();
        try {
            driver.tap("rel_nike");
            driver.type("nick_ed", "A");
            driver.tap("tv_update_nike");
            // The refused nickname keeps the user on the edit screen.
            assertTrue(driver.current() instanceof UpdateNikeActivity);
            assertEquals("昵称请填写符合标准的长度", ShadowToast.getTextOfLatestToast());
            driver.finish();
            // The stored name is still the one the user had at login.
            assertEquals("用户0020", UserInfoProvider.currentUserInfo().getName());
        } finally {
            driver.close();
        }
    }

    /** A logged-in user from the app's start to the personal data screen, through the mine tab's header. */
    private static AppDriver openPersonalData() throws Exception {
        AppDriver driver = new AppDriver();
        driver.loggedIn("13912340020", "pass1234");
        driver.home().tab(3);
        driver.tap("lin_head_users");
        assertTrue(driver.current() instanceof PersonalDataActivity);
        return driver;
    }
}
