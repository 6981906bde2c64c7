// Stand-in for the Autobahn websocket client's options (io.crossbar.autobahn, not served): the one
// option its callers set.
package io.crossbar.autobahn.websocket.types;

public class WebSocketOptions {
    private boolean tcpNoDelay = true;

    public void setTcpNoDelay(boolean tcpNoDelay) {
        this.tcpNoDelay = tcpNoDelay;
    }

    public boolean getTcpNoDelay() {
        return tcpNoDelay;
    }
}
