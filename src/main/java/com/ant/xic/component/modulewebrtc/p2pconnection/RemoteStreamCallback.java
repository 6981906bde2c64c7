/*
 * Reacts to the remote stream ending by releasing it and then either asking for the stream to
 * start again or reporting the end to the observer. The retries counter is shared with
 * P2PClientCallback, which resets it or pushes it past the limit on ICE changes.
 */
package com.ant.xic.component.modulewebrtc.p2pconnection;

import com.ant.xic.component.modulewebrtc.p2p.bean.P2PStreamState;
import com.ant.xic.library.libcommon.Logger;

import owt.base.RemoteStream;

/**
 * @FileName RemoteStreamCallback
 */
class RemoteStreamCallback implements RemoteStream.StreamObserver {

    final P2PConnection owner;


    RemoteStreamCallback(P2PConnection owner) {
        this.owner = owner;
    }

    @Override
    public void onEnded() {
        Logger.debug(" remoteStream onEnded & SignalingSocketConnected:" + this.owner.connector.isConnected());
        this.owner.releaseStream();
        this.owner.streamState = P2PStreamState.ENDED;
        // When ready is true nothing more happens here. SignalingEventHandler.onConnected restarts
        // the stream after the signaling reconnect.
        if (!this.owner.ready) {
            // A retry needs a live signaling socket and a count of at most 3. Counts 0 to 3 each
            // allow one more restart, so up to four happen. After that the count resets to 0 and
            // ENDED is reported.
            if (this.owner.connector.isConnected() && this.owner.retries <= 3) {
                Logger.debug("P2PStream need reconnect times:" + this.owner.retries);
                this.owner.retries++;
                this.owner.stopPeer();
                this.owner.sendP2PStreamStatus(this.owner.commandFactory.getStreamStatusCommand("start"));
            } else {
                Logger.debug("P2PStream reconnect over times:" + this.owner.retries);
                this.owner.retries = 0;
                if (this.owner.observer != null) {
                    this.owner.observer.onStreamStatusChange(P2PStreamState.ENDED, "p2p stream 连接断开");
                }
            }
        }
    }

    @Override
    public void onUpdated() {
        Logger.debug(" remoteStream onUpdated");
    }

}
