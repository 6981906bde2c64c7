/*
 * Holds a two-string Wire protobuf message: an auth token and a scope. Fields are public and can
 * be set directly, copied by the copy constructor, or filled tag by tag through fillTagValue using
 * the TAG constants, which match the @n tags. equals compares both fields, and hashCode combines
 * them and caches the result in the hashCode field inherited from Message.
 */
package com.alipay.mobilesecurity.core.model.auth.req;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class AuthOperateRequestPB extends Message {

    public static final String DEFAULT_AUTHTOKEN = "";
    public static final String DEFAULT_SCOPE = "";
    public static final int TAG_AUTHTOKEN = 1;
    public static final int TAG_SCOPE = 2;

    @n(tag = 1, type = Message.Datatype.STRING)
    public String authToken;

    @n(tag = 2, type = Message.Datatype.STRING)
    public String scope;

    public AuthOperateRequestPB() {
    }

    /**
     * A null source leaves both fields null. super(that) still runs first.
     */
    public AuthOperateRequestPB(final AuthOperateRequestPB that) {
        super(that);
        if (that == null) {
            return;
        }
        this.authToken = that.authToken;
        this.scope = that.scope;
    }

    public boolean equals(final Object o) {
        Label_0045: {
            if (o != this) {
                if (!(o instanceof AuthOperateRequestPB)) {
                    return false;
                }
                final AuthOperateRequestPB authOperateRequestPB = (AuthOperateRequestPB) o;
                if (this.equals(this.authToken, authOperateRequestPB.authToken) && this.equals(this.scope, authOperateRequestPB.scope)) {
                    break Label_0045;
                }
                return false;
            }

        }
        return true;
    }

    /**
     * Unknown tags change nothing. A value of the wrong type throws ClassCastException. Returns
     * this so calls can be chained.
     */
    public AuthOperateRequestPB fillTagValue(final int tag, final Object value) {
        switch (tag) {
            default: {
                break;
            }
            case TAG_AUTHTOKEN: {
                this.authToken = (String) value;
                break;
            }
            case TAG_SCOPE: {
                this.scope = (String) value;
                break;
            }
        }
        return this;
    }

    public int hashCode() {
        int hashCode;
        // Zero means not yet computed. If both fields are null the result is 0*37+0 = 0, so it is
        // recomputed on every call. With authToken "a" (hash 97) and scope null the result is
        // 97*37 = 3589. Nothing here clears the cache, so fields changed after the first call
        // leave a stale value.
        if ((hashCode = this.hashCode) == 0) {
            int hashCode2;
            if (this.authToken != null) {
                hashCode2 = this.authToken.hashCode();
            } else {
                hashCode2 = 0;
            }
            int hashCode3;
            if (this.scope != null) {
                hashCode3 = this.scope.hashCode();
            } else {
                hashCode3 = 0;
            }
            this.hashCode = hashCode2 * 37 + hashCode3;
            hashCode = this.hashCode;
        }
        return hashCode;
    }
}
