/*
 * Maps signaling connection events onto the owner's serverState and reports each new state to the
 * observer. Each handler checks the current state first, so a repeated event causes no second
 * notification. The ready flag set while reconnecting links the handlers: after a reconnect,
 * onConnected stops the peer and asks for the stream to start again.
 */
package com.ant.xic.component.modulewebrtc.p2pconnection;

import com.ant.xic.component.modulewebrtc.p2p.XicStatsUtils;
import com.ant.xic.component.modulewebrtc.p2p.bean.P2PServerState;
import com.ant.xic.component.modulewebrtc.p2p.listener.ConnectListener;
import com.ant.xic.library.libcommon.Logger;
import com.ant.xic.library.libcommon.util.ObjectUtil;

import owt.base.OwtError;

/**
 * @FileName SignalingEventHandler
 * @Description 信令服务事件通知
 */
class SignalingEventHandler implements ConnectListener {

    final P2PConnection owner;

    SignalingEventHandler(P2PConnection owner) {
        this.owner = owner;
    }

    @Override
    public void onConnected() {
        Logger.debug("Signaling server onConnected");
        // With no observer the state is not updated at all.
        if (owner.observer != null && owner.isNotInState(P2PServerState.CONNECTED)) {
            owner.serverState = P2PServerState.CONNECTED;
            XicStatsUtils.Instance.setRtcConnected(true);
            // ready is true when onErrorCode has entered RECONNECTING and no stream has been added
            // since, so the stream is requested again.
            if (owner.ready) {
                Logger.debug("P2PStream need reconnect");
                owner.stopPeer();
                owner.sendP2PStreamStatus(owner.commandFactory.getStreamStatusCommand("start"));
            }
            owner.observer.onServerStatusChange(P2PServerState.CONNECTED, "正在连接Stream...");
        }
    }


    @Override
    public void onErrorCode(int retries) {
        Logger.error("Signaling server onReconnecting retryTimes:" + retries);
        // During the first connection (STARTED) retries are only logged. The timeout timer is not
        // reset and RECONNECTING is not reported.
        if (owner.serverState == P2PServerState.STARTED) {
            Logger.warn("首次连接信令服务器出现重连");
            return;
        }
        if (ObjectUtil.isNotNull(owner.observer) && owner.isNotInState(P2PServerState.RECONNECTING)) {
            owner.ready = true;
            owner.serverState = P2PServerState.RECONNECTING;
            // Resetting the timer gives the reconnect attempt a fresh timeout window.
            owner.timeoutTimer.reset();
            XicStatsUtils.Instance.setRtcConnected(false);
            owner.observer.onServerStatusChange(P2PServerState.RECONNECTING, "尝试重连服务器...");
        }
    }

    @Override
    public void onErrorMessage(int retryTimes, String errMsg) {
        Logger.error("Signaling server onConnectionError retryTimes:" + retryTimes + "\terrorMsg:" + errMsg);
        // Unlike onServerDisconnected, this neither releases the connection nor cancels the
        // timeout timer.
        if (owner.observer != null && owner.isNotInState(P2PServerState.DISCONNECTED)) {
            owner.serverState = P2PServerState.DISCONNECTED;
            XicStatsUtils.Instance.setRtcConnected(false);
            owner.observer.onServerStatusChange(P2PServerState.DISCONNECTED, "p2p服务连接出现Error: " + errMsg);
        }
    }


    @Override
    public void onOwtError(OwtError error) {
        Logger.error("Signaling server onError: errorCode=" + error.errorCode + "  msg=" + error.errorMessage);
        // Only the exact message "Server error" is acted on; other errors are just logged. The
        // timer is cancelled even when the state is already DISCONNECTED.
        if ("Server error".equals(error.errorMessage)) {
            owner.timeoutTimer.cancel();
            if (owner.observer != null && owner.isNotInState(P2PServerState.DISCONNECTED)) {
                owner.serverState = P2PServerState.DISCONNECTED;
                owner.observer.onServerStatusChange(P2PServerState.DISCONNECTED, "p2p服务连接出现owtError: onError[" + error.errorCode + "] err msg = " + error.errorMessage);
            }
        }
    }
}
