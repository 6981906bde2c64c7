/*
 * Carries a single apdidToken string as the request for a multi-login list query. equals and
 * hashCode read only that field, and fillTagValue sets it for tag 1 and ignores any other tag.
 */
package com.alipay.mobilesecurity.core.model.multilogin;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class MultiLoginListQueryReqPB extends Message {
    
    public static final String DEFAULT_APDIDTOKEN = "";
    public static final int TAG_APDIDTOKEN = 1;
    
    @n(tag = 1, type = Message.Datatype.STRING)
    public String apdidToken;
    
    public MultiLoginListQueryReqPB(final MultiLoginListQueryReqPB message) {
        super(message);
        if (message == null) {
            return;
        }
        this.apdidToken = message.apdidToken;
    }
    
    public boolean equals(final Object other) {
        return other == this || (other instanceof MultiLoginListQueryReqPB && this.equals(this.apdidToken, ((MultiLoginListQueryReqPB)other).apdidToken));
    }
    
    public MultiLoginListQueryReqPB fillTagValue(final int tag, final Object value) {
        if (tag == TAG_APDIDTOKEN) {
            this.apdidToken = (String)value;
        }
        return this;
    }
    
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // With a null token the hash is 0, which is also the not-yet-computed marker, so it is
            // recomputed on each call.
            result = ((this.apdidToken != null) ? this.apdidToken.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
    
    public MultiLoginListQueryReqPB() {
        this.apdidToken = null;
    }
}
