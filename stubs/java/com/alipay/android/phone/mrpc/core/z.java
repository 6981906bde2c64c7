// Replaces the mrpc client's facade call handler (outside code). A call runs the interceptors (x)
// of the method's annotations: pre, then the gateway call unless a result is set or the call
// context is in local mode (a((byte) 1): the interceptors answer), exception hooks on failure,
// post. The gateway call is an HTTP POST to the URL from F: header Operation-Type = the RpcAction
// value, the arguments as a JSON array; the reply {"resultStatus":1000,"result":<json>} gives the
// result, parsed into the method's return type; another resultStatus or HTTP status -> RpcException.
package com.alipay.android.phone.mrpc.core;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import gateway.client.framework.service.annotation.rpc.RpcAction;
import sdk.gateway.facade.rpc.simple.service.RpcService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class z implements InvocationHandler {

    /** The context of the call running on this thread. */
    public static final class Call {
        byte mode;

        public void a(byte mode) {
            this.mode = mode;
        }
    }

    private static final ThreadLocal<Call> CALL = new ThreadLocal<>();
    private final Class<?> facade;
    private final F config;
    private final Map<String, String> headers = new HashMap<>();

    z(Class<?> facade, F config) {
        this.facade = facade;
        this.config = config;
    }

    public void a(Map<String, String> headers) {
        this.headers.putAll(headers);
    }

    public Call a() {
        return CALL.get();
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                default: return facade.getName() + "@proxy";
            }
        }
        Object[] params = args == null ? new Object[0] : args;
        RpcAction action = method.getAnnotation(RpcAction.class);
        boolean raw = action == null && method.getDeclaringClass() == RpcService.class;
        if (action == null && !raw) {
            throw new RpcException(9, "no operation type on " + method);
        }
        String op = raw ? (String) params[0] : action.value();
        byte[] opBytes = op.getBytes(StandardCharsets.UTF_8);
        List<Annotation> hooked = new ArrayList<>();
        List<y> hooks = new ArrayList<>();
        for (Annotation a : method.getAnnotations()) {
            y i = x.INTERCEPTORS.get(a.annotationType());
            if (i != null) {
                hooked.add(a);
                hooks.add(i);
            }
        }
        ThreadLocal<Object> result = new ThreadLocal<>();
        ThreadLocal<Map<String, Object>> ext = new ThreadLocal<>();
        Call previous = CALL.get();
        Call call = new Call();
        CALL.set(call);
        try {
            try {
                for (int k = 0; k < hooks.size(); k++) {
                    if (!hooks.get(k).a(proxy, result, opBytes, facade, method, params, hooked.get(k), ext)) {
                        return result.get();
                    }
                }
                if (result.get() == null && call.mode != 1) {
                    String body = raw ? (String) params[1] : JSON.toJSONString(params);
                    JSONObject reply = post(op, body);
                    result.set(raw ? reply.getString("result")
                            : method.getReturnType() == void.class ? null
                            : reply.getObject("result", method.getGenericReturnType()));
                }
            } catch (RpcException e) {
                boolean pass = true;
                for (int k = 0; k < hooks.size(); k++) {
                    pass &= hooks.get(k).a(proxy, result, opBytes, facade, method, params, e, hooked.get(k));
                }
                if (pass) {
                    throw e;
                }
            }
            for (int k = 0; k < hooks.size(); k++) {
                hooks.get(k).a(proxy, result, opBytes, facade, method, params, hooked.get(k));
            }
            return result.get();
        } finally {
            CALL.set(previous);
        }
    }

    private JSONObject post(String op, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(config.a()).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setConnectTimeout(15000);
            c.setReadTimeout(30000);
            c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            for (Map.Entry<String, String> h : headers.entrySet()) {
                if (h.getValue() != null) {
                    c.setRequestProperty(h.getKey(), h.getValue());
                }
            }
            c.setRequestProperty("Operation-Type", op);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int status = c.getResponseCode();
            String text = read(status == 200 ? c.getInputStream() : c.getErrorStream());
            c.disconnect();
            if (status != 200) {
                throw new RpcException(status, text);
            }
            JSONObject reply = JSON.parseObject(text);
            int code = reply.getIntValue("resultStatus");
            if (code != 1000) {
                throw new RpcException(code, reply.getString("memo"));
            }
            return reply;
        } catch (IOException | RuntimeException e) {
            if (e instanceof RpcException) {
                throw (RpcException) e;
            }
            throw new RpcException(2, String.valueOf(e));
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream i = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = i.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
