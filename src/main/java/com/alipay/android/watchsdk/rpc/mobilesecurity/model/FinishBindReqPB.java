/*
 * Carries a single token string under tag 1 as a Wire message. It is filled either by copying
 * another request or through fillTagValue, and both equality and hash depend on that token alone.
 */
package com.alipay.android.watchsdk.rpc.mobilesecurity.model;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class FinishBindReqPB extends Message {

    public static final String DEFAULT_TOKEN = "";
    public static final int TAG_TOKEN = 1;
    @n(tag = 1, type = Datatype.STRING)
    public String token;

    public FinishBindReqPB() {
    }

    public FinishBindReqPB(FinishBindReqPB finishBindReqPB) {
        super(finishBindReqPB);
        if (finishBindReqPB == null) {
            return;
        }
        this.token = finishBindReqPB.token;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FinishBindReqPB)) {
            return false;
        }
        FinishBindReqPB finishBindReqPB = (FinishBindReqPB) o;
        return equals(this.token, finishBindReqPB.token);
    }

    /**
     * Only TAG_TOKEN is honoured; any other tag leaves the instance unchanged, and a non-String
     * value throws ClassCastException.
     */
    public FinishBindReqPB fillTagValue(int tag, Object value) {
        if (tag == TAG_TOKEN) {
            this.token = (String) value;
        }
        return this;
    }

    @Override
    public int hashCode() {
        // A null token hashes to 0, which leaves the cache looking unset, so the hash is
        // recomputed on every call.
        if (hashCode == 0) {
            hashCode = token != null ? token.hashCode() : 0;
        }
        return hashCode;
    }
}
