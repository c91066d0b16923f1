/*
 * Encodes text as a QR code with ZXing and copies the bit matrix into a square ARGB_8888 bitmap,
 * SIZE pixels on each side. Null or empty text and any WriterException return null, so callers
 * must handle a missing bitmap.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR code pictures of the codes the screens show (payment code, share posters).
 */
public final class BarcodeBitmaps {

    private static final int SIZE = 400;

    private BarcodeBitmaps() {}

    /** A black-on-white QR code of the text (UTF-8), SIZE pixels square; null for empty text. */
    public static Bitmap encodeQrCode(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Leaves a quiet zone of one module around the code.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
        } catch (WriterException e) {
            return null;
        }
        int[] pixels = new int[SIZE * SIZE];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                // Copies row by row: the cell at x 5, y 2 lands at index 2 * 400 + 5 = 805. Set
                // cells are black and the rest white.
                pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888);
    }
}
