/*
 * Models the reply to the shell material request: a success flag, a result code, a page view
 * string, raw picture bytes as an okio ByteString, and a MapStringString of extension parameters.
 * It follows the request's pattern of tag constants, a copy constructor, fillTagValue setting one
 * field by tag, and equals and hashCode over all five fields.
 */
package com.alipay.mobilesecurity.core.model.deliver;

import com.squareup.wire.Message;
import com.squareup.wire.n;

import okio.ByteString;

/**
 * 小程序壳物料下发结果应答
 */
public final class DeliverMiniShellResPB extends Message {

    /**
     * The defaults are false, ByteString.EMPTY and empty strings, while the fields themselves
     * start as null, so a reply with success left unset does not hold this false.
     */
    public static final Boolean DEFAULT_SUCCESS = false;

    public static final ByteString DEFAULT_PICBYTE = ByteString.EMPTY;

    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_PAGEVIEW = "";

    public static final int TAG_EXTPARAMS = 5;
    public static final int TAG_PAGEVIEW = 3;
    public static final int TAG_PICBYTE = 4;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_SUCCESS = 1;

    /**
     * 下发是否成功
     */
    @n(tag = 1, type = Message.Datatype.BOOL)
    public Boolean success;
    /**
     * 服务端处理的结果码
     */
    @n(tag = 2, type = Message.Datatype.STRING)
    public String resultCode;
    /**
     * 返回的 pageView
     */
    @n(tag = 3, type = Message.Datatype.STRING)
    public String pageView;
    /**
     * 返回的图片字节数据
     */
    @n(tag = 4, type = Message.Datatype.BYTES)
    public ByteString picByte;

    /**
     * 小程序壳的扩展字段
     */
    @n(tag = 5)
    public MapStringString extParams;

    /**
     * Copies the five fields by reference, so picByte and extParams are shared with the source. A
     * null builder leaves every field null.
     */
    public DeliverMiniShellResPB(DeliverMiniShellResPB builder) {
        super(builder);
        if (builder == null) {
            return;
        }
        this.success = builder.success;
        this.resultCode = builder.resultCode;
        this.pageView = builder.pageView;
        this.picByte = builder.picByte;
        this.extParams = builder.extParams;
    }

    public DeliverMiniShellResPB() {
    }

    /**
     * Casts value to Boolean, String, ByteString or MapStringString by tag. Passing a String for
     * tag 4, for example, throws ClassCastException. Tags outside 1 to 5 are ignored, and this is
     * returned either way.
     */
    public DeliverMiniShellResPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SUCCESS: {
                this.success = (Boolean) value;
                break;
            }

            case TAG_RESULTCODE: {
                this.resultCode = (String) value;
                break;
            }
            case TAG_PAGEVIEW: {
                this.pageView = (String) value;
                break;
            }
            case TAG_PICBYTE: {
                this.picByte = (ByteString) value;
                break;
            }

            case TAG_EXTPARAMS: {
                this.extParams = (MapStringString) value;
                break;
            }

            default:
                break;
        }
        return this;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DeliverMiniShellResPB)) {
            return false;
        }
        DeliverMiniShellResPB o = (DeliverMiniShellResPB) obj;
        return equals(success, o.success)
                && equals(resultCode, o.resultCode)
                && equals(pageView, o.pageView)
                && equals(picByte, o.picByte)
                && equals(extParams, o.extParams);
    }

    /**
     * Combines success, resultCode, pageView, picByte and extParams with a multiplier of 37,
     * counting null as 0. With only success set to true, 1231 is multiplied by 37 four times and
     * wraps on int overflow. An all-null reply gives 0, which is recomputed on every call.
     */
    public int hashCode() {
        if (hashCode != 0) return hashCode;

        int result = success != null ? success.hashCode() : 0;
        result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
        result = result * 37 + (pageView != null ? pageView.hashCode() : 0);
        result = result * 37 + (picByte != null ? picByte.hashCode() : 0);
        result = result * 37 + (extParams != null ? extParams.hashCode() : 0);
        hashCode = result;
        return result;
    }
}
