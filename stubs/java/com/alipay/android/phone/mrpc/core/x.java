// Replaces the mrpc client's interceptor registry (outside code): one interceptor per annotation
// class; a call through a facade proxy (z) runs the interceptors of the annotations its method
// carries. Registering again replaces; null removes.
package com.alipay.android.phone.mrpc.core;

import java.lang.annotation.Annotation;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class x {
    static final Map<Class<? extends Annotation>, y> INTERCEPTORS = new ConcurrentHashMap<>();

    public static void a(Class<? extends Annotation> annotation, y interceptor) {
        if (interceptor == null) {
            INTERCEPTORS.remove(annotation);
        } else {
            INTERCEPTORS.put(annotation, interceptor);
        }
    }
}
