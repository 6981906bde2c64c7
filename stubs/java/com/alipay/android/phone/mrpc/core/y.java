// Replaces the mrpc client's interceptor interface (outside code). op = the operation type (UTF-8),
// result = the call's result slot: a value set there is what the facade method returns.
package com.alipay.android.phone.mrpc.core;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Map;

public interface y {
    /** Before the call; false skips the gateway and the later hooks (the result slot is returned). */
    boolean a(Object proxy, ThreadLocal<Object> result, byte[] op, Class<?> interfaceClass, Method method,
              Object[] params, Annotation annotation, ThreadLocal<Map<String, Object>> ext) throws RpcException;

    /** On a failed call; true lets the exception go on to the caller, false swallows it. */
    boolean a(Object proxy, ThreadLocal<Object> result, byte[] op, Class<?> interfaceClass, Method method,
              Object[] params, RpcException exception, Annotation annotation) throws RpcException;

    /** After the call; may replace the result. */
    boolean a(Object proxy, ThreadLocal<Object> result, byte[] op, Class<?> interfaceClass, Method method,
              Object[] params, Annotation annotation) throws RpcException;
}
