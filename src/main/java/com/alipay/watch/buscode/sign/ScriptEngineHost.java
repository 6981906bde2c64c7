/*
 * Builds the script engine in its constructor by running ScriptEngineInitTask directly on the
 * caller's thread. genCode turns an asynchronous script call into a blocking one that returns the
 * code or throws. destroy tears the engine down through ScriptEngineDestroyTask.
 */
package com.alipay.watch.buscode.sign;

import com.alipay.watch.buscode.engine.IJSEngine;
import com.alipay.watch.buscode.engine.JSEngineCallback;
import com.alipay.watch.buscode.model.ScriptGenCodeException;

import org.json.alipay.JSONObject;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Holds the DPE script engine that makes script-type codes; without an engine no code is made. */
public class ScriptEngineHost {
    static final String TAG = "ScriptEngineHost";
    IJSEngine engine;

    public ScriptEngineHost() {
        new ScriptEngineInitTask(this).run();
    }

    /** Runs the script method and waits up to 3 s for its code. */
    public String genCode(String method, JSONObject args) throws ScriptGenCodeException {
        // A missing or unprepared engine fails at once instead of waiting.
        if (engine == null || !engine.hasPrepared()) {
            throw new ScriptGenCodeException();
        }
        // A one-element array lets the callback, which may run on another thread, hand the code
        // back.
        final String[] result = new String[1];
        final CountDownLatch done = new CountDownLatch(1);
        engine.callJSMethod(method, args, new JSEngineCallback() {
            public void onComplete(String code) {
                result[0] = code;
                done.countDown();
            }

            public void onError(Throwable th) {
                done.countDown();
            }
        });
        try {
            // The wait is bounded. After 3 s without onComplete or onError, the method goes on and
            // throws, even if the engine answers later.
            done.await(3, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // The interrupt flag is restored, and the method still throws unless a code had
            // already arrived.
            Thread.currentThread().interrupt();
        }
        // onError, a timeout, an interrupt before the answer and a null code all end here as
        // ScriptGenCodeException.
        if (result[0] == null) {
            throw new ScriptGenCodeException();
        }
        return result[0];
    }

    public void destroy() {
        new ScriptEngineDestroyTask(this).run();
    }
}
