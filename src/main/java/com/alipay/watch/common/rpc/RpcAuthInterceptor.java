package com.alipay.watch.common.rpc;

import com.alipay.android.phone.mrpc.core.RpcException;
import com.alipay.android.phone.mrpc.core.y;
import com.alipay.watch.log.WatchLogger;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * The interceptor of normal (not try-out) mode: every call goes to the gateway and its answer or
 * failure reaches the caller unchanged; failures are logged.
 */
public class RpcAuthInterceptor implements y {
    @Override
    public boolean a(Object proxy, ThreadLocal<Object> result, byte[] op, Class<?> interfaceClass, Method method,
                     Object[] params, Annotation annotation, ThreadLocal<Map<String, Object>> ext) throws RpcException {
        return true;
    }

    @Override
    public boolean a(Object proxy, ThreadLocal<Object> result, byte[] op, Class<?> interfaceClass, Method method,
                     Object[] params, RpcException exception, Annotation annotation) throws RpcException {
        WatchLogger.errorWithTagAndThrowable("RpcAuthInterceptor", new String(op), exception);
        return true;
    }

    @Override
    public boolean a(Object proxy, ThreadLocal<Object> result, byte[] op, Class<?> interfaceClass, Method method,
                     Object[] params, Annotation annotation) throws RpcException {
        return true;
    }
}
