/*
 * Checks the helpers' rules by direct calls with fixed inputs. A QR code drawn by BarcodeBitmaps
 * is decoded again with ZXing, and server dates and byte sizes are parsed and formatted. A JSON
 * object is parsed into an ordered map, and the search history keeps one entry per word with the
 * newest first. Only the history test touches shared state, and it clears that state first.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.talrarex.xbsh.lxsh.dao.data.HistoryData;
import com.talrarex.xbsh.lxsh.manager.FileSizeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The rules of the helpers the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void paymentCodeDecodesBackToItsText() throws Exception {
        Bitmap bitmap = BarcodeBitmaps.encodeQrCode("card:6228480012345678");
        // The bitmap's ARGB pixels are copied out row by row, so ZXing can read them as plain ints
        // without Android's image classes.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        assertEquals("card:6228480012345678", new QRCodeReader().decode(image).getText());
    }

    @Test
    public void serverDatesAndSizes() {
        // Two times one second apart differ by 1000, so the timestamps are in milliseconds.
        assertEquals(1000, DateUtil.toTimestamp("2024-03-01 10:00:01") - DateUtil.toTimestamp("2024-03-01 10:00:00"));
        // A date with no time reads as that day's midnight.
        assertEquals(DateUtil.toTimestamp("2024-03-02 00:00:00"), DateUtil.toTimestamp("2024-03-02"));
        // A string that is not a date gives 0 instead of throwing.
        assertEquals(0, DateUtil.toTimestamp("soon"));
        // Zero has no unit. 1536 is 1.5 × 1024, so it shows as kilobytes with two decimals, and 5
        // × 1024 × 1024 = 5242880 shows as "5.00MB".
        assertEquals("0", FileSizeUtils.formatSize(0));
        assertEquals("512B", FileSizeUtils.formatSize(512));
        assertEquals("1.50KB", FileSizeUtils.formatSize(1536));
        assertEquals("5.00MB", FileSizeUtils.formatSize(5 * 1024 * 1024));
    }

    @Test
    public void specificationsKeepTheirOrderAndLists() throws Exception {
        Map<String, Object> map = JsonUtils.parseMap("{\"颜色\": [\"红\", \"蓝\"], \"尺码\": \"L\"}");
        // The keys come back in the order of the JSON text, so the map keeps insertion order.
        assertEquals(Arrays.asList("颜色", "尺码"), Arrays.asList(map.keySet().toArray()));
        // A JSON array comes back as a list equal to the one built here.
        assertEquals(Arrays.asList("红", "蓝"), map.get("颜色"));
        assertEquals("L", map.get("尺码"));
    }

    @Test
    public void searchHistoryListsTheLatestWordFirst() {
        HistoryManager history = HistoryManager.getInstance();
        // HistoryManager is a singleton, so it is cleared to start from an empty history.
        history.clear();
        history.insert(new HistoryData(null, "衬衫"));
        history.insert(new HistoryData(null, "被罩"));
        assertTrue(history.exists("衬衫"));
        // A repeated search is deleted and stored again, as the search screens do.
        history.delete(history.find("衬衫"));
        history.insert(new HistoryData(null, "衬衫"));
        // loadAll lists the newest entry first, and the delete followed by an insert leaves two
        // entries, not three.
        List<HistoryData> all = history.loadAll();
        assertEquals("衬衫", all.get(0).getHistoryString());
        assertEquals("被罩", all.get(1).getHistoryString());
        assertEquals(2, all.size());
    }
}
