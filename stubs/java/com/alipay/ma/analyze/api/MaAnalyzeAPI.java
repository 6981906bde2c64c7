// Stands in for the native MA decoder (com.alipay.ma.analyze.api.MaAnalyzeAPI): decodes the pixels
// of an image with ZXing (QR and 1-D codes) and answers the decoded codes, or null when none.
package com.alipay.ma.analyze.api;

import android.graphics.Bitmap;

import com.alipay.ma.decode.DecodeResult;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

public class MaAnalyzeAPI {
    public static DecodeResult[] decode(Bitmap bitmap, int types, int cameraFlag, boolean isFirst) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return decodePixels(pixels, w, h);
    }

    /** ARGB pixels, row by row. */
    public static DecodeResult[] decodePixels(int[] pixels, int w, int h) {
        try {
            Result r = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))));
            DecodeResult d = new DecodeResult();
            d.strCode = r.getText();
            d.format = r.getBarcodeFormat().name();
            return new DecodeResult[]{d};
        } catch (NotFoundException e) {
            return null;
        }
    }
}
