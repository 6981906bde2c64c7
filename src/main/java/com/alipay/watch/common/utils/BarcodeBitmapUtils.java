/*
 * Renders barcodes as Android bitmaps with ZXing: a Code 128 strip with its side margins trimmed,
 * and QR codes at high or low error correction with the white border removed. Each path encodes
 * the text into a BitMatrix and maps set bits to opaque black and clear bits to opaque white in a
 * row-major ARGB array. That array is handed to Bitmap.setPixels. When encoding fails, the error
 * is logged or printed and the method returns null instead of throwing.
 */
package com.alipay.watch.common.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.WriterException;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.alipay.watch.log.WatchLogger;

import java.util.Hashtable;

public class BarcodeBitmapUtils {

    /**
     * Returns null when the writer throws, for example for text that Code 128 cannot encode.
     */
    public static Bitmap createCode128Bitmap(String amount) {

        final int CODE_WIDTH = 310;
        final int CODE_HEIGHT = 114;
        Code128Writer writer = new Code128Writer();
        BitMatrix matrix;
        try {
            //生成二维矩阵,编码时指定大小
            matrix = writer.encode(amount, BarcodeFormat.CODE_128, CODE_WIDTH, CODE_HEIGHT, null);
        } catch (Throwable t) {
            Throwable tx = t;
            WatchLogger.errorWithThrowable("PayCode",tx);
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        //二维矩阵转为一维像素数组,也就是一直横着排了
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
            }
        }

        // first black pixel in the top row, or width if there is none
        int left = width;
        // Only the top row is scanned, because every row of a one-dimensional barcode holds the
        // same bars.
        for(int i = 0 ; i < width ; ++i){
            if(pixels[i] == 0xff000000){
                left = i;
                break;
            }
        }

        int right = width;
        for(int i = width - 1 ; i >= 0 ; --i){
            if(pixels[i] == 0xff000000){
                right = i;
                break;
            }
        }
        // keep 80% of the left margin on both sides
        left = (int) (0.8 * (double)left);
        // Width shrinks by the kept margin on both sides: a width of 310 with the first bar at
        // column 20 gives left 16 and a new width of 310 - 32 = 278, so columns 16 to 293 are
        // kept.
        right = width - (left * 2);

        // crop every row to the new width, starting at left
        int[] pix = new int[right * height];
        for (int i=0; i<right; i++) {
            for (int j=0; j<height; j++) {
                // The destination stride is the cropped width right, while the source stride is
                // still the full width.
                pix[j*right+i] = pixels[j*width+i+left];
            }
        }
        // change width and pixels
        width = right;
        pixels = pix;

        // ARGB_8888 matches the 0xAARRGGBB ints written into the array.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Level H lets the code stay readable with roughly 30% of its codewords damaged, at the cost
     * of more modules for the same data.
     */
    public static Bitmap createHighQrBitmap(String data) {
        Bitmap bitmap = createQrBitmap(data, ErrorCorrectionLevel.H);
        return bitmap;
    }

    /**
     * Level L recovers only about 7% damage but gives the sparsest code for the same data.
     */
    public static Bitmap createLowQrBitmap(String data) {
        Bitmap bitmap = createQrBitmap(data, ErrorCorrectionLevel.L);
        return bitmap;
    }

    /**
     * Returns null for null or empty data and when the writer throws WriterException; otherwise
     * the bitmap size follows the cropped code, not the requested 320.
     */
    private static Bitmap createQrBitmap(String data, ErrorCorrectionLevel errorCorrectionLevel) {
        try {
            if (data == null || "".equals(data) || data.length() < 1) {
                return null;
            }
            
            // 生成二维矩阵,编码时指定大小
            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
            // The writer pads the code with a white quiet zone up to the requested 320x320, and
            // cropMatrix cuts that away again.
            BitMatrix matrix =  cropMatrix(new QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, 320, 320, hints));
            
            // 二维矩阵转为一维像素数组,也就是一直横着排了
            // 获取有效的边框 width / height 大小
            int bw = matrix.getEnclosingRectangle()[2];
            int bh = matrix.getEnclosingRectangle()[3];
            int w = bw + 1;
            int h = bh + 1;
            
            int[] pixels = new int[w * h];

            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    if (matrix.get(x, y)) {
                        // bw + 1 equals w, so this is the same row-major layout as the setPixels
                        // stride.
                        pixels[y * (bw + 1) + x] = 0xff000000;
                    }
                    else {
                        pixels[y * (bw + 1) + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;

        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies the smallest rectangle holding every set bit into a new matrix anchored at 0,0. The
     * new matrix is one column and one row larger than that rectangle; these extra cells lie
     * outside the black area, so they stay clear.
     */
    private static BitMatrix cropMatrix(BitMatrix matrix) {
        // 将二维码image的边框去掉
        // matrix 转换成新的矩阵 cropped
        int[] bounds = matrix.getEnclosingRectangle();
        int w = bounds[2] + 1;
        int h = bounds[3] + 1;
        BitMatrix cropped = new BitMatrix(w, h);
        cropped.clear();
        for(int x = 0; x < w; x++){
            for(int y = 0; y < h; y++){
                if(matrix.get(bounds[0] + x, bounds[1] + y)){
                    cropped.set(x, y);
                }
            }
        }
        return cropped;
    }
}
