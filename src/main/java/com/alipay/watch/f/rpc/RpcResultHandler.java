/*
 * Implements the three hooks of the y interface so that a subclass can supply an RPC call's result
 * from a template. The hook that takes an annotation and an ext map reaches into the proxy's
 * invocation handler. The exception hook does nothing. The remaining hook passes the method's
 * RpcAction value through resolveTemplate and parses the JSON it gets back into the result
 * ThreadLocal. Each hook returns true.
 */
package com.alipay.watch.f.rpc;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.mrpc.core.RpcException;
import com.alipay.android.phone.mrpc.core.y;
import com.alipay.android.phone.mrpc.core.z;
import gateway.client.framework.service.annotation.rpc.RpcAction;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;

public abstract class RpcResultHandler implements y {

  @Override
  public boolean a(Object proxy, ThreadLocal<Object> result, byte[] op,
                   Class<?> interfaceClass, Method method,
                   Object[] params, Annotation annotation,
                   ThreadLocal<Map<String, Object>> ext) throws
    RpcException {
    // Any Throwable here is swallowed, so the hook still returns true. This covers a proxy that is
    // not a Proxy instance and a handler that is not a z.
    try {
      z handler = (z) Proxy
        .getInvocationHandler(proxy);
      handler.a().a((byte) 1);
    } catch (Throwable t) {
    }
    return true;
  }

  @Override
  public boolean a(Object proxy, ThreadLocal<Object> result, byte[] op,
                   Class<?> interfaceClass, Method method,
                   Object[] params, RpcException exception,
                   Annotation annotation) throws RpcException {
    return true;
  }

  // 根据注解值生成结果json，不为空时作为返回值
  @Override
  public boolean a(Object proxy, ThreadLocal<Object> result, byte[] op,
                   Class<?> interfaceClass, Method method,
                   Object[] params, Annotation annotation) throws RpcException {
    // The method must carry RpcAction. Without it, action is null and the next line throws a
    // NullPointerException.
    RpcAction action = method.getAnnotation(RpcAction.class);
    String template = action.value();
    String json = resolveTemplate(template, params);
    // A null or empty string from resolveTemplate leaves result unset. Any other string is parsed
    // by fastjson into the method's declared return type.
    if (!TextUtils.isEmpty(json)) {
      result.set(JSON.parseObject(json, method.getReturnType()));
    }
    return true;
  }

  /**
   * Subclasses build a JSON string from the annotation value and the call arguments, or return
   * empty to leave the result unset.
   */
  protected abstract String resolveTemplate(String value, Object[] params);
}
