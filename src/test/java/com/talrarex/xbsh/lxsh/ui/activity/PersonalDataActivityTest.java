package com.talrarex.xbsh.lxsh.ui.activity;

import static com.talrarex.xbsh.lxsh.ui.activity.AddressManageActivityTest.type;
import static com.talrarex.xbsh.lxsh.ui.activity.LoginActivityTest.home;
import static com.talrarex.xbsh.lxsh.ui.activity.LoginActivityTest.mine;
import static com.talrarex.xbsh.lxsh.ui.activity.LoginActivityTest.name;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.DatePicker;
import android.widget.ListView;

import com.talrarex.xbsh.lxsh.AppDriver;
import com.talrarex.xbsh.lxsh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

import app.constants.AppConstants;
import app.constants.UserInfoProvider;
import app.util.DataUtils;

/** J23: the avatar, nickname, sex and birthday the user sets reach the server and stay; the region is local. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataActivityTest {

    @Test
    public void theAvatarNicknameSexAndBirthdayAreKeptByTheServer() throws Exception {
        AppDriver driver = openPersonalData();
        try {
            File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            pictures.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.jpg"))) {
                Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            driver.tap("rel_person_data_avatar");
            String head = UserInfoProvider.currentUserInfo().getHeadPortrait();
            assertTrue(head, head.startsWith(driver.server.url()));
            try (InputStream in = new URL(head).openStream()) {
                byte[] start = new byte[2];
                assertEquals(2, in.read(start));
                assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, start);
            }

            driver.tap("rel_nike");
            type(driver.current(), R.id.nick_ed, "小明同学");
            driver.tap("tv_update_nike");
            driver.tap("rel_sex");
            driver.tap("tv_nv");
            driver.tap("rel_birthday");
            ((DatePicker) driver.view("dp_date")).updateDate(1990, 2, 7);
            driver.tap("tv_date_confirm");
            assertEquals("1990-3-7 00:00:00", UserInfoProvider.currentUserInfo().getBirthday());
            driver.tap("sb_person_data_address");
            ListView districts = (ListView) driver.view("lv_address");
            districts.performItemClick(districts.getChildAt(0), 0, 0);
            assertTrue(driver.texts().contains("辽宁省沈阳市和平区"));

            driver.current().finish();
            driver.settle();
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
            type(driver.current(), R.id.nick_ed, "A");
            driver.tap("tv_update_nike");
            assertTrue(driver.current() instanceof UpdateNikeActivity);
            assertEquals("昵称请填写符合标准的长度", ShadowToast.getTextOfLatestToast());
            driver.current().finish();
            driver.settle();
            assertEquals("用户0020", UserInfoProvider.currentUserInfo().getName());
        } finally {
            driver.close();
        }
    }

    /** A logged-in user from the app's start to the personal data screen, through the mine tab's header. */
    private static AppDriver openPersonalData() throws Exception {
        AppDriver driver = new AppDriver();
        DataUtils.putString(AppConstants.lifeTokenKey, driver.server.newUser("13912340020", "pass1234"));
        home(driver);
        mine(driver);
        driver.tap("lin_head_users");
        assertTrue(driver.current() instanceof PersonalDataActivity);
        return driver;
    }
}
