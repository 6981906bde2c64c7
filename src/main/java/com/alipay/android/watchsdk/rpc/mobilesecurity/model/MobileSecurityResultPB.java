/*
 * Wire protobuf message with a success flag (tag 1), a result code (tag 2) and a message (tag 3).
 * All three are object types, so unset fields read as null.
 */
package com.alipay.android.watchsdk.rpc.mobilesecurity.model;

import com.squareup.wire.Message;
import com.squareup.wire.n;

/**
 * Result of finishBind and unbind.
 */
public final class MobileSecurityResultPB extends Message {

    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_MESSAGE = 3;

    /**
     * A Boolean, not a boolean, so a reader has to treat null as well as false.
     */
    @n(tag = 1, type = Datatype.BOOL)
    public Boolean success;

    @n(tag = 2, type = Datatype.STRING)
    public String resultCode;

    @n(tag = 3, type = Datatype.STRING)
    public String message;

    public MobileSecurityResultPB() {
    }

    /**
     * Copies the three fields; a null source leaves them all null.
     */
    public MobileSecurityResultPB(MobileSecurityResultPB source) {
        super(source);
        if (source == null) {
            return;
        }
        this.success = source.success;
        this.resultCode = source.resultCode;
        this.message = source.message;
    }
}
