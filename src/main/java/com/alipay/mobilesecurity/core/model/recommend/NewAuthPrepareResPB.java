/*
 * Response message for the prepare call: a success flag, an error code and its description, and a
 * nested MapStringString of product parameters. fillTagValue sets one field per tag and the copy
 * constructor copies each field. equals and hashCode cover all four fields and hand the nested map
 * to MapStringString's own equals and hashCode.
 */
package com.alipay.mobilesecurity.core.model.recommend;

import com.squareup.wire.Message;
import com.squareup.wire.n;

/**
 * 产品开通预处理接口的响应内容
 */
public final class NewAuthPrepareResPB extends Message {

    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_MESSAGE = 3;
    public static final int TAG_PRODUCTWITHPARAMS = 4;

    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_MESSAGE = "";

    /**
     * true 表示成功；false 表示失败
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
     * 报文数据
     */
    @n(tag = 4)
    public MapStringString productWithParams;

    public NewAuthPrepareResPB(NewAuthPrepareResPB other) {
        super(other);
        if (other == null) {
            return;
        }
        this.success = other.success;
        this.resultCode = other.resultCode;
        this.message = other.message;
        // The nested map is shared by reference rather than copied, so both messages point at the
        // same MapStringString; its public entries field can be reassigned, and that change shows
        // through both.
        this.productWithParams = other.productWithParams;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NewAuthPrepareResPB)) {
            return false;
        }
        NewAuthPrepareResPB that = (NewAuthPrepareResPB) obj;
        return equals(success, that.success) && equals(resultCode, that.resultCode)
                && equals(message, that.message)
                && equals(productWithParams, that.productWithParams);
    }

    public NewAuthPrepareResPB fillTagValue(int tag, Object value) {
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
            case TAG_PRODUCTWITHPARAMS:
                // The value must already be a MapStringString, so a raw list of entries throws
                // ClassCastException.
                this.productWithParams = (MapStringString) value;
                return this;
            default:
                return this;
        }
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The nested map adds its own cached hash, which is 1 when its entries list is null,
            // so a response holding only such a map hashes to 1 rather than 0.
            result = (((((((success != null ? success.hashCode() : 0) * 37)
                    + (resultCode != null ? resultCode.hashCode() : 0)) * 37)
                    + (message != null ? message.hashCode() : 0)) * 37)
                    + (productWithParams != null ? productWithParams.hashCode() : 0));
            hashCode = result;
        }
        return result;
    }

    public NewAuthPrepareResPB() {}
}
