/*
 * A request message carrying one token string, with a copy constructor, field filling by tag,
 * value equality and a cached hash over that single field.
 */
package com.alipay.android.watchsdk.rpc.mobilesecurity.model;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class QueryBindReqPB extends Message {

    public static final String DEFAULT_TOKEN = "";
    public static final int TAG_TOKEN = 1;

    @n(tag = 1, type = Message.Datatype.STRING)
    public String token;

    public QueryBindReqPB() {
        super();
    }

    public QueryBindReqPB(QueryBindReqPB queryBindReqPB) {
        super(queryBindReqPB);
        if (queryBindReqPB != null) {
            this.token = queryBindReqPB.token;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QueryBindReqPB)) {
            return false;
        }
        return equals(this.token, ((QueryBindReqPB) obj).token);
    }

    /**
     * Tag 1 stores value as the token, and a value that is not a String throws ClassCastException.
     * Any other tag is ignored, and the method returns this so calls can be chained.
     */
    public QueryBindReqPB fillTagValue(int tag, Object value) {
        if (tag == TAG_TOKEN) {
            this.token = (String) value;
        }
        return this;
    }

    /**
     * The hash is the token's String hash, or 0 when the token is null. A result of 0, as for an
     * empty token, is never treated as cached and is recomputed on each call.
     */
    public int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        String token = this.token;
        int hashCode = token != null ? token.hashCode() : 0;
        this.hashCode = hashCode;
        return hashCode;
    }
}
