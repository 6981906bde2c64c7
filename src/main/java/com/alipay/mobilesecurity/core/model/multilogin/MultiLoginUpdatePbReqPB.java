/*
 * Carries a request to update a device's multi-login state: an apdid, a status given as a plain
 * string (unlike the enum used in MultiLoginInfoPB), a verifyAuth value and a utdid. Fields are
 * set through fillTagValue by tag or copied from another request, and equals and hashCode both
 * cover all four strings.
 */
package com.alipay.mobilesecurity.core.model.multilogin;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class MultiLoginUpdatePbReqPB extends Message {
    
    public static final String DEFAULT_APDID = "";
    
    /**
     * The status travels as a string here, so no set of enum values is enforced on it.
     */
    public static final String DEFAULT_MULTILOGINSTATUS = "";
    
    public static final String DEFAULT_VERIFYAUTH = "";
    
    public static final String DEFAULT_UTDID = "";
    
    public static final int TAG_APDID = 1;
    
    public static final int TAG_MULTILOGINSTATUS = 2;
    
    public static final int TAG_VERIFYAUTH = 3;
    
    public static final int TAG_UTDID = 4;
    
    @n(tag = 1, type = Message.Datatype.STRING)
    public String apdid;
    
    @n(tag = 2, type = Message.Datatype.STRING)
    public String multiLoginStatus;
    
    @n(tag = 3, type = Message.Datatype.STRING)
    public String verifyAuth;
    
    @n(tag = 4, type = Message.Datatype.STRING)
    public String utdid;
    
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MultiLoginUpdatePbReqPB)) {
            return false;
        }
        final MultiLoginUpdatePbReqPB obj = (MultiLoginUpdatePbReqPB)other;
        return this.equals(this.apdid, obj.apdid) && this.equals(this.multiLoginStatus, obj.multiLoginStatus) && this.equals(this.verifyAuth, obj.verifyAuth) && this.equals(this.utdid, obj.utdid);
    }
    
    /**
     * Unknown tags are ignored, and each known tag expects a String; the method returns this for
     * chaining.
     */
    public MultiLoginUpdatePbReqPB fillTagValue(final int tag, final Object value) {
        switch (tag) {
            case TAG_UTDID: {
                this.utdid = (String)value;
                break;
            }
            case TAG_VERIFYAUTH: {
                this.verifyAuth = (String)value;
                break;
            }
            case TAG_MULTILOGINSTATUS: {
                this.multiLoginStatus = (String)value;
                break;
            }
            case TAG_APDID: {
                this.apdid = (String)value;
                break;
            }
        }
        return this;
    }
    
    /**
     * Returns the cached hash when it is nonzero. Otherwise it computes
     * ((apdid*37+status)*37+verifyAuth)*37+utdid, counting null strings as 0, and caches the
     * result.
     */
    public int hashCode() {
        final int n = this.hashCode;
        if (n != 0) {
            return n;
        }
        final int n2 = 0;
        int hashCode;
        if (this.apdid != null) {
            hashCode = this.apdid.hashCode();
        }
        else {
            hashCode = 0;
        }
        final int n3 = hashCode * 37;
        int hashCode2;
        if (this.multiLoginStatus != null) {
            hashCode2 = this.multiLoginStatus.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        final int n4 = (n3 + hashCode2) * 37;
        int hashCode3;
        if (this.verifyAuth != null) {
            hashCode3 = this.verifyAuth.hashCode();
        }
        else {
            hashCode3 = 0;
        }
        // The utdid hash starts from n2, which is 0, so a null utdid adds nothing. With only utdid
        // set and hashing to 7 the result is 7. With every field null the result is 0, which is
        // never treated as cached.
        int hashCode4 = n2;
        if (this.utdid != null) {
            hashCode4 = this.utdid.hashCode();
        }
        final int hashCode5 = n4 + hashCode3;
        this.hashCode = hashCode4 + hashCode5 * 37;
        return this.hashCode;
    }
    
    public MultiLoginUpdatePbReqPB(final MultiLoginUpdatePbReqPB message) {
        super(message);
        if (message == null) {
            return;
        }
        this.apdid = message.apdid;
        this.multiLoginStatus = message.multiLoginStatus;
        this.verifyAuth = message.verifyAuth;
        this.utdid = message.utdid;
    }
    
    /**
     * All four fields start null here; the DEFAULT_ constants are not applied.
     */
    public MultiLoginUpdatePbReqPB() {
        this.apdid = null;
        this.multiLoginStatus = null;
        this.verifyAuth = null;
        this.utdid = null;
    }
}
