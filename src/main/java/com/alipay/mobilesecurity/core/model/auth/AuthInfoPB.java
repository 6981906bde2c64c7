/*
 * Wire message with five string fields (authId, title, targetLogo, content and authType) under
 * tags 1 to 5; authId and authType match the two fields of AuthReq. Decoded values arrive through
 * fillTagValue one tag at a time, and the copy constructor carries all five over. equals and
 * hashCode walk the fields in tag order, and the hash is cached in the inherited hashCode field.
 */
package com.alipay.mobilesecurity.core.model.auth;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class AuthInfoPB extends Message {

    public static final String DEFAULT_AUTHID = "";
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_TARGETLOGO = "";
    public static final String DEFAULT_CONTENT = "";
    public static final String DEFAULT_AUTHTYPE = "";

    public static final int TAG_AUTHID = 1;
    public static final int TAG_TITLE = 2;
    public static final int TAG_TARGETLOGO = 3;
    public static final int TAG_CONTENT = 4;
    public static final int TAG_AUTHTYPE = 5;

    /**
     * The annotations use the TAG_ constants instead of literals, so renumbering a constant moves
     * the annotation and the fillTagValue case together.
     */
    @n(tag = TAG_AUTHID, type = Datatype.STRING)
    public String authId;

    @n(tag = TAG_TITLE, type = Datatype.STRING)
    public String title;

    @n(tag = TAG_TARGETLOGO, type = Datatype.STRING)
    public String targetLogo;

    @n(tag = TAG_CONTENT, type = Datatype.STRING)
    public String content;

    @n(tag = TAG_AUTHTYPE, type = Datatype.STRING)
    public String authType;

    public AuthInfoPB() {
    }

    /**
     * With a null source the new message keeps all five fields null.
     */
    public AuthInfoPB(AuthInfoPB builder) {
        super(builder);
        if (builder == null) {
            return;
        }
        this.authId = builder.authId;
        this.title = builder.title;
        this.targetLogo = builder.targetLogo;
        this.content = builder.content;
        this.authType = builder.authType;
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof AuthInfoPB)) {
            return false;
        }
        AuthInfoPB authInfoPB = (AuthInfoPB) object;
        return equals(this.authId, authInfoPB.authId) &&
               equals(this.title, authInfoPB.title) &&
               equals(this.targetLogo, authInfoPB.targetLogo) &&
               equals(this.content, authInfoPB.content) &&
               equals(this.authType, authInfoPB.authType);
    }

    /**
     * A tag outside 1 to 5 matches no case and is ignored. A value that is not a String throws
     * ClassCastException, and a null value clears the field.
     */
    public final AuthInfoPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_AUTHID:
                this.authId = (String) value;
                break;
            case TAG_TITLE:
                this.title = (String) value;
                break;
            case TAG_TARGETLOGO:
                this.targetLogo = (String) value;
                break;
            case TAG_CONTENT:
                this.content = (String) value;
                break;
            case TAG_AUTHTYPE:
                this.authType = (String) value;
                break;
        }
        return this;
    }

    /**
     * Zero means not yet computed. Example: authId "a" (hash 97) with the rest null gives 97 times
     * 37 to the fourth power, 181793617. An all-null message hashes to 0 and is recomputed on
     * every call.
     */
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.authId != null ? this.authId.hashCode() : 0;
            result = result * 37 + (this.title != null ? this.title.hashCode() : 0);
            result = result * 37 + (this.targetLogo != null ? this.targetLogo.hashCode() : 0);
            result = result * 37 + (this.content != null ? this.content.hashCode() : 0);
            result = result * 37 + (this.authType != null ? this.authType.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
