/*
 * Holds one photo's id, file and thumbnail paths, pixel size, last-modified time and an in-memory
 * thumbnail bitmap, read and written only through plain getters and setters. It is Serializable,
 * but the bitmap field is transient, so a deserialized copy carries every other field and a null
 * thumbnail. Identity for hash-based collections rests on the photo path alone.
 */
package com.alipay.watch.common.image.photo;

import android.graphics.Bitmap;

import java.io.Serializable;

import util.text.StringUtils;

/**
 * 图片信息数据类
 */
public class PhotoInfo implements Serializable {
    /**
     * 图片ID
     */
    private int photoId;

    /**
     * 图片路径
     */
    private String photoPath;

    /**
     * 缩略图路径
     */
    private String thumbPath;

    /**
     * 缩略图位图对象
     */
    private transient Bitmap bitmap;

    /**
     * 图片宽度
     */
    private int width;

    /**
     * 图片高度
     */
    private int height;

    /**
     * 上次修改时间
     */
    private long lastModify;

    /**
     * Two photos are equal when their paths match; id, size, thumbnail and time are ignored, and
     * hashCode is derived from the path to match.
     */
    @Override
    public boolean equals(Object o) {
        if (null == o || (!(o instanceof PhotoInfo))) {
            return false;
        }
        PhotoInfo that = (PhotoInfo) o;
        if (that == null) {
            return false;
        } else {
            return StringUtils.equals(that.getPhotoPath(), this.getPhotoPath());
        }
    }

    @Override
    public int hashCode() {
        // A null path hashes to 0; changing the path after the object is stored in a HashSet, or
        // used as a HashMap key, leaves it filed under the old hash.
        return photoPath == null ? 0 : photoPath.hashCode();
    }

    public int getHeight() {
        return height;
    }

    public long getLastModify() {
        return lastModify;
    }

    public int getPhotoId() {
        return photoId;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    /**
     * Returns the transient bitmap field, so after a serialization round trip this is null until
     * setThumbnail is called again.
     */
    public Bitmap getThumbnail() {
        return bitmap;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int aHeight) {
        this.height = aHeight;
    }

    public void setLastModify(long aLastModify) {
        this.lastModify = aLastModify;
    }

    public void setPhotoId(int aPhotoId) {
        this.photoId = aPhotoId;
    }

    public void setPhotoPath(String aPhotoPath) {
        this.photoPath = aPhotoPath;
    }

    public void setThumbPath(String aThumbPath) {
        this.thumbPath = aThumbPath;
    }

    public void setThumbnail(Bitmap aThumbnail) {
        this.bitmap = aThumbnail;
    }

    public void setWidth(int aWidth) {
        this.width = aWidth;
    }
}
