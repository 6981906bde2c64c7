/*
 * Wraps one Autobahn WebSocketConnection for a ChannelListener. The connection is created on the
 * first connect and dropped by disconnect, so a later connect builds a fresh one. Sends are
 * silently skipped whenever the socket is not connected. The inner WsHandler forwards open, close
 * and text frames to the listener, while incoming binary frames are only logged. Connection errors
 * are posted to the handler as ErrorNotifier tasks.
 */
package app.channel2;

import android.os.Handler;

import app.log.AppLogger;
import io.crossbar.autobahn.websocket.WebSocketConnection;
import io.crossbar.autobahn.websocket.WebSocketConnectionHandler;
import io.crossbar.autobahn.websocket.types.ConnectionResponse;
import io.crossbar.autobahn.websocket.types.WebSocketOptions;

public class WssChannel implements Transport {

    /**
     * handler
     **/
    private Handler handler;

    /**
     * channel listener
     **/
    ChannelListener listener;

    private static final String tag = "G";

    /**
     * Websockets Client
     */
    private WebSocketConnection connection;

    /**
     * Websockets wsUrl
     */
    private String uri;


    private WsHandler wsHandler;

    public WssChannel(Handler handler, ChannelListener listener) {
        this.handler = handler;
        this.listener = listener;
        this.wsHandler = new WsHandler();
    }

    private boolean isSocketAlive() {
        return connection != null && connection.isConnected();
    }

    /**
     * The command is logged and then dropped when the socket is not connected.
     */
    public void sendText(String command) {
        AppLogger.debug(tag, "websocket send command = " + command);
        if (this.isSocketAlive()) {
            connection.sendMessage(command);
        }
    }

    public boolean isConnected() {
        return isSocketAlive();
    }

    /**
     * Does nothing after disconnect, since disconnect nulls the connection.
     */
    public void reconnect() {
        if (connection != null) {
            connection.reconnect();
        }
    }

    static String getTag() {
        return tag;
    }

    /**
     * Posting through the handler delivers the error on the handler's thread rather than the
     * caller's.
     */
    private void reportError(String message) {
        AppLogger.debug(tag, message);
        handler.post(new ErrorNotifier(this, message));
    }

    /**
     * Reuses an existing connection and skips connecting if it is already up. Exceptions from
     * connecting are logged and reported through reportError instead of thrown.
     */
    public void connect(String wsUrl) {
        AppLogger.debug(tag, "websocket connect.");
        this.uri = wsUrl;
        if (null == connection) {
            connection = new WebSocketConnection();
        }

        if (!connection.isConnected()) {
            try {
                WebSocketOptions options = new WebSocketOptions();
                // Disables Nagle buffering so small frames go out immediately.
                options.setTcpNoDelay(true);
                connection.connect(this.uri, wsHandler, options);
            } catch (Exception e) {
                AppLogger.error(tag, "connect exception: " + e);
                reportError("webSocket connection error: " + e.toString());
            }
        }
    }

    /**
     * Sends a close frame only when connected, but always drops the connection so the next connect
     * starts fresh.
     */
    public void disconnect() {
        AppLogger.debug(tag, "websocket disconnect.");
        if (isSocketAlive()) {
            connection.sendClose();
        }
        connection = null;
    }

    /**
     * Sent as one binary frame; dropped when not connected.
     */
    public void sendVoice(byte[] data) {
        AppLogger.debug(tag, "websocket sendVoiceContent.");
        if (isSocketAlive()) {
            connection.sendMessage(data, true);
        }
    }

    private class WsHandler extends WebSocketConnectionHandler {

        /**
         * Every close reaches the listener whatever its code; ChannelProcessor decides whether to
         * reconnect.
         */
        @Override
        public void onClose(int code, String reason) {
            super.onClose(code, reason);
            AppLogger.debug(getTag(), "websocket onClosed.");
            listener.onDisconnected(code, reason);
        }

        @Override
        public void onConnect(ConnectionResponse response) {
            super.onConnect(response);
        }

        @Override
        public void onMessage(String payload) {
            super.onMessage(payload);
            AppLogger.debug(getTag(), "websocket onTextMessage.");
            listener.onMessage(payload);
        }

        /**
         * Binary frames from the server are logged but not forwarded.
         */
        @Override
        public void onMessage(byte[] payload, boolean isBinary) {
            super.onMessage(payload, isBinary);
            AppLogger.debug(getTag(), "websocket onRawTextMessage.");
        }

        /**
         * onOpen, not onConnect, is what tells the listener the channel is ready.
         */
        @Override
        public void onOpen() {
            super.onOpen();
            AppLogger.debug(getTag(), "websocket onOpen.");
            listener.onConnected();
        }


        @Override
        public void onPing() {
            super.onPing();
        }

        @Override
        public void onPong() {
            super.onPong();
        }

        @Override
        public void setConnection(WebSocketConnection connection) {
            super.setConnection(connection);
        }

        @Override
        public void onPing(byte[] payload) {
            super.onPing(payload);
        }

        @Override
        public void onPong(byte[] payload) {
            super.onPong(payload);
        }
    }
}
