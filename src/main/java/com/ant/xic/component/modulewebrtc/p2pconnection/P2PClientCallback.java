/*
 * Receives P2PClient events and turns them into state changes on the owning P2PConnection and
 * calls to its observer. Incoming data becomes a command event. ICE state changes set the retries
 * counter that RemoteStreamCallback.onEnded reads. A server disconnect releases the connection
 * once. A new remote stream is stored, has audio disabled, is observed and is rendered.
 */
package com.ant.xic.component.modulewebrtc.p2pconnection;

import com.ant.xic.component.modulewebrtc.p2p.bean.P2PServerState;
import com.ant.xic.component.modulewebrtc.p2p.bean.P2PStreamState;
import com.ant.xic.library.libcommon.Logger;
import com.ant.xic.library.libcommon.util.ObjectUtil;

import org.webrtc.PeerConnection;

import owt.p2p.P2PClient;
import owt.p2p.RemoteStream;

/**
 * @FileName P2PClientCallback
 */
class P2PClientCallback implements P2PClient.P2PClientObserver {

    final P2PConnection owner;


    P2PClientCallback(P2PConnection owner) {
        this.owner = owner;
    }

    @Override
    public void onDataReceived(String peerId, String msg) {
        // Without an observer the message is dropped.
        if (ObjectUtil.isNotNull(owner.observer)) {
            owner.observer.onCommandReceived(peerId, msg);
        }
    }

    @Override
    public void onDataReceived2(String peerId, String msg) {

    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState state) {
        Logger.debug("onIceConnectionChange:" + state);
        // A connected or completed ICE link clears the retry count, so a later stream end can
        // again be retried up to the limit.
        if (state == PeerConnection.IceConnectionState.CONNECTED || state == PeerConnection.IceConnectionState.COMPLETED) {
            this.owner.retries = 0;
            return;
        }
        // Setting 4 puts the count past the limit of 3 checked in RemoteStreamCallback.onEnded, so
        // a stream that ends after an ICE disconnect is reported as ended instead of restarted.
        // CLOSED resets to 0, and other states leave the count unchanged.
        if (state == PeerConnection.IceConnectionState.DISCONNECTED) {
            this.owner.retries = 4;
        } else if (state == PeerConnection.IceConnectionState.CLOSED) {
            this.owner.retries = 0;
        }
    }

    @Override
    public void onServerDisconnected() {
        Logger.debug("onServerDisconnected");
        owner.timeoutTimer.cancel();
        // The isNotInState check plus setting serverState after onRelease makes repeated
        // disconnect events release and notify only once. With no observer, nothing is released.
        if (ObjectUtil.isNotNull(owner.observer) && owner.isNotInState(P2PServerState.DISCONNECTED)) {
            owner.onRelease();
            owner.serverState = P2PServerState.DISCONNECTED;
            owner.observer.onServerStatusChange(P2PServerState.DISCONNECTED, "p2p服务断开连接");
        }
    }


    @Override
    public void onStreamAdded(RemoteStream remoteStream) {
        Logger.debug(" remoteStream onAdded");
        // Clearing ready means a later stream end goes through the retry logic in onEnded. It also
        // means a signaling reconnect does not restart the stream, since
        // SignalingEventHandler.onConnected restarts only when ready is true.
        this.owner.ready = false;
        this.owner.timeoutTimer.cancel();
        this.owner.streamState = P2PStreamState.ADDED;
        // The observer hears of the stream only when isConnectable holds, but the stream is
        // stored, observed and rendered either way.
        if (ObjectUtil.isNotNull(owner.observer) && owner.isConnectable()) {
            owner.observer.onStreamStatusChange(P2PStreamState.ADDED, "Stream 连接成功");
        }
        this.owner.remoteStream = remoteStream;
        this.owner.remoteStream.disableAudio();
        this.owner.remoteStream.addObserver(owner.streamObserver);
        this.owner.attachRenderer();
    }

}
