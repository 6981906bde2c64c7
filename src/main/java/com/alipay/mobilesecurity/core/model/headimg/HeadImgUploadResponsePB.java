/*
 * Wire message for a head image upload response, under tags 1 to 7: outcome flag, result code and
 * message, the stored image path, upload time in milliseconds, an alternate dynamic image path,
 * and extension pairs. Values arrive one tag at a time through fillTagValue, which maps each TAG_
 * constant to its field. Fields start null, so callers reading success or tfsUploadConsumingMillis
 * must check for null before unboxing.
 */
package com.alipay.mobilesecurity.core.model.headimg;

import com.squareup.wire.Message;
import com.squareup.wire.n;

/**
 * 头像上传响应协议
 */
public final class HeadImgUploadResponsePB extends com.squareup.wire.Message {

    public static final String   DEFAULT_DYNAMICHEADIMGPATH      = "";
    public static final String   DEFAULT_MESSAGE                 = "";
    public static final String   DEFAULT_RESULTCODE              = "";
    public static final String   DEFAULT_USERHEADIMGPATH         = "";

    /**
     * These tag numbers must stay in step with the field annotations and the fillTagValue cases,
     * since decoding dispatches on them.
     */
    public static final int      TAG_DYNAMICHEADIMGPATH          = 6;
    public static final int      TAG_EXTINFOS                    = 7;
    public static final int      TAG_MESSAGE                     = 3;
    public static final int      TAG_RESULTCODE                  = 2;
    public static final int      TAG_SUCCESS                     = 1;
    public static final int      TAG_TFSUPLOADCONSUMINGMILLIS    = 5;
    public static final int      TAG_USERHEADIMGPATH             = 4;

    /**
     * The Boolean and Long defaults are boxed to match the nullable field types.
     */
    public static final Boolean  DEFAULT_SUCCESS                 = false;
    public static final Long     DEFAULT_TFSUPLOADCONSUMINGMILLIS     = 0L;

    /**
     * 是否成功
     */
    @n(type = Message.Datatype.BOOL, tag = 1)
    public Boolean success;

    /**
     * 结果响应码
     */
    @n(type = Message.Datatype.STRING, tag = 2)
    public String resultCode;

    /**
     * 报文
     */
    @n(type = Message.Datatype.STRING, tag = 3)
    public String message;

    /**
     * 用户头像obs地址
     */
    @n(type = Message.Datatype.STRING, tag = 4)
    public String userHeadImgPath;

    /**
     * tfs上传共耗时：毫秒
     */
    @n(type = Message.Datatype.INT64, tag = 5)
    public Long    tfsUploadConsumingMillis;


    /**
     * 别名：动态头像obs地址
     */
    @n(type = Message.Datatype.STRING, tag = 6)
    public String dynamicHeadImgPath;

    /**
     * 扩展参数
     */
    @n(tag = 7)
    public MapStringString extInfos;

    public HeadImgUploadResponsePB(HeadImgUploadResponsePB other) {
        super(other);
        if (other == null)
            return;
        // Copies all seven fields; extInfos is shared by reference, while the others hold
        // immutable String, Boolean or Long values.
        this.success = other.success;
        this.resultCode = other.resultCode;
        this.message = other.message;
        this.userHeadImgPath = other.userHeadImgPath;
        this.tfsUploadConsumingMillis = other.tfsUploadConsumingMillis;
        this.dynamicHeadImgPath = other.dynamicHeadImgPath;
        this.extInfos = other.extInfos;
    }

    public HeadImgUploadResponsePB() {
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof HeadImgUploadResponsePB))
            return false;
        HeadImgUploadResponsePB o = (HeadImgUploadResponsePB) other;
        // Two responses are equal only when all seven fields match, including timing and the
        // extension map, so the same outcome with different upload times is not equal.
        return equals(success, o.success) && equals(resultCode, o.resultCode)
                && equals(message, o.message) && equals(userHeadImgPath, o.userHeadImgPath)
                && equals(tfsUploadConsumingMillis, o.tfsUploadConsumingMillis)
                && equals(dynamicHeadImgPath, o.dynamicHeadImgPath) && equals(extInfos, o.extInfos);
    }

    /**
     * Assigns a decoded value to the field with the given tag.
     */
    public HeadImgUploadResponsePB fillTagValue(int fieldTag, Object fieldValue) {
        // Each case casts to the field's declared type; a value of another type, such as an
        // Integer for tag 5, throws ClassCastException.
        switch (fieldTag) {
            case TAG_SUCCESS:
                this.success = (Boolean) fieldValue;
                break;
            case TAG_RESULTCODE:
                this.resultCode = (String) fieldValue;
                break;
            case TAG_MESSAGE:
                this.message = (String) fieldValue;
                break;
            case TAG_USERHEADIMGPATH:
                this.userHeadImgPath = (String) fieldValue;
                break;
            case TAG_TFSUPLOADCONSUMINGMILLIS:
                this.tfsUploadConsumingMillis = (Long) fieldValue;
                break;
            case TAG_DYNAMICHEADIMGPATH:
                this.dynamicHeadImgPath = (String) fieldValue;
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
            // Fields are folded in tag order with multiplier 37 and nulls counted as 0; for
            // example success true (hash 1231) with every other field null gives 1231 multiplied
            // by 37 six times, wrapping on int overflow.
            result = (success != null ? success.hashCode() : 0);
            result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            result = result * 37 + (message != null ? message.hashCode() : 0);
            result = result * 37 + (userHeadImgPath != null ? userHeadImgPath.hashCode() : 0);
            result = result * 37 + (tfsUploadConsumingMillis != null ? tfsUploadConsumingMillis.hashCode() : 0);
            result = result * 37 + (dynamicHeadImgPath != null ? dynamicHeadImgPath.hashCode() : 0);
            result = result * 37 + (extInfos != null ? extInfos.hashCode() : 0);
            // The result is stored so later calls skip the recomputation; a computed value of 0 is
            // recomputed on every call.
            hashCode = result;
        }
        return result;
    }

}
