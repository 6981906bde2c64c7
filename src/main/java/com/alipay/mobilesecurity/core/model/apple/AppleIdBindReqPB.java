/*
 * Wire request message carrying an identity token, a token, an action string and a MapStringString
 * of extra parameters. fillTagValue sets fields one tag at a time, and the copy constructor takes
 * all four at once. equals and hashCode walk the same four fields in tag order 1 to 4, and the
 * hash is cached in the inherited hashCode field.
 */
package com.alipay.mobilesecurity.core.model.apple;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class AppleIdBindReqPB extends Message {

    public static final String DEFAULT_ACTION = "";

    public static final String DEFAULT_IDENTITYTOKEN = "";

    public static final String DEFAULT_TOKEN = "";

    /**
     * Tag numbers matched by fillTagValue and by the annotations on the fields of the same names.
     */
    public static final int TAG_ACTION = 3;

    public static final int TAG_EXTERNPARAMS = 4;

    public static final int TAG_IDENTITYTOKEN = 1;

    public static final int TAG_TOKEN = 2;

    @n(tag = 3, type = Datatype.STRING)
    public String action;

    @n(tag = 4)
    public MapStringString externParams;

    @n(tag = 1, type = Datatype.STRING)
    public String identityToken;

    @n(tag = 2, type = Datatype.STRING)
    public String token;

    public AppleIdBindReqPB() {
    }

    /**
     * Copies the four fields, or none for a null source. externParams ends up as the same
     * MapStringString object in both messages.
     */
    public AppleIdBindReqPB(AppleIdBindReqPB source) {
        super(source);
        if (source == null) {
            return;
        }
        this.identityToken = source.identityToken;
        this.token = source.token;
        this.action = source.action;
        this.externParams = source.externParams;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof AppleIdBindReqPB)) {
            AppleIdBindReqPB pb = (AppleIdBindReqPB) obj;
            // All four fields must match under the inherited two-argument equals for the result to
            // be true.
            return !equals(this.identityToken, pb.identityToken) || !equals(this.token, pb.token) || !equals(this.action, pb.action)
                    || !equals(this.externParams, pb.externParams) ? false : true;

        }
        return false;
    }

    /**
     * Sets the field named by the tag and returns this. An unknown tag is a no-op, and a value of
     * the wrong type fails the cast with ClassCastException.
     */
    public AppleIdBindReqPB fillTagValue(int tag, Object fieldValue) {
        switch (tag) {
            case TAG_IDENTITYTOKEN:
                this.identityToken = ((String) fieldValue);
                break;
            case TAG_TOKEN:
                this.token = ((String) fieldValue);
                break;
            case TAG_ACTION:
                this.action = ((String) fieldValue);
                break;
            case TAG_EXTERNPARAMS:
                this.externParams = ((MapStringString) fieldValue);
        }
        return this;
    }

    public int hashCode() {
        // A cached 0 means the hash is not computed yet. Null fields add 0, and the total is
        // multiplied by 37 between fields in tag order. Example: if identityToken hashes to t and
        // the rest are null, the result is t*37^3. If all fields are null it stays 0 and is
        // recomputed on each call.
        int j = this.hashCode;
        if (j == 0) {
            int k;
            if (this.identityToken != null) {
                j = this.identityToken.hashCode();
            } else {
                j = 0;
            }
            j *= 37;
            if (this.token != null) {
                k = this.token.hashCode();
            } else {
                k = 0;
            }
            k = (j + k) * 37;
            if (this.action != null) {
                j = this.action.hashCode();
            } else {
                j = 0;
            }
            j = k + j;
            j *= 37;
            if (this.externParams != null) {
                k = this.externParams.hashCode();
            } else {
                k = 0;
            }
            j += k;
            this.hashCode = j;
        }
        return j;
    }
}
