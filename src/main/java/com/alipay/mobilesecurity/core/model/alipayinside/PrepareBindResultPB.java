/*
 * Holds the result of a bind preparation as a seven-field Wire message: success, result code,
 * message, verify id, whether auth is needed, an auth URL and a token. Instances are filled by
 * copy or by fillTagValue with tags 1 to 7. equals and hashCode both use all seven fields, and
 * hashCode caches its first non-zero value in the inherited field.
 */
package com.alipay.mobilesecurity.core.model.alipayinside;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class PrepareBindResultPB extends Message {
    public static final String DEFAULT_AUTHURL = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final String DEFAULT_MESSAGE = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_TOKEN = "";
    /**
     * Reuses DEFAULT_SUCCESS, so both defaults are the same Boolean false object.
     */
    public static final Boolean DEFAULT_ISNEEDAUTH = DEFAULT_SUCCESS;
    public static final String DEFAULT_VERIFYID = "";
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_MESSAGE = 3;
    public static final int TAG_VERIFYID = 4;
    public static final int TAG_ISNEEDAUTH = 5;
    public static final int TAG_AUTHURL = 6;
    public static final int TAG_TOKEN = 7;
    @n(tag = 1, type = Datatype.BOOL)
    public Boolean success;
    @n(tag = 2, type = Datatype.STRING)
    public String resultCode;
    @n(tag = 3, type = Datatype.STRING)
    public String message;
    @n(tag = 4, type = Datatype.STRING)
    public String verifyId;
    @n(tag = 5, type = Datatype.BOOL)
    public Boolean isNeedAuth;
    @n(tag = 6, type = Datatype.STRING)
    public String authUrl;
    @n(tag = 7, type = Datatype.STRING)
    public String token;

    /**
     * A null builder leaves all seven fields null.
     */
    public PrepareBindResultPB(PrepareBindResultPB builder) {
        super(builder);
        if (builder != null) {
            this.success = builder.success;
            this.resultCode = builder.resultCode;
            this.message = builder.message;
            this.verifyId = builder.verifyId;
            this.isNeedAuth = builder.isNeedAuth;
            this.authUrl = builder.authUrl;
            this.token = builder.token;
        }
    }

    public PrepareBindResultPB() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PrepareBindResultPB)) {
            return false;
        }
        PrepareBindResultPB other = (PrepareBindResultPB) obj;
        return equals(this.success, other.success) && equals(this.resultCode, other.resultCode)
                && equals(this.message, other.message) && equals(this.verifyId, other.verifyId)
                && equals(this.isNeedAuth, other.isNeedAuth) && equals(this.authUrl, other.authUrl)
                && equals(this.token, other.token);
    }

    /**
     * success and isNeedAuth take Boolean values and the other five fields take Strings. A
     * mismatched type throws ClassCastException, and unknown tags are ignored.
     */
    public PrepareBindResultPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SUCCESS:
                this.success = (Boolean) value;
                break;
            case TAG_RESULTCODE:
                this.resultCode = (String) value;
                break;
            case TAG_MESSAGE:
                this.message = (String) value;
                break;
            case TAG_VERIFYID:
                this.verifyId = (String) value;
                break;
            case TAG_ISNEEDAUTH:
                this.isNeedAuth = (Boolean) value;
                break;
            case TAG_AUTHURL:
                this.authUrl = (String) value;
                break;
            case TAG_TOKEN:
                this.token = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        int cached = this.hashCode;
        if (cached == 0) {
            // After these first two statements, the running value is (((success * 37 + resultCode)
            // * 37 + message) * 37 + verifyId), with null counted as 0.
            int hashCode = (this.success != null ? this.success.hashCode() : 0) * 37;
            hashCode = (((this.message != null ? this.message.hashCode() : 0) + (((this.resultCode != null ? this.resultCode.hashCode() : 0) + hashCode) * 37)) * 37) + (this.verifyId != null ? this.verifyId.hashCode() : 0);
            // Continues with isNeedAuth and authUrl and ends in a multiply by 37, so token can be
            // added with weight 1. The full value is ((((((success * 37 + resultCode) * 37 +
            // message) * 37 + verifyId) * 37 + isNeedAuth) * 37 + authUrl) * 37 + token).
            hashCode = (((this.authUrl != null ? this.authUrl.hashCode() : 0) + (((this.isNeedAuth != null ? this.isNeedAuth.hashCode() : 0) + (hashCode * 37)) * 37)) * 37);
            if (this.token != null) {
                result = this.token.hashCode();
            }
            // With only token = "a" set, the result is 97; with only isNeedAuth = TRUE set, it is
            // 1231 * 1369 = 1685239.
            result += hashCode;
            this.hashCode = result;
        } else {
            result = cached;
        }
        return result;
    }
}
