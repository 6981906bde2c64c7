/*
 * Wire message carrying one string, envData, as tag 1 of a request. It is filled directly, by the
 * copy constructor or by tag through fillTagValue, and equals and hashCode look only at envData.
 */
package com.alipay.mobilesecurity.core.model.authcenter;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class AuthGuideQueryReqPB extends Message {
    public static final String DEFAULT_ENVDATA = "";
    public static final int TAG_ENVDATA = 1;

    @n(tag = 1, type = Datatype.STRING)
    public String envData;

    public AuthGuideQueryReqPB(AuthGuideQueryReqPB authGuideQueryReqPB) {
        super((Message) authGuideQueryReqPB);
        if (authGuideQueryReqPB != null) {
            this.envData = authGuideQueryReqPB.envData;
        }
    }

    /**
     * Any tag other than 1 is ignored and this is returned; a non-String value for tag 1 throws
     * ClassCastException.
     */
    public final AuthGuideQueryReqPB fillTagValue(int tag, Object value) {
        if (tag == TAG_ENVDATA) {
            this.envData = (String) value;
        }
        return this;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AuthGuideQueryReqPB)) {
            return false;
        }
        return equals(this.envData, ((AuthGuideQueryReqPB) obj).envData);
    }

    public final int hashCode() {
        // A stored 0 means not yet computed, so a null envData (hash 0) is recomputed on every
        // call.
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        String envData = this.envData;
        int hashCode = envData != null ? envData.hashCode() : 0;
        this.hashCode = hashCode;
        return hashCode;
    }

    public AuthGuideQueryReqPB() {
    }
}
