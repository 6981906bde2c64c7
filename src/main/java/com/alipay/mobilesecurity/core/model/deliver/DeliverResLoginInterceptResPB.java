/*
 * Models the reply to the login-intercept request: a success flag, a result code, a page view
 * string and a MapStringString of extensions. It has no picture bytes, so extParams takes tag 4
 * here rather than 5 as in the shell reply. The copy constructor, fillTagValue, equals and
 * hashCode work as in the other models.
 */
package com.alipay.mobilesecurity.core.model.deliver;

import com.squareup.wire.Message;
import com.squareup.wire.n;

/**
 * 弹窗登录拦截的结果应答
 */
public final class DeliverResLoginInterceptResPB extends Message {

    /**
     * The defaults are false and empty strings, while unset fields hold null rather than these
     * values.
     */
    public static final Boolean DEFAULT_SUCCESS = false;

    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_PAGEVIEW = "";

    public static final int TAG_EXTPARAMS = 4;
    public static final int TAG_PAGEVIEW = 3;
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
     * 弹窗登录拦截物料下发扩展
     */
    @n(tag = 4)
    public MapStringString extParams;

    /**
     * Copies the four fields from builder by reference, sharing extParams with it. A null builder
     * leaves them all null.
     */
    public DeliverResLoginInterceptResPB(DeliverResLoginInterceptResPB builder) {
        super(builder);
        if (builder == null) {
            return;
        }
        this.success = builder.success;
        this.resultCode = builder.resultCode;
        this.pageView = builder.pageView;
        this.extParams = builder.extParams;
    }

    public DeliverResLoginInterceptResPB() {
    }

    /**
     * Tag 1 expects a Boolean, tags 2 and 3 a String, and tag 4 a MapStringString. A mismatched
     * type throws ClassCastException, any other tag is ignored, and this is returned in every
     * case.
     */
    public DeliverResLoginInterceptResPB fillTagValue(int tag, Object value) {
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
        if (!(obj instanceof DeliverResLoginInterceptResPB)) {
            return false;
        }
        DeliverResLoginInterceptResPB o = (DeliverResLoginInterceptResPB) obj;
        return equals(success, o.success)
                && equals(resultCode, o.resultCode)
                && equals(pageView, o.pageView)
                && equals(extParams, o.extParams);
    }

    /**
     * With all four fields null the hash is 0, which is not cached, so each call repeats the work.
     * Otherwise the first result is stored, and later field writes do not change it.
     */
    public int hashCode() {
        if (hashCode != 0) return hashCode;

        int result = success != null ? success.hashCode() : 0;
        result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
        result = result * 37 + (pageView != null ? pageView.hashCode() : 0);
        result = result * 37 + (extParams != null ? extParams.hashCode() : 0);
        hashCode = result;
        return result;
    }
}
