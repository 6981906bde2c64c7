// Stand-in for the Autobahn websocket client's handshake answer (io.crossbar.autobahn, not served by
// any registry): its callers only receive it in onConnect.
package io.crossbar.autobahn.websocket.types;

public class ConnectionResponse {
    public final String protocol;

    public ConnectionResponse(String protocol) {
        this.protocol = protocol;
    }
}
