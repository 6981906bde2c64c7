package com.alipay.watch.common.image.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.watch.common.utils.ImageLoader;

import java.io.ByteArrayOutputStream;

/**
 * 位图操作工具类
 */
public class BitmapUtils {
    /**
     * Given a path to a large image, a target width, and a target height,
     * instantiate a Bitmap object with appropriate size to avoid taking up too much
     * memory all at once.
     *
     * @param pathName  to a large image file
     * @param reqWidth  This value must be > 0
     * @param reqHeight This value must be > 0
     * @return a scaled Bitmap object
     */
    public static Bitmap decodeSampledBitmap(String pathName,
                                             int reqWidth, int reqHeight) {
        // Don't try to decode an invalid path
        if (TextUtils.isEmpty(pathName)) {
            return null;
        }

        // First decode with inJustDecodeBounds=true to check dimensions
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only pass: fills outWidth and outHeight without allocating pixels, so the sample
        // size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);

        // Calculate inSampleSize based on desired size
        options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight);

        // Decode the new bitmap using inSampleSize
        options.inJustDecodeBounds = false;
        // Returns null when the file cannot be decoded.
        return BitmapFactory.decodeFile(pathName, options);
    }

    /**
     * 加载缓存中的头像并缩放
     */
    public static BitmapInfo loadScaledHeadFromCache(String pathName, int maxWidth, int maxHeight) {
        // Yields a centred square, so head width and height are equal here.
        BitmapInfo realImg = loadHeadBitmapFromCache(pathName);
        if (realImg == null) {
            return null;
        }
        Bitmap bitmap = realImg.getBitmap();
        if (bitmap == null) {
            return null;
        }
        // Scales only when both limits are smaller than the square; if either side already fits,
        // the bitmap is returned unscaled.
        if (maxWidth < realImg.getHeadImgWidth() && maxHeight < realImg.getHeadImgHeight()) {
            // 缩放
            bitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, maxHeight, false);
            realImg.setHeadImgWidth(maxWidth);
            realImg.setHeadImgHeight(maxHeight);
            realImg.setBitmap(bitmap);
        }
        return realImg;
    }

    /**
     * 从文件加载图片并截取中间的正方形
     */
    public static BitmapInfo decodeHeadBitmap(String file) {
        if (TextUtils.isEmpty(file)) {
            return null;
        }

        BitmapInfo realImg = new BitmapInfo();
        // Decodes at full resolution with no sampling, so large files cost their full memory.
        Bitmap src = BitmapFactory.decodeFile(file);
        if (src == null) {
            return null;
        }
        final int height = src.getHeight();
        final int width = src.getWidth();

        realImg.setSourceImgHeight(height);
        realImg.setSourceImgWidth(width);

        //正方形边长
        int w = height >= width ? width : height;
        if (w <= 0) {
            return null;
        }
        //裁剪中间正方形图片
        int x = (width - w) / 2;
        int y = (height - w) / 2;

        // A failed crop gives null instead of propagating the exception.
        try {
            src = Bitmap.createBitmap(src, x, y, w, w);
            realImg.setHeadImgWidth(src.getWidth());
            realImg.setHeadImgHeight(src.getHeight());
            realImg.setBitmap(src);
            return realImg;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 从缓存加载图片并截取中间的正方形
     */
    public static BitmapInfo loadHeadBitmapFromCache(String imgUrl) {
        if (TextUtils.isEmpty(imgUrl)) {
            return null;
        }

        BitmapInfo realImg = new BitmapInfo();
        // Like the file path, a missing bitmap yields null.
        Bitmap src = ImageLoader.getCachedBitmap(imgUrl);
        if (src == null) {
            return null;
        }
        final int height = src.getHeight();
        final int width = src.getWidth();

        realImg.setSourceImgHeight(height);
        realImg.setSourceImgWidth(width);

        //正方形边长
        int w = height >= width ? width : height;
        if (w <= 0) {
            return null;
        }
        //裁剪中间正方形图片
        int x = (width - w) / 2;
        int y = (height - w) / 2;

        try {
            src = Bitmap.createBitmap(src, x, y, w, w);
            realImg.setHeadImgWidth(src.getWidth());
            realImg.setHeadImgHeight(src.getHeight());
            realImg.setBitmap(src);
            return realImg;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 从文件加载头像并缩放
     */
    public static BitmapInfo loadScaledHeadFromFile(String pathName, int maxWidth, int maxHeight) {
        BitmapInfo realImg = decodeHeadBitmap(pathName);
        if (realImg == null) {
            return null;
        }
        Bitmap bitmap = realImg.getBitmap();
        if (bitmap == null) {
            return null;
        }
        // Same rule as the cache variant: both limits must be below the square's size.
        if (maxWidth < realImg.getHeadImgWidth() && maxHeight < realImg.getHeadImgHeight()) {
            //缩放
            bitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, maxHeight, false);
            realImg.setHeadImgWidth(maxWidth);
            realImg.setHeadImgHeight(maxHeight);
            realImg.setBitmap(bitmap);
        }
        return realImg;
    }

    private static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int sampleSize = 1;

        // Images within the requested size on both sides keep sample size 1.
        if (height > reqHeight || width > reqWidth) {
            // Calculate ratios of requested height and width to the raw height and width
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            // Choose the smallest ratio as inSampleSize value, this will guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            sampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        return sampleSize;
    }

    public static String encodeBitmapToBase64(final Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        byte[] iconBytes = outputStream.toByteArray();
        // Encodes without line breaks so the result is a single line.
        return iconBytes == null ? null : Base64.encodeToString(iconBytes, Base64.NO_WRAP);
    }
}
