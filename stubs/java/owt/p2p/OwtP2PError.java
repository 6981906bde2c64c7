// Stand-in for the Open WebRTC Toolkit client (owt, not served by any registry): the peer-to-peer error codes.
package owt.p2p;

public enum OwtP2PError {
    P2P_CODE_UNKNOWN(2000),
    P2P_CONN_SERVER_UNKNOWN(2100),
    P2P_CONN_CLIENT_NOT_INITIALIZED(2103),
    P2P_CLIENT_INVALID_STATE(2201),
    P2P_CLIENT_DENIED(2202),
    P2P_WEBRTC_UNKNOWN(2400);

    public final int value;

    OwtP2PError(int value) {
        this.value = value;
    }
}
