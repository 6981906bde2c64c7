/*
 * Creates script engines by reflection: loads the class named in a JSEngineType, calls its
 * no-argument constructor and casts the object to IJSEngine. The no-argument getEngine uses
 * DUKTAPE.
 */
package com.alipay.watch.buscode.engine;

public class JSEngineFactory {
    public static IJSEngine getEngine() throws Throwable {
        return getEngine(JSEngineType.DUKTAPE);
    }

    public static IJSEngine getEngine(JSEngineType type) throws Throwable {
        // Load or construction failures, and a class that does not implement IJSEngine, reach the
        // caller as thrown exceptions.
        Class clazz = Class.forName(type.clazz);

        Object engine = clazz.newInstance();
        return (IJSEngine) engine;
    }
}
