/*
 * Wire message holding a query result: a success flag, a result code, a message, a URL and a
 * nested string-to-string map of parameters under tags 1 to 5. Values arrive one field at a time
 * through fillTagValue, or are taken over from another instance by the copy constructor. equals
 * and hashCode read all five fields, and hashCode keeps its result in the inherited hashCode
 * field.
 */
package com.alipay.mobilesecurity.core.model.authcenter;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class AuthGuideQueryResPB extends Message {
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(true);
    public static final String DEFAULT_MESSAGE = "";
    public static final String DEFAULT_RESULTCODE = "200";
    public static final String DEFAULT_URL = "";
    public static final int TAG_MESSAGE = 3;
    public static final int TAG_PARAMS = 5;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_URL = 4;

    @n(tag = 3, type = Datatype.STRING)
    public String message;

    @n(tag = 5)
    public MapStringString params;
    @n(tag = 2, type = Datatype.STRING)
    public String resultCode;
    @n(tag = 1, type = Datatype.BOOL)
    public Boolean success;
    @n(tag = 4, type = Datatype.STRING)
    public String url;

    /**
     * References are copied, not contents, so the new instance shares the same params map object
     * as the source; with a null source no field is assigned here.
     */
    public AuthGuideQueryResPB(AuthGuideQueryResPB authGuideQueryResPB) {
        super((Message) authGuideQueryResPB);
        if (authGuideQueryResPB != null) {
            this.success = authGuideQueryResPB.success;
            this.resultCode = authGuideQueryResPB.resultCode;
            this.message = authGuideQueryResPB.message;
            this.url = authGuideQueryResPB.url;
            this.params = authGuideQueryResPB.params;
        }
    }

    /**
     * Dispatches on the wire tag; unmatched tags fall through the switch untouched, and a value of
     * the wrong type for a matched tag throws ClassCastException.
     */
    public final AuthGuideQueryResPB fillTagValue(int tag, Object value) {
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
            case TAG_URL:
                this.url = (String) value;
                break;
            case TAG_PARAMS:
                this.params = (MapStringString) value;
                break;
        }
        return this;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AuthGuideQueryResPB)) {
            return false;
        }
        AuthGuideQueryResPB authGuideQueryResPB = (AuthGuideQueryResPB) obj;
        // Stops at the first differing field, checked in tag order 1, 2, 3, 4, 5.
        if (!equals(this.success, authGuideQueryResPB.success) || !equals(this.resultCode, authGuideQueryResPB.resultCode) || !equals(this.message, authGuideQueryResPB.message) || !equals(this.url, authGuideQueryResPB.url) || !equals(this.params, authGuideQueryResPB.params)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int successHash;
        int cached = this.hashCode;
        // Zero is treated as not yet cached, so a message whose fields are all null is rehashed on
        // each call.
        if (cached != 0) {
            return cached;
        }
        Boolean success = this.success;
        int paramsHash = 0;
        if (success != null) {
            successHash = success.hashCode();
        } else {
            successHash = 0;
        }
        // Fields fold as (((success*37+resultCode)*37+message)*37+url)*37+params in int
        // arithmetic; e.g. success TRUE (1231) with the rest null gives 1231*1874161, which wraps
        // to -1987875105.
        int result = successHash * 37;
        String resultCode = this.resultCode;
        int hashCode = (result + (resultCode != null ? resultCode.hashCode() : 0)) * 37;
        String message = this.message;
        int hashCode2 = (hashCode + (message != null ? message.hashCode() : 0)) * 37;
        String url = this.url;
        int hashCode3 = (hashCode2 + (url != null ? url.hashCode() : 0)) * 37;
        MapStringString params = this.params;
        if (params != null) {
            paramsHash = params.hashCode();
        }
        int total = hashCode3 + paramsHash;
        this.hashCode = total;
        return total;
    }

    public AuthGuideQueryResPB() {
    }
}
