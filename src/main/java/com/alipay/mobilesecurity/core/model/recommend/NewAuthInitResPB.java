/*
 * Response message for the init call, carrying a success flag, an error code and its description,
 * and a flag saying whether product recommendation is allowed. When a response is read,
 * fillTagValue sets its fields by tag. The copy constructor copies them one by one, while equals
 * and hashCode cover all four fields, so two responses are equal only when every field matches.
 */
package com.alipay.mobilesecurity.core.model.recommend;

import com.squareup.wire.Message;
import com.squareup.wire.n;

/**
 * 用户服务开通服务初始化接口的响应内容
 */
public final class NewAuthInitResPB extends Message {

    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_MESSAGE = 3;
    public static final int TAG_RECOMMEND = 4;

    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_MESSAGE = "";
    /**
     * Both Boolean defaults are false, because DEFAULT_RECOMMEND reuses the value of
     * DEFAULT_SUCCESS.
     */
    public static final Boolean DEFAULT_RECOMMEND = DEFAULT_SUCCESS;

    /**
     * true 方式表示成功；false 表示失败
     */
    @n(tag = 1, type = Datatype.BOOL)
    public Boolean success;

    /**
     * 错误码，失败时存在
     */
    @n(tag = 2, type = Datatype.STRING)
    public String resultCode;

    /**
     * 错误描述
     */
    @n(tag = 3, type = Datatype.STRING)
    public String message;

    /**
     * 是否允许推荐产品
     */
    @n(tag = 4, type = Datatype.BOOL)
    public Boolean recommend;

    public NewAuthInitResPB(NewAuthInitResPB other) {
        super(other);
        if (other == null) {
            return;
        }
        // The fields are copied as references, but String and Boolean are immutable, so the copy
        // shares nothing that can change.
        this.success = other.success;
        this.resultCode = other.resultCode;
        this.message = other.message;
        this.recommend = other.recommend;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NewAuthInitResPB)) {
            return false;
        }
        NewAuthInitResPB that = (NewAuthInitResPB) obj;
        return equals(success, that.success)
                && equals(resultCode, that.resultCode)
                && equals(message, that.message)
                && equals(recommend, that.recommend);
    }

    /**
     * Each case casts the value to its field's declared type, so a mismatched value throws
     * ClassCastException; unknown tags are ignored.
     */
    public NewAuthInitResPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SUCCESS:
                this.success = (Boolean) value;
                return this;
            case TAG_RESULTCODE:
                this.resultCode = (String) value;
                return this;
            case TAG_MESSAGE:
                this.message = (String) value;
                return this;
            case TAG_RECOMMEND:
                this.recommend = (Boolean) value;
                return this;
            default:
                return this;
        }
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Fields are folded in declaration order with multiplier 37, and overflow wraps
            // silently; success false (Boolean hash 1237) with the rest null gives 1237 * 37 * 37
            // * 37 = 62657761.
            result = (((((((success != null ? success.hashCode() : 0) * 37)
                    + (resultCode != null ? resultCode.hashCode() : 0)) * 37)
                    + (message != null ? message.hashCode() : 0)) * 37)
                    + (recommend != null ? recommend.hashCode() : 0));
            hashCode = result;
        }
        return result;
    }

    public NewAuthInitResPB() {}
}
