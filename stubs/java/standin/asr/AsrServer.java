// Stand-in for the speech recognition server the ISMIP client (app.channel2.ChannelProcessor /
// WssChannel) talks to over a secure websocket: a loopback Java-WebSocket server (wss, a self-signed
// certificate made at start with the JDK's keytool and set as the JVM's trust store) speaking the
// client's protocol. Text commands: 501 start -> 502 {code, sessionId} and 511 resume -> 508 (code 1001
// SIGN_CHECK_FAIL when the sign was not issued by the gateway stand-in or has expired there), 507 stop
// -> 510 final text then 206 (a session whose audio is all silence ends with 510 err_code 10001
// NO_VALID_AUDIO), 599 acks are recorded. Sessions outlive a dropped connection: 511 on a new
// connection resumes a session that has not ended. Binary frames [0x00, type, length(2 bytes, big
// endian, header included)] + audio: 16-bit PCM, or one Opus packet per frame when the 501's config says
// audioFormat "opus" (decoded with concentus); a frame whose length field disagrees with its size, a packet
// that does not decode, or audio past MAX_SECONDS, ends the session with 512. The text is computed from
// the audio received (decoded): while audio
// comes in, a partial 510 (type 0) per second of audio, "heard N.N s"; on stop the final 510 (type 1)
// "heard N.N s of speech, level L dB". The host name of the code's URL is pointed at 127.0.0.1 by the
// JVM hosts setting (jdk.net.hosts.file); the port is the URL's (443).
package standin.asr;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.github.jaredmdobson.concentus.OpusDecoder;
import io.github.jaredmdobson.concentus.OpusException;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class AsrServer extends WebSocketServer {
    public static final int MAX_SECONDS = 60;
    private static final String PASS = "standin";
    private static AsrServer running;
    private static Predicate<String> signCheck = s -> s != null && !s.isEmpty();
    /** Every text message received, in order (for tests and the start harness). */
    public final List<JSONObject> received = new CopyOnWriteArrayList<>();
    /** Every binary frame's [type, length] as received. */
    public final List<int[]> frames = new CopyOnWriteArrayList<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private final java.util.Map<String, Session> sessions = new java.util.concurrent.ConcurrentHashMap<>();

    private AsrServer(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
    }

    /** The check a 501's sign must pass (the gateway stand-in's issued signs). */
    public static void setSignCheck(Predicate<String> check) {
        signCheck = check;
    }

    public static synchronized AsrServer start(String host, int port, File dir) throws Exception {
        if (running != null) {
            return running;
        }
        AsrServer server = new AsrServer(port);
        server.setWebSocketFactory(new DefaultSSLWebSocketServerFactory(tls(host, dir)));
        server.start();
        if (!server.started.await(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("asr stand-in did not start");
        }
        running = server;
        return server;
    }

    /**
     * A TLS context with a self-signed certificate for host (made once in dir with the JDK's keytool),
     * the certificate also set as the JVM's trust store, so the program's default TLS trusts it.
     */
    public static SSLContext tls(String host, File dir) throws Exception {
        dir.mkdirs();
        File ks = new File(dir, host + "-standin.p12");
        if (!ks.exists()) {
            Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "asr", "-keyalg", "RSA", "-keysize", "2048", "-validity", "7", "-dname", "CN=" + host,
                    "-ext", "san=dns:" + host, "-keystore", ks.getPath(), "-storetype", "PKCS12",
                    "-storepass", PASS, "-keypass", PASS).inheritIO().start();
            if (p.waitFor() != 0) {
                throw new IllegalStateException("keytool failed");
            }
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(ks)) {
            store.load(in, PASS.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, PASS.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        System.setProperty("javax.net.ssl.trustStore", ks.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASS);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return ssl;
    }

    public static synchronized void shutdown() throws InterruptedException {
        if (running != null) {
            running.stop(1000);
            running = null;
        }
    }

    /** Closes every client connection abruptly: the network drops. */
    public void dropConnections() {
        for (WebSocket ws : getConnections()) {
            ws.closeConnection(1006, "network lost");
        }
    }

    /** What one connection carries: its current server session and the audio it has sent. */
    private static final class Session {
        String id;
        long bytes;
        double energy;
        int partials;
        boolean ended;
        OpusDecoder opus;
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        conn.setAttachment(new Session());
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JSONObject in = JSON.parseObject(message);
        received.add(in);
        Session s = conn.getAttachment();
        int op = in.getIntValue("opcmd");
        long requestId = in.getLongValue("requestId");
        JSONObject out = new JSONObject().fluentPut("requestId", requestId);
        if (op == 501) {
            if (!signCheck.test(in.getString("sign"))) {
                send(conn, out.fluentPut("opcmd", 502).fluentPut("code", 1001).fluentPut("msg", "SIGN_CHECK_FAIL"));
                return;
            }
            JSONObject config = in.getJSONObject("config");
            if (config == null || config.getIntValue("audioSampleRate") <= 0) {
                send(conn, out.fluentPut("opcmd", 502).fluentPut("code", 1002).fluentPut("msg", "INVALID_PARAM"));
                return;
            }
            Session n = new Session();
            try {
                n.opus = "opus".equalsIgnoreCase(config.getString("audioFormat")) ? new OpusDecoder(config.getIntValue("audioSampleRate"), 1) : null;
            } catch (OpusException e) {
                send(conn, out.fluentPut("opcmd", 502).fluentPut("code", 1002).fluentPut("msg", "INVALID_PARAM"));
                return;
            }
            n.id = "srv-" + (sessions.size() + 1) + "-" + in.getString("thirdId");
            sessions.put(n.id, n);
            conn.setAttachment(n);
            send(conn, out.fluentPut("opcmd", 502).fluentPut("code", 0).fluentPut("sessionId", n.id));
        } else if (op == 511) {
            if (!signCheck.test(in.getString("sign"))) {
                send(conn, out.fluentPut("opcmd", 508).fluentPut("code", 1001).fluentPut("msg", "SIGN_CHECK_FAIL"));
                return;
            }
            Session r = sessions.get(String.valueOf(in.getString("sessionId")));
            boolean known = r != null && !r.ended;
            if (known) {
                conn.setAttachment(r);
            }
            send(conn, out.fluentPut("opcmd", 508).fluentPut("code", known ? 0 : 1003).fluentPut("msg", known ? "OK" : "SESSION_NOT_FOUND"));
        } else if (op == 507) {
            if (s.id == null || !s.id.equals(in.getString("sessionId"))) {
                send(conn, out.fluentPut("opcmd", 206).fluentPut("code", 1003).fluentPut("msg", "SESSION_NOT_FOUND"));
                return;
            }
            if (!s.ended && s.energy == 0) {
                s.ended = true;
                JSONObject msg = new JSONObject().fluentPut("type", 1).fluentPut("err_code", 10001).fluentPut("err_msg", "NO_VALID_AUDIO");
                send(conn, new JSONObject().fluentPut("opcmd", 510).fluentPut("sessionId", s.id).fluentPut("msg", msg.toJSONString()));
            } else if (!s.ended) {
                s.ended = true;
                result(conn, s, 1, String.format(java.util.Locale.US, "heard %.1f s of speech, level %d dB", seconds(s), level(s)));
            }
            send(conn, out.fluentPut("opcmd", 206).fluentPut("code", 0).fluentPut("sessionId", s.id));
        }
    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer frame) {
        Session s = conn.getAttachment();
        int size = frame.remaining();
        int type = size > 1 ? frame.get(1) & 0xff : -1;
        int length = size > 3 ? ((frame.get(2) & 0xff) << 8) | (frame.get(3) & 0xff) : -1;
        frames.add(new int[]{type, length});
        if (s.id == null || s.ended) {
            return;
        }
        if (size < 4 || frame.get(0) != 0 || length != size) {
            end(conn, s, 4001, "BAD_FRAME length " + length + " of " + size);
            return;
        }
        short[] pcm = new short[s.opus == null ? (size - 4) / 2 : 5760]; // 5760: 120 ms at 48 kHz, Opus's longest
        int samples = pcm.length;
        if (s.opus == null) {
            for (int i = 0; i < samples; i++) {
                pcm[i] = (short) ((frame.get(4 + 2 * i) & 0xff) | (frame.get(5 + 2 * i) << 8));
            }
        } else {
            byte[] packet = new byte[size - 4];
            frame.get(4, packet);
            try {
                samples = s.opus.decode(packet, 0, packet.length, pcm, 0, pcm.length, false);
            } catch (OpusException e) {
                end(conn, s, 4001, "BAD_FRAME " + e.getMessage());
                return;
            }
        }
        for (int i = 0; i < samples; i++) {
            s.energy += (double) pcm[i] * pcm[i];
        }
        s.bytes += 2L * samples;
        if (seconds(s) > MAX_SECONDS) {
            end(conn, s, 4002, "AUDIO_TOO_LONG");
            return;
        }
        int whole = (int) seconds(s);
        if (whole > s.partials) {
            s.partials = whole;
            result(conn, s, 0, String.format(java.util.Locale.US, "heard %.1f s", seconds(s)));
        }
    }

    private static double seconds(Session s) {
        return s.bytes / 32000.0;
    }

    private static int level(Session s) {
        long samples = s.bytes / 2;
        return samples == 0 || s.energy == 0 ? 0 : (int) Math.round(10 * Math.log10(s.energy / samples));
    }

    private void result(WebSocket conn, Session s, int type, String text) {
        JSONObject msg = new JSONObject().fluentPut("type", type).fluentPut("err_code", 0).fluentPut("err_msg", "")
                .fluentPut("vad_duration", 0).fluentPut("value", text);
        send(conn, new JSONObject().fluentPut("opcmd", 510).fluentPut("sessionId", s.id).fluentPut("msg", msg.toJSONString()));
    }

    private void end(WebSocket conn, Session s, int code, String why) {
        s.ended = true;
        send(conn, new JSONObject().fluentPut("opcmd", 512).fluentPut("sessionId", s.id).fluentPut("code", code).fluentPut("msg", why));
    }

    private static void send(WebSocket conn, JSONObject out) {
        if (conn.isOpen()) {
            conn.send(out.toJSONString());
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            ex.printStackTrace();
        }
    }
}
