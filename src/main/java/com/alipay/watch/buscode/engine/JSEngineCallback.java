/*
 * Receives the outcome of a callJSMethod call: a result string on completion or the throwable on
 * failure.
 */
package com.alipay.watch.buscode.engine;

public interface JSEngineCallback {
    void onComplete(String result);

    void onError(Throwable th);
}
