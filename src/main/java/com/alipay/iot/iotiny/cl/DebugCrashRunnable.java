package com.alipay.iot.iotiny.cl;

/**
 * In debug mode, crashes on the main thread with the message of a misused JS API callback.
 */
class DebugCrashRunnable implements Runnable {
    final String message;

    DebugCrashRunnable(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        CLocalJsApiCallback.debugCrash(message);
    }
}
