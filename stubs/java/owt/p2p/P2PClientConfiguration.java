// Stand-in for the Open WebRTC Toolkit client (owt, not served by any registry): the peer-to-peer client's configuration
// (the operator hint and the WebRTC configuration with its ICE servers).
package owt.p2p;

import org.webrtc.PeerConnection;

public final class P2PClientConfiguration {
    public final String operator;
    public final PeerConnection.RTCConfiguration rtcConfiguration;

    private P2PClientConfiguration(String operator, PeerConnection.RTCConfiguration rtcConfiguration) {
        this.operator = operator;
        this.rtcConfiguration = rtcConfiguration;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String operator;
        private PeerConnection.RTCConfiguration rtcConfiguration;

        public Builder setOperator(String operator) {
            this.operator = operator;
            return this;
        }

        public Builder setRTCConfiguration(PeerConnection.RTCConfiguration configuration) {
            rtcConfiguration = configuration;
            return this;
        }

        public P2PClientConfiguration build() {
            return new P2PClientConfiguration(operator, rtcConfiguration);
        }
    }
}
