/*
 * Lists the multi-login states, each with a fixed integer from 0 to 3 that getValue returns. INIT
 * is MultiLoginInfoPB's declared default.
 */
package com.alipay.mobilesecurity.core.model.multilogin;

import com.squareup.wire.m;

public enum MultiLoginStatusEnumPB implements m
{
    INIT(0), 
    OPEN(1), 
    SUBJECTIVE_CLOSE(2), 
    PASSIVE_CLOSE(3);
    
    private final int value;
    
    private MultiLoginStatusEnumPB(final int n) {
        this.value = n;
    }
    
    @Override
    public int getValue() {
        return this.value;
    }
}
