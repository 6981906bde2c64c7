/*
 * Response message with the same five fields and tags as the before-login response: success,
 * resultCode, pageView, picByte and extParams. fillTagValue assigns a decoded value by tag, and
 * equals, hashCode and the copy constructor each go through those fields in tag order, so they
 * have to be changed together.
 */
package com.alipay.mobilesecurity.core.model.deliver;

import com.squareup.wire.Message;
import com.squareup.wire.n;

import okio.ByteString;

public final class DeliverLoginInterceptResPB extends Message {
    /**
     * Defaults describe unset wire values only; the fields start null, and equals treats a null
     * field and one holding its default as different.
     */
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_PAGEVIEW = "";
    public static final int TAG_SUCCESS = 1;
    public static final ByteString DEFAULT_PICBYTE = ByteString.EMPTY;
    public static final int TAG_PAGEVIEW = 3;
    public static final int TAG_EXTPARAMS = 5;
    public static final int TAG_PICBYTE = 4;
    public static final int TAG_RESULTCODE = 2;

    @n(tag = 3, type = Message.Datatype.STRING)
    public String pageView;
    @n(tag = 2, type = Message.Datatype.STRING)
    public String resultCode;
    @n(tag = 5)
    public MapStringString extParams;
    @n(tag = 4, type = Message.Datatype.BYTES)
    public ByteString picByte;
    @n(tag = 1, type = Message.Datatype.BOOL)
    public Boolean success;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DeliverLoginInterceptResPB)) {
            return false;
        }
        DeliverLoginInterceptResPB obj = (DeliverLoginInterceptResPB) o;
        return equals(this.success, obj.success)
                && equals(this.resultCode, obj.resultCode)
                && equals(this.pageView, obj.pageView)
                && equals(this.picByte, obj.picByte)
                && equals(this.extParams, obj.extParams);
    }

    public DeliverLoginInterceptResPB fillTagValue(int tag, Object value) {
        // Tags are checked 1 through 4 and then 5; any tag outside that range is ignored and this
        // is returned unchanged.
        if (tag != TAG_SUCCESS) {
            if (tag != TAG_RESULTCODE) {
                if (tag != TAG_PAGEVIEW) {
                    if (tag != TAG_PICBYTE) {
                        if (tag == TAG_EXTPARAMS) {
                            this.extParams = (MapStringString) value;
                        }
                    } else {
                        this.picByte = (ByteString) value;
                    }
                } else {
                    this.pageView = (String) value;
                }
            } else {
                this.resultCode = (String) value;
            }
        } else {
            this.success = (Boolean) value;
        }
        return this;
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null success contributes 0, as does every other null field; success true alone,
            // with hash 1231, gives 1231 * 37 * 37 * 37 = 62,353,843.
            int successHash = 0;
            if (this.success != null) {
                successHash = this.success.hashCode();
            }
            int result3 = (successHash * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0);
            int result4 = (result3 * 37) + (this.pageView != null ? this.pageView.hashCode() : 0);
            int result5 = (result4 * 37) + (this.picByte != null ? this.picByte.hashCode() : 0);
            result = result5 + (this.extParams != null ? this.extParams.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public DeliverLoginInterceptResPB(DeliverLoginInterceptResPB builder) {
        // A null builder leaves all fields null; otherwise picByte and extParams references are
        // shared with the builder, not duplicated.
        super(builder);
        if (builder == null) {
            return;
        }
        success = builder.success;
        resultCode = builder.resultCode;
        pageView = builder.pageView;
        picByte = builder.picByte;
        extParams = builder.extParams;
    }

    public DeliverLoginInterceptResPB() {
    }
}
