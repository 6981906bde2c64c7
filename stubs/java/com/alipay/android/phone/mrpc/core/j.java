// Replaces the mrpc client's service factory (outside code): a java.lang.reflect.Proxy per facade
// interface, handled by z; a(proxy) gives the proxy's handler (headers: a(proxy).a(Map)).
package com.alipay.android.phone.mrpc.core;

import android.content.Context;

import java.lang.reflect.Proxy;

public class j {
    private final F config;

    public j(Context context, F config) {
        this.config = config;
    }

    @SuppressWarnings("unchecked")
    public <T> T a(Class<T> facade, F config) {
        F c = config != null ? config : this.config;
        return (T) Proxy.newProxyInstance(facade.getClassLoader(), new Class<?>[]{facade}, new z(facade, c));
    }

    public z a(Object proxy) {
        return (z) Proxy.getInvocationHandler(proxy);
    }
}
