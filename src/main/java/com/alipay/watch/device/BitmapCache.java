/*
 * Fetches images over HTTP, crops each to a centred circle and keeps it in a caller-supplied map
 * of soft references keyed by URL. It can also keep a PNG copy on disk, named by the MD5 hex of
 * the URL. download fetches, crops and stores. getCached reads back and turns to disk only when
 * that is enabled. load hands the work to TaskExecutor with an ImageCallback for the result.
 */
package com.alipay.watch.device;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.alipay.watch.sdk.task.TaskExecutor;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

public class BitmapCache {
    private boolean diskCacheEnabled = false;
    private String cacheDir;
    /**
     * Supplied by the constructor and shared with the caller; since values are soft references, a
     * bitmap may be cleared while its key stays in the map.
     */
    private Map<String, SoftReference<Bitmap>> memoryCache;

    public BitmapCache(Map<String, SoftReference<Bitmap>> memoryCache) {
        this.memoryCache = memoryCache;
    }

    /**
     * Reads the PNG that download writes under cacheDir and the MD5 key; gives null when hashing
     * fails, the file is missing or unreadable, or decoding yields nothing.
     */
    private Bitmap loadFromDisk(String url) {
        String key = md5Key(url);
        if (key == null) {
            return null;
        }
        String filePath = this.cacheDir + "/" + key;
        Bitmap bmp = null;
        try {
            FileInputStream fileInputStream = new FileInputStream(filePath);
            bmp = BitmapFactory.decodeStream(fileInputStream);
            fileInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmp;
    }

    /**
     * Gives 32 lowercase hex characters, two per digest byte; a byte below 16 is zero-padded, so
     * 0x0a becomes "0a", and -1 masked to 255 becomes "ff". Returns null if MD5 or UTF-8 is
     * unavailable.
     */
    private static String md5Key(String url) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(url.getBytes("UTF-8"));
            byte[] md = digest.digest();
            StringBuffer md5str = new StringBuffer();
            for (int i = 0; i < md.length; i++) {
                String hex = Integer.toHexString(md[i] & 255);
                if (hex.length() == 1) {
                    md5str.append("0");
                    md5str.append(Integer.toHexString(md[i] & 255));
                } else {
                    md5str.append(Integer.toHexString(md[i] & 255));
                }
            }
            return md5str.toString();
        } catch (NoSuchAlgorithmException e) {
            System.out.println("NoSuchAlgorithmException caught!");
            return null;
        } catch (UnsupportedEncodingException e2) {
            e2.printStackTrace();
            return null;
        }
    }

    /**
     * cacheKey is both the URL opened and the map key. An IOException at any step returns null,
     * and the finally block closes the stream and disconnects on success and failure alike.
     */
    public Bitmap download(String cacheKey, boolean needCache) {
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        try {
            connection = (HttpURLConnection) new URL(cacheKey).openConnection();
            inputStream = connection.getInputStream();
            // A decode failure gives null and toCircle then throws NullPointerException, which
            // the task reports through onError.
            Bitmap origin = toCircle(BitmapFactory.decodeStream(inputStream));
            if (needCache) {
                this.memoryCache.put(cacheKey, new SoftReference(origin));
                if (this.diskCacheEnabled) {
                    FileOutputStream fileOutputStream = new FileOutputStream(this.cacheDir + "/" + md5Key(cacheKey));
                    origin.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.close();
                }
            }
            return origin;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Returns whatever the stored reference holds, which is null once it has been cleared. Disk is
     * read only when the key maps to a null reference and diskCacheEnabled is set, and a disk hit
     * goes back into memory.
     */
    public Bitmap getCached(String cacheKey) {
        if (this.memoryCache.containsKey(cacheKey)) {
            synchronized (this.memoryCache) {
                SoftReference<Bitmap> reference = this.memoryCache.get(cacheKey);
                if (reference != null) {
                    return (Bitmap) reference.get();
                }
            }
            if (!this.diskCacheEnabled) {
                return null;
            }
            Bitmap bmp = loadFromDisk(cacheKey);
            if (bmp == null) {
                return bmp;
            }
            this.memoryCache.put(cacheKey, new SoftReference(bmp));
            return bmp;
        }
        return null;
    }

    /**
     * Takes the largest centred square and masks it to a circle. For 200x100 the values are radius
     * 50, left 50, side 100 and right 150, so source rect (50,0,150,100) fills a 100x100 output.
     */
    public static Bitmap toCircle(Bitmap bitmap) {
        int side;
        float radius;
        float left = 0.0f;
        float top = 0.0f;
        float right = 0.0f;
        int w = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (w <= height) {
            radius = (float) (w / 2);
            side = w;
            top = (float) ((height - w) / 2);
            right = (float) w;
        } else {
            radius = (float) (height / 2);
            left = (float) ((w - height) / 2);
            side = height;
            right = (float) (w - ((w - height) / 2));
        }
        Bitmap output = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        Rect srcRect = new Rect((int) left, (int) top, (int) right, (int) (top + side));
        Rect dstRect = new Rect((int) 0.0f, (int) 0.0f, side, side);
        RectF maskRect = new RectF(dstRect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        // A corner radius of half the side makes the rounded rect a full circle, painted first as
        // the mask.
        canvas.drawRoundRect(maskRect, radius, radius, paint);
        // SRC_IN keeps the bitmap only where the mask was painted, so the corners stay
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
        return output;
    }

    /**
     * The result reaches the caller only through the callback, not a return value.
     */
    public void load(String url, ImageCallback callback) {
        TaskExecutor.execute(new ImageLoadTask(this, url, callback));
    }

    public interface ImageCallback {
        void onError();

        void onLoaded(Bitmap bitmap);
    }
}
