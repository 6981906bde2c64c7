/*
 * Eager singleton built on BaseResult, with a private constructor so no other instances exist;
 * noop does nothing.
 */
package com.alipay.watch.fallback;

public class InterceptorRegistry extends BaseResult {

    private static final InterceptorRegistry instance = new InterceptorRegistry();

    public static InterceptorRegistry getInstance() {
        return instance;
    }

    private InterceptorRegistry() {
    }

    public void noop() {

    }
}
