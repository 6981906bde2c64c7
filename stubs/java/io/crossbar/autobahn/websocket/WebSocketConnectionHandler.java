// Stand-in for the Autobahn websocket client's event handler (io.crossbar.autobahn, not served): the
// callbacks its callers override, all doing nothing by default.
package io.crossbar.autobahn.websocket;

import io.crossbar.autobahn.websocket.types.ConnectionResponse;

public class WebSocketConnectionHandler {
    public void setConnection(WebSocketConnection connection) {
    }

    public void onConnect(ConnectionResponse response) {
    }

    public void onOpen() {
    }

    /** code: 1 closed normally, 2 could not connect, 3 connection lost. */
    public void onClose(int code, String reason) {
    }

    public void onMessage(String payload) {
    }

    public void onMessage(byte[] payload, boolean isBinary) {
    }

    public void onPing() {
    }

    public void onPing(byte[] payload) {
    }

    public void onPong() {
    }

    public void onPong(byte[] payload) {
    }
}
