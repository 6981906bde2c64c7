/*
 * A request message carrying a user id (tag 1) and a tid (tag 2), with a copy constructor, field
 * filling by tag, field-wise equality and a cached hash.
 */
package com.alipay.android.watchsdk.rpc.mobilesecurity.model;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class UnbindReqPB extends Message {

    public static final String DEFAULT_TID = "";
    public static final String DEFAULT_USERID = "";
    public static final int TAG_TID = 2;
    public static final int TAG_USERID = 1;

    @n(tag = 1, type = Message.Datatype.STRING)
    public String userId;

    @n(tag = 2, type = Message.Datatype.STRING)
    public String tid;

    public UnbindReqPB() {
        super();
    }

    public UnbindReqPB(UnbindReqPB unbindReqPB) {
        super(unbindReqPB);
        if (unbindReqPB != null) {
            this.userId = unbindReqPB.userId;
            this.tid = unbindReqPB.tid;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof UnbindReqPB)) {
            return false;
        }
        UnbindReqPB unbindReqPB = (UnbindReqPB) obj;
        return equals(this.userId, unbindReqPB.userId) && equals(this.tid, unbindReqPB.tid);
    }

    /**
     * Tag 1 sets userId, tag 2 sets tid, and any other tag is ignored. The value is cast to
     * String, so another type throws ClassCastException. Returns this for chaining.
     */
    public UnbindReqPB fillTagValue(int tag, Object value) {
        if (tag != TAG_USERID) {
            if (tag == TAG_TID) {
                this.tid = (String) value;
            }
        } else {
            this.userId = (String) value;
        }
        return this;
    }

    public int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        String userId = this.userId;
        // The hash is userId's hash times 37 plus tid's hash, with a null field counting as 0. For
        // userId "a" (97) and tid "b" (98) that gives 97 * 37 + 98 = 3687, which is then cached.
        int hashCode = (userId != null ? userId.hashCode() : 0) * 37;
        String tid = this.tid;
        int hashCode2 = hashCode + (tid != null ? tid.hashCode() : 0);
        this.hashCode = hashCode2;
        return hashCode2;
    }
}
