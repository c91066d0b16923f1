package com.talrarex.xbsh.lxsh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.talrarex.xbsh.lxsh.AppDriver;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.ShareApi;
import com.talrarex.xbsh.lxsh.ui.popup.MateriaPopup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.constants.AppConstants;
import app.util.DataUtils;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The group leader's centre, opened from the Mine tab's menu: records, material sharing with its QR codes, members. */
@RunWith(RobolectricTestRunner.class)
public class HeadHomeActivityTest {

    private static final String LEADER = "13900000031", MEMBER = "13900000032";
    private AppDriver driver;
    private String code;

    @Before
    public void leaderWithOneMemberWhoPaidAnOrder() throws Exception {
        driver = new AppDriver();
        String token = driver.server.newUser(LEADER, "pw123456");
        driver.server.makeLeader(LEADER);
        code = post(token, "Colonel/share", "type", "1").get("code").getAsString();
        post("", "user/user_code", "mobile", MEMBER, "type", "1");
        String memberToken = post("", "user/register", "mobile", MEMBER, "password", "pw123456",
                "code", driver.server.smsCode(MEMBER, "1"), "Invite_code", code).get("token").getAsString();
        String line = post(memberToken, "shopcar/shopcar_add", "type", "3", "store_id", "101",
                "goods_info_detils_id", "10011", "quantity", "2").get("pid").getAsString();
        driver.server.markPaid(post(memberToken, "Orderapi/goods_submit_order", "store_type", "1", "json", line, "own_visit", "1")
                .getAsJsonObject("price_list").get("order_number").getAsString());
        DataUtils.putString(AppConstants.lifeTokenKey, token);
    }

    @After
    public void close() {
        driver.close();
    }

    /** From the launcher through the guide to the Mine tab, and its team-leader entry. */
    private void openCentre() throws Exception {
        driver.launch();
        driver.swipe("vp_guide_pager");
        driver.swipe("vp_guide_pager");
        driver.tap("btn_guide_complete");
        ((ViewGroup) driver.current().findViewById(R.id.rv_home_navigation)).getChildAt(3).performClick();
        driver.settle();
        driver.tapText("团长中心");
    }

    @Test
    public void theCentreShowsTheMembersPaidOrdersDayByDay() throws Exception {
        openCentre();
        assertTrue(driver.current() instanceof HeadHomeActivity);
        List<String> texts = driver.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("订单总数：1", "订单金额：￥20", "下单人数：1", "预计收入：￥20", "￥20.00")));
    }

    @Test
    public void materialListAndPosterShowTheServersGoodsAndTheLeadersCode() throws Exception {
        openCentre();
        driver.tap("tv_head_home_material");
        assertTrue(driver.texts().toString(), driver.texts().containsAll(List.of("编号" + code, "衬衫", "￥10.00")));
        driver.tap("tv_material");
        assertEquals("10011", decode("iv_two_code"));
        driver.tap("tv_wzd");
        driver.tap("tv_sharing");
        assertEquals(code, decode("iv_two_code"));
    }

    @Test
    public void membersShowWhoJoinedWithTheirOrdersAndThePickedDate() throws Exception {
        openCentre();
        driver.tap("tv_head_home_member");
        assertTrue(driver.texts().toString(), driver.texts().containsAll(List.of(MEMBER, "1")));
        driver.tap("rel_date");
        ((DatePicker) driver.view("dp_date")).updateDate(2024, 2, 7);
        driver.tap("tv_date_confirm");
        assertEquals("2024-3-7", ((TextView) driver.view("tv_date")).getText().toString());
    }

    @Test
    public void withoutALeaderCodeNoPosterIsMade() throws Exception {
        DataUtils.putString(AppConstants.lifeTokenKey, driver.server.newUser("13900000033", "pw123456"));
        driver.launch(MaterialSharingActivity.class, new Intent(driver.app(), MaterialSharingActivity.class)
                .putExtra(AppConstants.MaterialSharingConstants.typeKey, AppConstants.MaterialSharingConstants.typeOne));
        driver.tap("tv_sharing");
        assertEquals("无编号不可生成海报", ShadowToast.getTextOfLatestToast());
        assertThrows(IllegalArgumentException.class, () -> driver.view("iv_two_code"));
    }

    @Test
    public void aDiscountedGoodsCardStrikesItsListPriceAndShowsThePromotion() throws Exception {
        ShareApi.Bean.GoodsListBean goods = new ShareApi.Bean.GoodsListBean();
        goods.setPid("10021");
        goods.setPrice("40.00");
        goods.setPromotionPrice("35.00");
        new MateriaPopup(driver.launch(Activity.class, new Intent()), goods).showPopupWindow();
        driver.settle();
        assertEquals("￥35.00", ((TextView) driver.view("tv_price")).getText().toString());
        assertEquals("￥40.00", ((TextView) driver.view("tv_money_zhe")).getText().toString());
        driver.tap("tv_wzd");
        goods.setPromotionPrice("");
        new MateriaPopup(driver.current(), goods).showPopupWindow();
        driver.settle();
        assertEquals("￥40.00", ((TextView) driver.view("tv_price")).getText().toString());
        assertThrows(IllegalArgumentException.class, () -> driver.view("tv_money_zhe"));
    }

    /** What the QR code shown in that image view says, read as a scanner would. */
    private String decode(String idName) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) driver.view(idName)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /** Posts as the app does; returns the answer's obj. */
    private JsonObject post(String token, String path, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder().add("token", token);
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request request = new Request.Builder().url(driver.server.url() + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("obj");
        }
    }
}
