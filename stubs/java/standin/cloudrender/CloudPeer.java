// Stand-in for the cloud-rendering side of the scan-to-pay page: the xic signaling server and, behind
// it, the cloud phone's mini-program (peer "s<sigmaIp>-0"), on a loopback websocket (Java-WebSocket) on
// port 8096, where the manifest's CLOUD_RENDER_SERVER points CloudRenderManager.
// Signaling (what the program's PeerConnector speaks): {"type":"login","token":...} -> {"type":"login",
// "uid":...} or {"type":"error","message":...}; {"type":"message","to":peer,"data":...} carries the
// owt.p2p.P2PClient stand-in's envelopes {"type":"chat-data","data":command}. The mini-program acts on
// the commands it receives: the adb command (cmd_channel_params, or the 1.5 control event cmdchannel)
// "monkey -p com.alipay.miniapp" starts it -> "appstart_success"; the
// watch's app messages ({"cloud_integration_msg":"custom_msg","content":<URL-encoded JSON>}) are acked
// ({"type":"ack","msg":msgToken}) and answered: startPage -> page_success{url}, moneyInput{money} ->
// moneyinput_success (or moneyinput_fail for an amount that is not a positive sum), startTrade ->
// trade_success{tradeNo} for the amount entered (or trade_fail without one), the trade created at the
// gateway stand-in (PayHandlers.cloudTrade), where the watch pays it. Its messages go back as
// {"key":"cloud-integration-message","key_child":"receive-custom-message","content":<URL-encoded>}
// and count as delivered when the watch acks them.
package standin.cloudrender;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import standin.gateway.PayHandlers;

public final class CloudPeer extends WebSocketServer {
    /** The app messages the mini-program received from the watch (decoded JSON), in order. */
    public final List<JSONObject> received = new CopyOnWriteArrayList<>();
    /** The msgTokens of the mini-program's messages that the watch acked. */
    public final List<String> acked = new CopyOnWriteArrayList<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private final AtomicInteger counter = new AtomicInteger();
    private final Map<WebSocket, String> peers = new ConcurrentHashMap<>();
    private volatile String amount;
    private volatile String page;

    private CloudPeer() {
        super(new InetSocketAddress("127.0.0.1", 8096));
        setReuseAddr(true);
    }

    public static CloudPeer open() throws InterruptedException {
        CloudPeer peer = new CloudPeer();
        peer.start();
        if (!peer.started.await(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("cloud peer stand-in did not start");
        }
        return peer;
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        try {
            JSONObject in = new JSONObject(text);
            String type = in.optString("type");
            if ("login".equals(type)) {
                JSONObject token = new JSONObject(in.optString("token", "{}"));
                String sigma = token.optString("token");
                if (token.optString("uuid").isEmpty() || !sigma.startsWith("c") || !sigma.endsWith("-0")) {
                    conn.send(new JSONObject().put("type", "error").put("message", "token refused").toString());
                    return;
                }
                peers.put(conn, "s" + sigma.substring(1));
                conn.send(new JSONObject().put("type", "login").put("uid", "u" + counter.incrementAndGet()).toString());
            } else if ("message".equals(type) && in.optString("to").equals(peers.get(conn))) {
                JSONObject envelope = new JSONObject(in.optString("data"));
                if ("chat-data".equals(envelope.optString("type"))) {
                    command(conn, envelope.optString("data"));
                }
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(text, e);
        }
    }

    private void command(WebSocket conn, String command) throws JSONException {
        if (!command.startsWith("{")) {
            return; // "MESSAGE_ONLY", "start": the session opens
        }
        JSONObject json = new JSONObject(command);
        JSONObject adb = json.optJSONObject("cmd_channel_params");
        JSONObject control = json.optJSONObject("data");
        if (adb == null && control != null && "cmdchannel".equals(control.optString("event"))) {
            adb = control.optJSONObject("parameters"); // protocol 1.5: a control command
        }
        if (adb != null) {
            if (adb.optString("cmd").startsWith("monkey -p com.alipay.miniapp")) {
                reply(conn, "appstart_success", new JSONObject());
            }
            return;
        }
        if (!"custom_msg".equals(json.optString("cloud_integration_msg"))) {
            return;
        }
        JSONObject msg;
        try {
            msg = new JSONObject(URLDecoder.decode(json.optString("content"), "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        received.add(msg);
        if ("ack".equals(msg.optString("type"))) {
            acked.add(msg.optString("msg"));
            return;
        }
        JSONObject ext = msg.optJSONObject("ext");
        JSONObject common = ext == null ? null : ext.optJSONObject("commonParams");
        if (common == null) {
            return;
        }
        send(conn, new JSONObject().put("type", "ack").put("msg", common.optString("msgToken")));
        JSONObject biz = ext.optJSONObject("bizParams");
        switch (msg.optString("msg")) {
            case "startPage":
                page = biz == null ? "" : biz.optString("url");
                reply(conn, page.isEmpty() ? "page_fail" : "page_success", new JSONObject().put("url", page));
                break;
            case "moneyInput":
                String money = biz == null ? "" : biz.optString("money");
                boolean valid = money.matches("\\d+(\\.\\d{1,2})?") && new BigDecimal(money).signum() > 0;
                amount = valid && page != null ? money : null;
                reply(conn, amount != null ? "moneyinput_success" : "moneyinput_fail", new JSONObject().put("money", money));
                break;
            case "startTrade":
                if (amount == null) {
                    reply(conn, "trade_fail", new JSONObject());
                } else {
                    String tradeNo = PayHandlers.cloudTrade(page, amount);
                    amount = null;
                    reply(conn, "trade_success", new JSONObject().put("tradeNo", tradeNo));
                }
                break;
            default:
                break;
        }
    }

    private void reply(WebSocket conn, String name, JSONObject bizParams) throws JSONException {
        JSONObject common = new JSONObject().put("msgToken", "peer_" + counter.incrementAndGet());
        send(conn, new JSONObject().put("type", "msg").put("msg", name)
                .put("ext", new JSONObject().put("commonParams", common).put("bizParams", bizParams)));
    }

    private void send(WebSocket conn, JSONObject appMessage) throws JSONException {
        String content = URLEncoder.encode(appMessage.toString(), StandardCharsets.UTF_8);
        String command = new JSONObject().put("key", "cloud-integration-message").put("key_child", "receive-custom-message")
                .put("content", content).toString();
        conn.send(new JSONObject().put("type", "message").put("from", peers.get(conn))
                .put("data", new JSONObject().put("type", "chat-data").put("data", command).toString()).toString());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        peers.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }
}
