/*
 * Wire message counterpart of AuthAgreement, holding the same four string fields (name, link,
 * downLink and content) under tags 1 to 4. fillTagValue sets one field per tag, and the copy
 * constructor takes all four from another instance. equals and hashCode both walk the fields in
 * tag order, and the hash is cached in the inherited hashCode field after the first computation.
 */
package com.alipay.mobilesecurity.core.model.auth;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class AuthAgreementPB extends Message {

    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_LINK = "";
    public static final String DEFAULT_DOWNLINK = "";
    public static final String DEFAULT_CONTENT = "";

    /**
     * Each tag must match both its field annotation and its fillTagValue case, or that field is
     * never filled.
     */
    public static final int TAG_NAME = 1;
    public static final int TAG_LINK = 2;
    public static final int TAG_DOWNLINK = 3;
    public static final int TAG_CONTENT = 4;

    @n(tag = 1, type = Datatype.STRING)
    public String name;

    @n(tag = 2, type = Datatype.STRING)
    public String link;

    @n(tag = 3, type = Datatype.STRING)
    public String downLink;

    @n(tag = 4, type = Datatype.STRING)
    public String content;

    public AuthAgreementPB() {
    }

    /**
     * A null source returns after super(builder) and leaves every field null.
     */
    public AuthAgreementPB(AuthAgreementPB builder) {
        super(builder);
        if (builder == null) {
            return;
        }
        this.name = builder.name;
        this.link = builder.link;
        this.downLink = builder.downLink;
        this.content = builder.content;
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof AuthAgreementPB)) {
            return false;
        }
        AuthAgreementPB authAgreementPB = (AuthAgreementPB) object;
        return equals(this.name, authAgreementPB.name) &&
               equals(this.link, authAgreementPB.link) &&
               equals(this.downLink, authAgreementPB.downLink) &&
               equals(this.content, authAgreementPB.content);
    }

    /**
     * Unknown tags fall through and leave the message unchanged. Returning this lets decoded
     * values be applied one after another, and a non-String value throws ClassCastException.
     */
    public final AuthAgreementPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_NAME:
                this.name = (String) value;
                break;
            case TAG_LINK:
                this.link = (String) value;
                break;
            case TAG_DOWNLINK:
                this.downLink = (String) value;
                break;
            case TAG_CONTENT:
                this.content = (String) value;
                break;
        }
        return this;
    }

    /**
     * Zero marks a hash not yet computed. Example: name "a" (hash 97) with the rest null gives
     * 97*37*37*37 = 4913341. If all four fields are null the result is 0, so it is recomputed on
     * every call.
     */
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.name != null ? this.name.hashCode() : 0;
            result = result * 37 + (this.link != null ? this.link.hashCode() : 0);
            result = result * 37 + (this.downLink != null ? this.downLink.hashCode() : 0);
            result = result * 37 + (this.content != null ? this.content.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
