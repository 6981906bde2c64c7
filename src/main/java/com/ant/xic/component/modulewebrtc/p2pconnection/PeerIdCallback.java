/*
 * Handles the signaling server's reply to a connect request by parsing its JSON, counting whether
 * both a uid and a peer id are available, and recording the connection status and GET_PEER_ID
 * timing in the stats utility. When both are present it notifies the signal observer, builds an
 * RttMonitor for the peer id and starts the peer stream with a ConnectCallback that holds this
 * instance. A parse error, a missing field or a server-side failure is passed to the wrapped
 * callback when one was given.
 */
package com.ant.xic.component.modulewebrtc.p2pconnection;

import com.ant.xic.component.modulewebrtc.ModuleWebrtcAppLike;
import com.ant.xic.component.modulewebrtc.p2p.XicStatsUtils;
import com.ant.xic.component.modulewebrtc.p2p.bean.P2PServerState;
import com.ant.xic.component.modulewebrtc.p2p.RttMonitor;
import com.ant.xic.library.libcommon.Logger;
import com.ant.xic.library.libcommon.util.ObjectUtil;
import com.ant.xic.library.libcommon.util.StringUtil;
import com.ant.xic.library.libcommon.bean.ErrorType;
import com.ant.xic.library.librouter.modulelog.HandleErrorService;

import org.json.JSONException;
import org.json.JSONObject;

import owt.base.ActionCallback;
import owt.base.OwtError;
import owt.p2p.OwtP2PError;

/**
 * @FileName PeerIdCallback
 * @Description 获取到peerId
 */
class PeerIdCallback implements ActionCallback<String> {

    final P2PConnection client;
    final ActionCallback callback;
    /**
     * Counts the fields found in replies; exactly 2 (uid plus a peer id) is the success condition.
     * It is set to zero only in the constructor, so it adds up across onSuccess calls on one
     * instance.
     */
    int successCount;

    PeerIdCallback(P2PConnection client, ActionCallback callback) {
        this.client = client;
        this.callback = callback;
        this.successCount = 0;
    }

    @Override
    public void onSuccess(String result) {
        Logger.debug("Signaling server connect success");
        try {
            JSONObject data = new JSONObject(result);
            if (!data.isNull("uid")) {
                successCount += 1;
            }
            if (!data.isNull("peerid")) {
                XicStatsUtils.Instance.setRtcConnected(true);
                client.config.setPeerId(data.getString("peerid"));
                successCount += 1;
            } else if (StringUtil.isNotEmpty(client.config.getPeerId())) {
                XicStatsUtils.Instance.setRtcConnected(true);
                successCount += 1;
            } else {
                XicStatsUtils.Instance.setRtcConnected(false);
            }
            // The GET_PEER_ID stat is stopped on the parsed path and on the JSON error path alike.
            XicStatsUtils.Instance.stop(XicStatsUtils.StatsType.GET_PEER_ID);
        } catch (JSONException e) {
            XicStatsUtils.Instance.setRtcConnected(false);
            XicStatsUtils.Instance.stop(XicStatsUtils.StatsType.GET_PEER_ID);
            if (callback != null) {
                callback.onFailure(new OwtError(OwtP2PError.P2P_CODE_UNKNOWN.value, "connectP2PClient result is error:" + e.getMessage()));
            } else {
                Logger.error(e.getMessage());
            }
            return;
        }
        // Example: a reply with uid and peerid gives 1 + 1 = 2 and proceeds. A reply with only uid
        // and no stored peer id gives 1 and reports a failure.
        if (successCount == 2) {
            if (client.serverState == P2PServerState.STARTED && ObjectUtil.isNotNull(client.signalObserver)) {
                client.signalObserver.onConnected();
            }
            // Built after setPeerId, so the monitor gets the id from this reply or the one already
            // stored.
            client.sessionHelper = new RttMonitor(client.client, client.config.getPeerId());
            client.startPeerStream(new ConnectCallback(PeerIdCallback.this));
        } else if (ObjectUtil.isNotNull(callback)) {
            callback.onFailure(new OwtError(OwtP2PError.P2P_CODE_UNKNOWN.value, "connectP2PClient has error: resultFlag != 2"));
        }
    }

    @Override
    public void onFailure(OwtError error) {
        Logger.error("errorCode:" + error.errorCode + "\terrorMessage:" + error.errorMessage);
        // The handler is a static field that can be null; the message is reported as a
        // signaling-stage error.
        HandleErrorService handleErrorService = ModuleWebrtcAppLike.sHandleErrorService;
        if (handleErrorService != null) {
            handleErrorService.handleError(ErrorType.STAGE_SIGNALING.getErrorInfo(error.errorMessage));
        }
        XicStatsUtils.Instance.stop(XicStatsUtils.StatsType.GET_PEER_ID);
        if (callback != null) {
            callback.onFailure(error);
        }
    }
}
