/*
 * Checked exception for BLE protocol errors, built from a message or a wrapped cause.
 */
package com.alipay.android.watchsdk.ble.ex;

public class BLEProtocolException extends Exception {

    public BLEProtocolException(String msg) {
        super(msg);
    }

    public BLEProtocolException(Throwable throwable) {
        super(throwable);
    }
}
