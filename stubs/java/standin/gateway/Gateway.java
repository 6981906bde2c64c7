// Stand-in for the mobile gateway (MGW) that the mrpc client (com.alipay.android.phone.mrpc.core.z)
// calls: a loopback HTTP server (http://127.0.0.1:18765/mgw.htm, port from -Dgateway.port). Each POST
// carries the operation type in the header Operation-Type and the arguments as a JSON array; the
// handler registered for it (each part's <Part>Handlers.register() calls Gateway.on) answers
// {"resultStatus":1000,"result":<json>}; an operation no handler takes, or a Handler.Failure,
// answers {"resultStatus":<3000 or the code>,"memo":"..."}.
package standin.gateway;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Gateway {
    /** The handler files of the parts; a missing one is skipped. */
    private static final String[] PARTS = {"Core", "Pay", "Bus", "Forest", "Member", "Welfare", "Game", "Bind", "Voice"};
    private static final Map<String, Handler> HANDLERS = new ConcurrentHashMap<>();
    private static HttpServer server;
    private static ExecutorService pool;
    private static GatewayState state = new GatewayState();
    private static final ThreadLocal<HttpExchange> CURRENT = new ThreadLocal<>();

    private Gateway() {
    }

    public static synchronized void start() {
        start(Integer.getInteger("gateway.port", 18765));
    }

    /** Starts the server with empty state and the parts' handlers; does nothing if it runs. */
    public static synchronized void start(int port) {
        if (server != null) {
            return;
        }
        state = new GatewayState();
        HANDLERS.clear();
        for (String part : PARTS) {
            try {
                Class.forName("standin.gateway." + part + "Handlers").getMethod("register").invoke(null);
            } catch (ClassNotFoundException e) {
                // that part has no handlers yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(part + "Handlers.register", e);
            }
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("gateway port " + port, e);
        }
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "gateway");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", Gateway::serve);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            server = null;
        }
    }

    public static String url() {
        return "http://127.0.0.1:" + (server == null ? 18765 : server.getAddress().getPort()) + "/mgw.htm";
    }

    public static GatewayState state() {
        return state;
    }

    /** A request header of the call being handled (deviceId, tid, clientVersion, ...), for handlers. */
    public static String header(String name) {
        HttpExchange ex = CURRENT.get();
        return ex == null ? null : ex.getRequestHeaders().getFirst(name);
    }

    /** Registers (or replaces) the handler of an operation type; call it after start(). */
    public static void on(String operationType, Handler handler) {
        HANDLERS.put(operationType, handler);
    }

    /** The handler registered for an operation type, or null (a part passes on what it does not answer). */
    public static Handler handler(String operationType) {
        return HANDLERS.get(operationType);
    }

    private static void serve(HttpExchange ex) throws IOException {
        JSONObject reply = new JSONObject();
        String op = ex.getRequestHeaders().getFirst("Operation-Type");
        Handler h = op == null ? null : HANDLERS.get(op);
        if (!"POST".equals(ex.getRequestMethod()) || h == null) {
            reply.put("resultStatus", 3000);
            reply.put("memo", "operation not served: " + op);
        } else {
            try {
                String body = read(ex.getRequestBody()).trim();
                JSONArray args = body.isEmpty() ? new JSONArray() : JSON.parseArray(body);
                CURRENT.set(ex);
                Object result = h.handle(op, args, state);
                reply.put("resultStatus", 1000);
                reply.put("result", result);
            } catch (Handler.Failure f) {
                reply.put("resultStatus", f.code);
                reply.put("memo", f.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                reply.put("resultStatus", 5000);
                reply.put("memo", op + ": " + e);
            } finally {
                CURRENT.remove();
            }
        }
        byte[] out = JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }
}
