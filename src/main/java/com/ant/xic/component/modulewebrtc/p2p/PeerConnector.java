/*
 * Shared state links the caller threads and OkHttp's listener threads: connected, released,
 * reconnectAttempts, loginCallback and token. Call connect before sendMessage. Until the server
 * sends its login reply, connected stays false and every send fails. Each socket gets its own
 * SignalingListener. onFailure and onClosed both route to lost, which opens a new socket while
 * attempts remain and starts a ReconnectErrorListener timer.
 */
package com.ant.xic.component.modulewebrtc.p2p;

import com.ant.xic.component.modulewebrtc.p2p.listener.ConnectListener;
import com.ant.xic.library.libcommon.CountdownTimer;
import com.ant.xic.library.libcommon.Logger;
import com.ant.xic.library.librouter.modulewebrtc.bean.WebRtcConnectMode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import org.json.JSONException;
import org.json.JSONObject;
import owt.base.ActionCallback;
import owt.base.OwtError;
import owt.p2p.OwtP2PError;
import owt.p2p.SignalingChannelInterface;

/**
 * Signaling channel to the xic server named by the connect token's "host": a websocket that logs
 * in with the token ({"type":"login","token":...}, answered {"type":"login","uid":...,"peerid":...}
 * or {"type":"error","message":...}) and carries {"type":"message","to"/"from":peer,"data":...}.
 * A lost connection is retried reconnectAttempts times; after the last one the error is reported.
 * disconnect or onRelease ends the session without retrying.
 */
public class PeerConnector implements SignalingChannelInterface {
    /**
     * The instance built in the constructor forwards the attempt count and message to the
     * ConnectListener's onErrorMessage, but only when a listener was given.
     */
    interface ErrorListener {
        void onError(int reconnectAttempts, String errorMessage);
    }

    interface ReconnectCallback {
        void onFailed();
    }

    /**
     * Passed with a ReconnectErrorListener to the CountdownTimer that lost starts on every loss it
     * handles.
     */
    private static final int RECONNECT_TIMEOUT_MS = 5000;
    private final WebRtcConnectMode connectMode;
    private final String peerId;
    private final ConnectListener connectListener;
    /**
     * A CopyOnWriteArrayList lets the socket thread iterate over observers while other threads add
     * or remove them, without ConcurrentModificationException.
     */
    private final List<SignalingChannelObserver> observers = new CopyOnWriteArrayList<>();
    private final OkHttpClient httpClient;
    private volatile WebSocket socket;
    private volatile boolean connected;
    private volatile boolean released;
    private String token;
    /**
     * Set by connect and cleared before each reconnect, so a login reply after a retry goes to
     * connectListener.onConnected instead.
     */
    private ActionCallback<String> loginCallback;
    String errorMessage = "";
    /**
     * Starts at 3 and is reset to 3 by each login reply. While it is still 3, no retry has run,
     * which is how onFailure recognises a failed first connect.
     */
    int reconnectAttempts = 3;
    final ErrorListener errorListener;
    ReconnectCallback reconnectCallback;

    /**
     * With no peer and no listener, reconnect progress and errors are not reported to anyone.
     */
    public PeerConnector(WebRtcConnectMode connectMode) {
        this(connectMode, null, null);
    }

    public PeerConnector(WebRtcConnectMode connectMode, String peerId, ConnectListener listener) {
        this.connectMode = connectMode;
        this.peerId = peerId;
        this.connectListener = listener;
        this.errorListener = (attempts, message) -> {
            if (connectListener != null) {
                connectListener.onErrorMessage(attempts, message);
            }
        };
        // A read timeout of 0 means no read timeout, so an idle signaling socket is not closed by
        // OkHttp.
        httpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(0, TimeUnit.SECONDS)
                .hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier()).build();
    }

    public boolean isConnected() {
        return connected;
    }

    @Override
    public void addObserver(SignalingChannelObserver observer) {
        observers.add(observer);
    }

    @Override
    public void removeObserver(SignalingChannelObserver observer) {
        observers.remove(observer);
    }

    /**
     * Clears released so a connector closed by disconnect can connect again. token and callback
     * are kept for the login and the reconnect path. A token that is not JSON fails the callback
     * at once without opening a socket. Success is reported later, when the login reply arrives.
     */
    @Override
    public void connect(String connectToken, ActionCallback<String> callback) {
        token = connectToken;
        loginCallback = callback;
        released = false;
        String host;
        try {
            host = new JSONObject(connectToken).optString("host");
        } catch (JSONException e) {
            callback.onFailure(new OwtError(OwtP2PError.P2P_CONN_SERVER_UNKNOWN.value, "bad token: " + e.getMessage()));
            return;
        }
        Logger.info("PeerConnector connect " + connectMode + " " + host + " peer " + peerId);
        socket = httpClient.newWebSocket(new Request.Builder().url(host).build(), new SignalingListener());
    }

    /**
     * released is set before closing, so the onClosed or onFailure caused by this close returns
     * early instead of reconnecting. Code 1000 is the websocket normal-closure code.
     */
    @Override
    public void disconnect() {
        WebSocket s = socket;
        connected = false;
        released = true;
        if (s != null) {
            s.close(1000, "disconnect");
        }
    }

    /**
     * sent stays false before the login reply, without a socket, when OkHttp's send refuses the
     * frame, or on a JSONException. Each of these cases reports P2P_CLIENT_INVALID_STATE.
     */
    @Override
    public void sendMessage(String toPeerId, String message, ActionCallback<Void> callback) {
        boolean sent = false;
        try {
            WebSocket s = socket;
            sent = connected && s != null
                    && s.send(new JSONObject().put("type", "message").put("to", toPeerId).put("data", message).toString());
        } catch (JSONException ignored) {
        }
        if (callback != null) {
            if (sent) {
                callback.onSuccess(null);
            } else {
                callback.onFailure(new OwtError(OwtP2PError.P2P_CLIENT_INVALID_STATE.value, "signaling not connected"));
            }
        }
    }

    /**
     * Observers are cleared first, so none of them hears anything further from this connector.
     */
    public void onRelease() {
        observers.clear();
        disconnect();
    }

    private final class SignalingListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            try {
                // The stored token is sent as soon as the socket opens; the reply is handled in
                // onMessage.
                webSocket.send(new JSONObject().put("type", "login").put("token", token).toString());
            } catch (JSONException ignored) {
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            try {
                JSONObject json = new JSONObject(text);
                String type = json.optString("type");
                // On the first connect, loginCallback receives the raw reply text. After a
                // reconnect it is null, so connectListener.onConnected is called instead.
                if ("login".equals(type)) {
                    connected = true;
                    reconnectAttempts = 3;
                    if (loginCallback != null) {
                        loginCallback.onSuccess(text);
                    } else if (connectListener != null) {
                        connectListener.onConnected();
                    }
                } else if ("error".equals(type) && !connected && loginCallback != null) {
                    loginCallback.onFailure(new OwtError(OwtP2PError.P2P_CONN_SERVER_UNKNOWN.value, json.optString("message")));
                } else if ("message".equals(type)) {
                    for (SignalingChannelObserver o : observers) {
                        // Missing "from" or "data" fields reach observers as empty strings.
                        o.onMessage(json.optString("from"), json.optString("data"));
                    }
                }
            } catch (JSONException e) {
                Logger.error("PeerConnector bad message " + text);
            }
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            // Every close goes through lost, which ignores it when released is set.
            lost(reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            if (released) {
                return;
            }
            // A failure before the first login, while attempts are still 3, fails the caller's
            // callback and does not retry. A dropped session instead reaches lost: attempts go
            // from 3 to 2 and onErrorCode(2) is reported. If that new socket also fails,
            // loginCallback is null, so it goes to lost again and attempts go from 2 to 1.
            if (!connected && loginCallback != null && reconnectAttempts == 3) {
                loginCallback.onFailure(new OwtError(OwtP2PError.P2P_CONN_SERVER_UNKNOWN.value, String.valueOf(t)));
                return;
            }
            lost(String.valueOf(t.getMessage()));
        }
    }

    /** The server went away: observers hear it, and the login is retried while attempts remain. */
    private void lost(String reason) {
        // The state is captured before it is cleared, so observers hear onServerDisconnected only
        // when a logged-in session drops.
        boolean wasConnected = connected;
        connected = false;
        if (released) {
            return;
        }
        errorMessage = reason;
        if (wasConnected) {
            for (SignalingChannelObserver o : observers) {
                o.onServerDisconnected();
            }
        }
        // Starting from 3, successive losses report onErrorCode 2, 1 and 0 and open three new
        // sockets. At 0, no socket is opened.
        if (reconnectAttempts > 0) {
            reconnectAttempts--;
            if (connectListener != null) {
                connectListener.onErrorCode(reconnectAttempts);
            }
            loginCallback = null;
            socket = httpClient.newWebSocket(new Request.Builder().url(hostOf(token)).build(), new SignalingListener());
        }
        // The timer starts on every loss that is not released, whether or not a new socket was
        // opened.
        new CountdownTimer(RECONNECT_TIMEOUT_MS, new ReconnectErrorListener(this)).start();
    }

    /**
     * Uses the same host lookup as connect, but bad JSON yields "" here instead of failing a
     * callback.
     */
    private static String hostOf(String connectToken) {
        try {
            return new JSONObject(connectToken).optString("host");
        } catch (JSONException e) {
            return "";
        }
    }
}
