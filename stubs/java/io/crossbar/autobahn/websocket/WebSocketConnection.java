// Stand-in for the Autobahn websocket client (io.crossbar.autobahn, not served by any registry): the
// members its callers use, handing on to okhttp's websocket client (served). Close codes given to
// the handler: 1 closed normally, 2 could not connect, 3 connection lost.
package io.crossbar.autobahn.websocket;

import io.crossbar.autobahn.websocket.types.ConnectionResponse;
import io.crossbar.autobahn.websocket.types.WebSocketOptions;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * Hands each call on to one okhttp websocket whose listener sets the connected flag and reports to
 * the handler; a reconnect is refused while connected or before any connect. The options are only
 * kept for reconnect and never read, and no ping or pong callback is ever made, whereas Autobahn
 * passes pings to the handler.
 */
public class WebSocketConnection {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(0, TimeUnit.SECONDS).build();
    private volatile WebSocket socket;
    private volatile boolean connected;
    private String uri;
    private WebSocketConnectionHandler handler;
    private WebSocketOptions options;

    public void connect(String wsUri, WebSocketConnectionHandler wsHandler, WebSocketOptions wsOptions) {
        uri = wsUri;
        handler = wsHandler;
        options = wsOptions;
        handler.setConnection(this);
        socket = CLIENT.newWebSocket(new Request.Builder().url(wsUri).build(), new Listener());
    }

    public boolean reconnect() {
        if (connected || uri == null) {
            return false;
        }
        connect(uri, handler, options);
        return true;
    }

    public boolean isConnected() {
        return connected;
    }

    public void sendMessage(String payload) {
        WebSocket s = socket;
        if (s != null) {
            s.send(payload);
        }
    }

    public void sendMessage(byte[] payload, boolean isBinary) {
        WebSocket s = socket;
        if (s != null) {
            if (isBinary) {
                s.send(ByteString.of(payload));
            } else {
                s.send(new String(payload, java.nio.charset.StandardCharsets.UTF_8));
            }
        }
    }

    public void sendClose() {
        WebSocket s = socket;
        if (s != null) {
            s.close(1000, null);
        }
    }

    private final class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            connected = true;
            handler.onConnect(new ConnectionResponse(response.header("Sec-WebSocket-Protocol")));
            handler.onOpen();
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            handler.onMessage(text);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            handler.onMessage(bytes.toByteArray(), true);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            connected = false;
            handler.onClose(1, reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            boolean wasOpen = connected;
            connected = false;
            handler.onClose(wasOpen ? 3 : 2, String.valueOf(t));
        }
    }
}
