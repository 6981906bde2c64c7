/*
 * Pairs each engine type with a short name and the implementation class name that JSEngineFactory
 * loads. DUKTAPE is the only constant.
 */
package com.alipay.watch.buscode.engine;

public enum JSEngineType {
    DUKTAPE("duktape", "com.alipay.android.phone.wallet.buscodedpe.JsDuktapeEngineImpl");

    JSEngineType(String name, String clazz) {
        this.name = name;
        this.clazz = clazz;
    }

    String name;
    /**
     * Must name a class with an accessible no-argument constructor that implements IJSEngine, or
     * the factory throws.
     */
    String clazz;
}
