// Stand-in for the Open WebRTC Toolkit client (owt, not served by any registry): the per-peer channel whose peer
// connection the xic module reads by reflection.
package owt.base;

import org.webrtc.PeerConnection;

public class PeerConnectionChannel {
    protected final String key;
    protected final PeerConnection peerConnection = new PeerConnection();

    public PeerConnectionChannel(String key) {
        this.key = key;
    }
}
