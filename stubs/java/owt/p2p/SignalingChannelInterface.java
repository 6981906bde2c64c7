// Stand-in for the Open WebRTC Toolkit client (owt, not served by any registry): the signaling channel a P2PClient is
// given (the program's PeerConnector implements it): log in with a token, send a text to a peer,
// and hear texts from peers and the loss of the server.
package owt.p2p;

import owt.base.ActionCallback;

public interface SignalingChannelInterface {
    interface SignalingChannelObserver {
        void onMessage(String peerId, String message);

        void onServerDisconnected();
    }

    void addObserver(SignalingChannelObserver observer);

    void removeObserver(SignalingChannelObserver observer);

    void connect(String token, ActionCallback<String> callback);

    void disconnect();

    void sendMessage(String peerId, String message, ActionCallback<Void> callback);
}
