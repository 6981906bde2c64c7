// Stand-in for the Open WebRTC Toolkit client (owt, not served by any registry): the peer-to-peer client. There is no
// WebRTC transport here: a peer's data messages travel through the signaling channel as
// {"type":"chat-data"|"chat-data2"|"chat-closed","data":...}; the first message to or from a peer
// reports the ICE state CONNECTED, stop reports CLOSED. Only allowed peers are talked to. Media
// (publish, remote streams) cannot flow: publish fails with P2P_WEBRTC_UNKNOWN.
package owt.p2p;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.PeerConnection;
import org.webrtc.RTCStats;
import org.webrtc.RTCStatsReport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import owt.base.ActionCallback;
import owt.base.LocalStream;
import owt.base.OwtError;
import owt.base.PeerConnectionChannel;

public class P2PClient implements SignalingChannelInterface.SignalingChannelObserver {
    public interface P2PClientObserver {
        void onServerDisconnected();

        void onStreamAdded(RemoteStream remoteStream);

        void onDataReceived(String peerId, String message);

        void onDataReceived2(String peerId, String message);

        void onIceConnectionChange(PeerConnection.IceConnectionState state);
    }

    private final P2PClientConfiguration configuration;
    private final SignalingChannelInterface signalingChannel;
    private final List<P2PClientObserver> observers = new CopyOnWriteArrayList<>();
    private final Set<String> allowedPeers = ConcurrentHashMap.newKeySet();
    private final Map<String, PeerConnectionChannel> peers = new ConcurrentHashMap<>();

    public P2PClient(P2PClientConfiguration configuration, SignalingChannelInterface signalingChannel) {
        this.configuration = configuration;
        this.signalingChannel = signalingChannel;
        signalingChannel.addObserver(this);
    }

    public void addObserver(P2PClientObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(P2PClientObserver observer) {
        observers.remove(observer);
    }

    public void addAllowedRemotePeer(String peerId) {
        allowedPeers.add(peerId);
    }

    public void removeAllowedRemotePeer(String peerId) {
        allowedPeers.remove(peerId);
    }

    public void connect(String token, ActionCallback<String> callback) {
        signalingChannel.connect(token, callback);
    }

    public void disconnect() {
        peers.clear();
        signalingChannel.disconnect();
    }

    public boolean send(String peerId, String message, ActionCallback<Void> callback) {
        return deliver(peerId, "chat-data", message, callback);
    }

    public boolean send2(String peerId, String message, ActionCallback<Void> callback) {
        return deliver(peerId, "chat-data2", message, callback);
    }

    public void publish(String peerId, LocalStream stream, ActionCallback<Publication> callback) {
        if (callback != null) {
            callback.onFailure(new OwtError(OwtP2PError.P2P_WEBRTC_UNKNOWN.value, "no media transport"));
        }
    }

    public void stop(String peerId) {
        if (peers.remove(peerId) != null) {
            signalingChannel.sendMessage(peerId, wrap("chat-closed", ""), null);
            notifyIce(PeerConnection.IceConnectionState.CLOSED);
        }
    }

    public void getStats(String peerId, ActionCallback<RTCStatsReport> callback) {
        if (!peers.containsKey(peerId)) {
            callback.onFailure(new OwtError(OwtP2PError.P2P_CLIENT_INVALID_STATE.value, "no connection with " + peerId));
            return;
        }
        // The report is always empty in this stub, unlike the real client, which fills it from the
        // peer connection's WebRTC statistics, so callers that read entries from getStatsMap find
        // none here.
        callback.onSuccess(new RTCStatsReport(new HashMap<String, RTCStats>()));
    }

    /** The per-peer channel (read by reflection by its callers). */
    private PeerConnectionChannel getPeerConnection(String peerId) {
        return peers.get(peerId);
    }

    private boolean deliver(String peerId, String type, String message, ActionCallback<Void> callback) {
        if (peerId == null || !allowedPeers.contains(peerId)) {
            if (callback != null) {
                callback.onFailure(new OwtError(OwtP2PError.P2P_CLIENT_DENIED.value, "peer not allowed: " + peerId));
            }
            return false;
        }
        open(peerId);
        signalingChannel.sendMessage(peerId, wrap(type, message), callback);
        return true;
    }

    private void open(String peerId) {
        if (peers.putIfAbsent(peerId, new PeerConnectionChannel(peerId)) == null) {
            notifyIce(PeerConnection.IceConnectionState.CONNECTED);
        }
    }

    private void notifyIce(PeerConnection.IceConnectionState state) {
        for (P2PClientObserver o : observers) {
            o.onIceConnectionChange(state);
        }
    }

    private static String wrap(String type, String data) {
        try {
            return new JSONObject().put("type", type).put("data", data).toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public void onMessage(String peerId, String message) {
        if (!allowedPeers.contains(peerId)) {
            return;
        }
        JSONObject json;
        try {
            json = new JSONObject(message);
        } catch (JSONException e) {
            return;
        }
        String type = json.optString("type");
        if ("chat-closed".equals(type)) {
            if (peers.remove(peerId) != null) {
                notifyIce(PeerConnection.IceConnectionState.CLOSED);
            }
            return;
        }
        open(peerId);
        for (P2PClientObserver o : observers) {
            if ("chat-data".equals(type)) {
                o.onDataReceived(peerId, json.optString("data"));
            } else if ("chat-data2".equals(type)) {
                o.onDataReceived2(peerId, json.optString("data"));
            }
        }
    }

    @Override
    public void onServerDisconnected() {
        peers.clear();
        for (P2PClientObserver o : observers) {
            o.onServerDisconnected();
        }
    }
}
