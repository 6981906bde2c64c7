/*
 * Completes a stream status request: either result stops the P2P_READY timer, and a failure is
 * also reported to the observer as a send failure.
 */
package com.ant.xic.component.modulewebrtc.p2pconnection;

import com.ant.xic.component.modulewebrtc.p2p.XicStatsUtils;
import com.ant.xic.library.libcommon.Logger;
import com.ant.xic.library.libcommon.util.ObjectUtil;

import owt.base.ActionCallback;
import owt.base.OwtError;

/**
 * @FileName StreamStatusCallback
 * @Description 流状态的回调
 */
class StreamStatusCallback implements ActionCallback<Void> {

    final P2PConnection owner;

    StreamStatusCallback(P2PConnection owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Void result) {
        XicStatsUtils.Instance.stop(XicStatsUtils.StatsType.P2P_READY);
    }

    @Override
    public void onFailure(OwtError error) {
        XicStatsUtils.Instance.stop(XicStatsUtils.StatsType.P2P_READY);
        // Without an observer a failure only stops the timer and is not logged.
        if (ObjectUtil.isNotNull(owner.observer)) {
            Logger.error("sendP2PStreamStatusFailure currentP2PServerState:" + owner.serverState);
            owner.observer.onSendCommandFailure("sendP2PStreamStatusFailure[" + error.errorCode + "]: " + error.errorMessage);
        }
    }
}
