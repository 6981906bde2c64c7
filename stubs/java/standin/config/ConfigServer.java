// Stand-in for the HTTPS server of the wearable config (render.alipay.com, the URL the launcher passes to
// NetworkManager.reportEvent, downloaded by app.wallet.WearableConfigTask): a loopback HTTPS server (the
// JDK's HttpsServer, TLS as the speech stand-in's: standin.asr.AsrServer.tls) answering a GET of
// PATH with the config JSON published by an explicit step (publish), 404 before one. The host name is
// pointed at 127.0.0.1 by the JVM hosts setting (jdk.net.hosts.file); the port is the URL's (443).
package standin.config;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import standin.asr.AsrServer;

public final class ConfigServer {
    public static final String HOST = "render.alipay.com";
    public static final String PATH = "/p/h5data/wearable_device_wearable-h5data.json";
    private static HttpsServer running;
    private static volatile String config;

    private ConfigServer() {
    }

    /** The operator publishes the wearable config (JSON text); starts the server on first use. */
    public static synchronized void publish(String json) throws Exception {
        config = json;
        if (running != null) {
            return;
        }
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(AsrServer.tls(HOST, new File("target/config-standin"))));
        server.createContext(PATH, ex -> {
            byte[] body = config == null ? new byte[0] : config.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(config == null ? 404 : 200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        running = server;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.stop(0);
            running = null;
        }
        config = null;
    }
}
