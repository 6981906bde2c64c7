/*
 * Wire message for a head image upload request: the image as a string under tag 1 and optional
 * extension pairs as a MapStringString under tag 2. A decoder fills it tag by tag through
 * fillTagValue. equals and hashCode cover both fields, and hashCode is cached after its first
 * nonzero result.
 */
package com.alipay.mobilesecurity.core.model.headimg;

import com.squareup.wire.Message;
import com.squareup.wire.n;

/**
 * 头像上传请求协议
 */
public final class HeadImgUploadRequestPB extends com.squareup.wire.Message {

    public static final String DEFAULT_HEADIMG = "";

    public static final int    TAG_EXTINFOS    = 2;
    public static final int    TAG_HEADIMG     = 1;

    /**
     * 待上传头像bytecode
     */
    @n(type = Message.Datatype.STRING, tag = 1)
    public String       headImg;

    /**
     * 扩展参数
     */
    @n(tag = 2)
    public MapStringString extInfos;

    public HeadImgUploadRequestPB(HeadImgUploadRequestPB other) {
        super(other);
        if (other == null)
            return;
        this.headImg = other.headImg;
        // The same MapStringString instance ends up referenced by both requests, so changes made
        // through one are seen through the other.
        this.extInfos = other.extInfos;
    }

    public HeadImgUploadRequestPB() {
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof HeadImgUploadRequestPB))
            return false;
        HeadImgUploadRequestPB o = (HeadImgUploadRequestPB) other;
        return equals(headImg, o.headImg) && equals(extInfos, o.extInfos);
    }

    /**
     * Assigns a decoded value to the field with the given tag.
     */
    public HeadImgUploadRequestPB fillTagValue(int fieldTag, Object fieldValue) {
        // Unknown tags leave the request unchanged, and the call returns this either way, so calls
        // can be chained.
        switch (fieldTag) {
            case TAG_HEADIMG:
                this.headImg = (String) fieldValue;
                break;
            case TAG_EXTINFOS:
                this.extInfos = (MapStringString) fieldValue;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Null fields count as 0, so a request with only headImg set hashes to
            // headImg.hashCode()*37.
            result = (headImg != null ? headImg.hashCode() : 0);
            result = result * 37 + (extInfos != null ? extInfos.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
