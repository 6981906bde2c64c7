/*
 * Runnable that, when run on whichever thread executes it, passes its stored message to
 * CLocalJsApiCallback.debugCrash.
 */
package com.alipay.iot.iotiny.cl;

public final class JsApiDispatchTask implements Runnable {

    final private String message;

    public JsApiDispatchTask(String message) {
        this.message = message;
    }

    @Override
    public final void run() {
        CLocalJsApiCallback.debugCrash(message);
    }
}
