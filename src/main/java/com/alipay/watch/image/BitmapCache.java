/*
 * Keeps downloaded bitmaps in a caller-supplied map of soft references keyed by URL. It can also
 * write them as PNG files under a cache directory, each named by the MD5 hex of its URL.
 * downloadAndCache and download fetch over HTTP and decode the image, then store it in memory, and
 * on disk as well when disk caching is enabled and memory caching was requested. Only
 * downloadAndCache can round the corners. get looks in memory first and then, if disk caching is
 * on, falls back to the file, putting a disk hit back into the map. The map is shared with whoever
 * passed it in, and get locks on it only around its read.
 */
package com.alipay.watch.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.alipay.watch.context.WatchApplication;
import com.alipay.watch.log.WatchLogger;
import util.text.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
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

/**
 * Bitmap Cache for Image loader.
 *
 */
public class BitmapCache {
    /**
     * Read by the two download methods and by get; contains checks the disk file whether or not
     * this is set.
     */
    private boolean diskCacheEnabled = false; // Not enable Disk cache by default;
    /**
     * Values are soft references, so the garbage collector may clear a bitmap while its key stays,
     * which is why get can return null for a key the map contains.
     */
    private Map<String, SoftReference<Bitmap>> memoryCache = null;
    private String cacheDir = null;

    public BitmapCache(Map<String, SoftReference<Bitmap>> cache) {
        memoryCache = cache;
        // Needs WatchApplication to be set up before construction; setCacheDir can replace this
        // path later, but files written earlier stay under the old one.
        cacheDir = WatchApplication.getApplication().getCacheDir().getAbsolutePath();
    }

    /**
     * Returns null when hashing fails, when the file is missing (the trace is printed), or when
     * BitmapFactory cannot decode the file.
     */
    private Bitmap loadFromDisk(String key) {
        String md5key = md5(key);
        if (md5key == null)
            return null;
        // Must build the same path as the download methods use for writing, cacheDir plus "/" plus
        // the hash, or disk hits are never found.
        String pathString = cacheDir + "/" + md5key;
        Bitmap bitmap = null;
        try {
            FileInputStream fis = new FileInputStream(pathString);
            try {
                bitmap = BitmapFactory.decodeStream(fis);
            } finally {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Hashes the UTF-8 bytes of the key and returns lowercase hex, two characters per digest byte,
     * or null when the digest or encoding is unavailable.
     */
    private static String md5(String cacheKey){
        MessageDigest mDigest;
        try {
            mDigest = MessageDigest.getInstance("MD5");
            mDigest.reset();
            mDigest.update(cacheKey.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            System.out.println("NoSuchAlgorithmException caught!");
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

        byte[] digest = mDigest.digest();
        StringBuffer md5buff = new StringBuffer();
        for (int i = 0; i < digest.length; i++) {

            // Pads single-digit values: byte 0x0A gives "a", which becomes "0a", so a 16-byte MD5
            // always yields 32 characters.
            if (Integer.toHexString((0x000000FF & digest[i])).length() == 1) {
                md5buff.append("0").append(Integer.toHexString(0x000000FF & digest[i]));
            } else {
                md5buff.append(Integer.toHexString(0x000000FF & digest[i]));
            }
        }
        //转换成MD5值
        return md5buff.toString();
    }
    /**
     * diskCacheEnabled
     * @param diskCacheEnabled the default is false, if set true, the downloading bitmap will be saved to disk as files, and the diskcache will be used when memory cache not found.
     */
    public void setDiskCacheEnabled(boolean diskCacheEnabled) {
        this.diskCacheEnabled = diskCacheEnabled;
    }

    /**
     * Checks the memory cache and the disk cache file for the key
     * @param key
     * @return false for an empty key
     */
    public boolean contains(String key){
        if(StringUtils.isEmpty(key))
            return false;
        // The memory check looks at keys only, so a key whose soft reference has been cleared
        // still counts as contained.
        return memoryCache.containsKey(key) || new File(cacheDir, md5(key)).exists();
    }

    /**
     * set disk cache dir. The default is the application's cache dir
     * @param cacheDir
     */
    public void setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
    }


    /**
     * Download a image
     * @param url
     * @param cacheInMemory if true, the bitmap will be cached in memory
     * @param roundCorners If true, the bitmap will have round corners
     * @return if null, the downloading is fail
     */
    public Bitmap downloadAndCache(String url, boolean cacheInMemory,
                                   boolean roundCorners){
        URL imageUrl = null;
        Bitmap bitmap = null;
        InputStream is = null;
        HttpURLConnection conn = null;
        try {
            // A malformed URL throws MalformedURLException, an IOException, so it ends in the null
            // return below.
            imageUrl = new URL(url);
            conn = (HttpURLConnection) imageUrl.openConnection();
            is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            if(roundCorners){
                // The rounded copy replaces the decoded bitmap, so both the memory entry and the
                // disk file hold the rounded version.
                bitmap = roundCorners(bitmap);
            }
            if(cacheInMemory)
                memoryCache.put(url, new SoftReference<Bitmap>(bitmap));
            // The disk copy is written only when the bitmap is also cached in memory; a write
            // failure is logged and does not change the returned bitmap.
            if(cacheInMemory && diskCacheEnabled){
                try{
                    String md5key = md5(url);
                    String pathString = cacheDir + "/" + md5key;
                    // PNG keeps the alpha channel, so transparent rounded corners survive on disk.
                    FileOutputStream fos = new FileOutputStream(pathString); //always overwrite
                    try {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    } finally {
                        fos.close();
                    }
                }catch(Exception e){
                    WatchLogger.errorThrowable(e);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // A failure while closing discards the result and returns null, even though the bitmap may
        // already be in the caches.
        try {
            is.close();
            conn.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }



    /**
     * Download a image
     * @param url
     * @param inMemory if true, the bitmap will be cached in memory
     * @return if null, the downloading is fail
     */
    public Bitmap download(String url, boolean inMemory){
        // Same flow as downloadAndCache with roundCorners false.
        URL imageUrl = null;
        Bitmap bitmap = null;
        InputStream is = null;
        HttpURLConnection conn = null;
        try {
            imageUrl = new URL(url);
            conn = (HttpURLConnection) imageUrl.openConnection();
            is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            if(inMemory)
                memoryCache.put(url, new SoftReference<Bitmap>(bitmap));
            if(inMemory && diskCacheEnabled){
                try{
                    String md5key = md5(url);
                    String pathString = cacheDir + "/" + md5key;
                    FileOutputStream fos = new FileOutputStream(pathString); //always overwrite
                    try {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    } finally {
                        fos.close();
                    }
                }catch(Exception e){
                    WatchLogger.errorThrowable(e);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        try {
            is.close();
            conn.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Find the bitmap in memory, or on disk if the disk cache is enabled
     * @param url
     * @return null if not found
     */
    public Bitmap get(String url) {
        // containsKey runs outside the lock, so the value is fetched again inside it; a cleared
        // reference yields null here without trying the disk.
        if (memoryCache.containsKey(url)) {
            synchronized (memoryCache) {
                SoftReference<Bitmap> sBitmap = memoryCache.get(url);
                if (sBitmap != null) {
                    Bitmap bitmap = sBitmap.get();
                    return bitmap;
                } else {
                    return null;
                }
            }
        } else if(diskCacheEnabled) {
            // A disk hit is put into memory so the next get skips file decoding.
            Bitmap bitmap = loadFromDisk(url);
            if(bitmap != null)
                memoryCache.put(url, new SoftReference<Bitmap>(bitmap));
            return bitmap;
        } else {
            return null;
        }
    }
    

    /**
     * Makes a transparent ARGB_8888 bitmap of the same size and draws an opaque rounded rectangle
     * with a 14-pixel radius on it. It then draws the source with SRC_IN so that only pixels
     * inside the rectangle remain. Any exception returns the input unchanged.
     */
    public static Bitmap roundCorners(Bitmap bitmap){
        try{
            float roundPX = 14;
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),  Bitmap.Config.ARGB_8888 );
            Canvas canvas = new Canvas(output);
            final Paint paint = new Paint();
            
            Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            Rect dest = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            RectF rectF = new RectF(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));

            paint.setAntiAlias(true);

            // Clears to fully transparent so pixels outside the rounded rectangle keep zero alpha.
            canvas.drawARGB( 0, 0, 0, 0);
            paint.setColor( Color.BLACK);

            canvas.drawRoundRect(rectF, roundPX, roundPX, paint);
            // SRC_IN keeps source pixels only where the destination already has alpha, so the
            // black shape serves purely as a mask.
            paint.setXfermode( new PorterDuffXfermode( PorterDuff.Mode.SRC_IN));

            // Source and destination rectangles are both the full bitmap, so the image is copied
            // without scaling.
            canvas.drawBitmap(bitmap, dest, src, paint);
            return output;
        }catch(Exception ex){
            return bitmap;//return original
        }
    }
}
