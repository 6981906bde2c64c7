/*
 * Wire protobuf message holding one string key/value pair, with tags 1 and 2, used as an entry of
 * MapStringString.
 */
package com.alipay.android.watchsdk.rpc.mobilesecurity.model;

import com.squareup.wire.Message;
import com.squareup.wire.n;

/**
 * One key/value pair of MapStringString.
 */
public final class EntryStringString extends Message {

    public static final int TAG_KEY = 1;
    public static final int TAG_VALUE = 2;

    @n(tag = 1, type = Datatype.STRING)
    public String key;

    @n(tag = 2, type = Datatype.STRING)
    public String value;

    public EntryStringString() {
    }

    /**
     * Copy constructor: a null source gives an empty entry, and both strings are shared with the
     * source.
     */
    public EntryStringString(EntryStringString source) {
        super(source);
        if (source == null) {
            return;
        }
        this.key = source.key;
        this.value = source.value;
    }
}
