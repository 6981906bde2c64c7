/*
 * Holds the response to a multi-login list query: a success flag, a result code, a message and a
 * list of MultiLoginInfoPB entries. The list is the only field that goes through the base class's
 * list helpers, both when it is set by tag and when it is copied from another response; the scalar
 * fields are plain assignments. equals and hashCode cover the same four fields, and the hash is
 * cached after its first computation.
 */
package com.alipay.mobilesecurity.core.model.multilogin;

import com.squareup.wire.Message;
import com.squareup.wire.n;

import java.util.Collections;
import java.util.List;

public final class MultiLoginListQueryResPB extends Message {
    
    public static final Boolean DEFAULT_SUCCESS;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_MESSAGE = "";
    /**
     * The default list is the shared empty list from Collections, which cannot be modified.
     */
    public static final List<MultiLoginInfoPB> DEFAULT_MULTILOGININFOLIST;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_MESSAGE = 3;
    public static final int TAG_MULTILOGININFOLIST = 4;
    
    static {
        DEFAULT_SUCCESS = false;
        DEFAULT_MULTILOGININFOLIST = Collections.emptyList();
    }
    
    @n(tag = 1, type = Message.Datatype.BOOL)
    public Boolean success;
    
    @n(tag = 2, type = Message.Datatype.STRING)
    public String resultCode;
    
    @n(tag = 3, type = Message.Datatype.STRING)
    public String message;
    
    @n(tag = 4, label = Message.Label.REPEATED)
    public List<MultiLoginInfoPB> multiLoginInfoList;
    
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MultiLoginListQueryResPB)) {
            return false;
        }
        final MultiLoginListQueryResPB obj = (MultiLoginListQueryResPB)other;
        return this.equals(this.success, obj.success) && this.equals(this.resultCode, obj.resultCode) && this.equals(this.message, obj.message) && this.equals(this.multiLoginInfoList, obj.multiLoginInfoList);
    }
    
    public MultiLoginListQueryResPB fillTagValue(final int tag, final Object value) {
        switch (tag) {
            case TAG_MULTILOGININFOLIST: {
                // The value is passed through immutableCopyOf before it is stored. The raw List
                // cast checks only that value is a List, not the type of its elements.
                this.multiLoginInfoList = immutableCopyOf((List)value);
                break;
            }
            case TAG_MESSAGE: {
                this.message = (String)value;
                break;
            }
            case TAG_RESULTCODE: {
                this.resultCode = (String)value;
                break;
            }
            case TAG_SUCCESS: {
                this.success = (Boolean)value;
                break;
            }
        }
        return this;
    }
    
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            final int n = ((this.success != null) ? this.success.hashCode() : 0) * 37;
            int hashCode;
            if (this.resultCode != null) {
                hashCode = this.resultCode.hashCode();
            }
            else {
                hashCode = 0;
            }
            final int n2 = (n + hashCode) * 37;
            int hashCode2;
            if (this.message != null) {
                hashCode2 = this.message.hashCode();
            }
            else {
                hashCode2 = 0;
            }
            // Unlike the other fields, a null list contributes 1 rather than 0. A response with
            // all four fields null therefore hashes to ((0*37+0)*37+0)*37+1 = 1, and because that
            // is nonzero it is cached.
            result = (n2 + hashCode2) * 37 + ((this.multiLoginInfoList != null) ? this.multiLoginInfoList.hashCode() : 1);
            this.hashCode = result;
        }
        return result;
    }
    
    public MultiLoginListQueryResPB(final MultiLoginListQueryResPB message) {
        super(message);
        if (message == null) {
            return;
        }
        this.success = message.success;
        this.resultCode = message.resultCode;
        this.message = message.message;
        // The scalar references are assigned directly, but the list is routed through
        // Message.copyOf.
        this.multiLoginInfoList = Message.copyOf(message.multiLoginInfoList);
    }
    
    public MultiLoginListQueryResPB() {
    }
}
