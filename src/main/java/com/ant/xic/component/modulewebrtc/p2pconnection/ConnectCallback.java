/*
 * Handles the result of connecting the peer stream that PeerIdCallback starts once both its checks
 * pass. On success it hooks the peer connection, stops the P2P_READY and START_UP timers, records
 * the peer id and uuid, and sends shell commands for two specific app names. It then either
 * reports the data channel as connected (message-only config) or passes success on to the
 * PeerIdCallback's own callback. On failure it stops the same timers and passes the error to that
 * callback, if one was given.
 */
package com.ant.xic.component.modulewebrtc.p2pconnection;

import com.ant.xic.component.modulewebrtc.p2p.XicStatsUtils;
import com.ant.xic.component.modulewebrtc.p2p.bean.P2PServerState;
import com.ant.xic.library.libcommon.util.ObjectUtil;
import com.ant.xic.library.libcommon.util.ThreadUtil;
import com.ant.xic.library.librouter.modulewebrtc.bean.XicInfo;

import owt.base.ActionCallback;
import owt.base.OwtError;

/**
 * @FileName ConnectCallback
 * @Description 连接服务器的回调
 */
class ConnectCallback implements ActionCallback<Void> {

    /**
     * The PeerIdCallback that created this object; its client field gives the connection to act on
     * and its callback field the caller to notify.
     */
    final PeerIdCallback owner;

    ConnectCallback(PeerIdCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Void result) {
        P2PConnection client = owner.client;
        client.hookPeerConnection();
        XicStatsUtils.Instance.stop(XicStatsUtils.StatsType.P2P_READY);
        XicStatsUtils.Instance.stop(XicStatsUtils.StatsType.START_UP);
        XicStatsUtils.Instance.setXicInfo(new XicInfo(client.config.getPeerId(), client.config.getUuid()));
        String appName = client.config.getAppName();
        // The configured app name selects the commands; any other name sends none. For the first
        // name the package is enabled and then launched. For the second, four permission grants go
        // out before the enable and launch commands.
        if ("aic-msg-test".equals(appName)) {
            client.sendCommand(client.commandFactory.getAdbCommand("pm enable com.ant.xic.msg.test"));
            client.sendCommand(client.commandFactory.getAdbCommand("monkey -p com.ant.xic.msg.test -c android.intent.category.LAUNCHER 1"));
        } else if ("com-alipay-miniapp".equals(appName)) {
            client.sendCommand(client.commandFactory.getAdbCommand("pm grant com.alipay.miniapp android.permission.ACCESS_FINE_LOCATION"));
            client.sendCommand(client.commandFactory.getAdbCommand("pm grant com.alipay.miniapp android.permission.READ_EXTERNAL_STORAGE"));
            client.sendCommand(client.commandFactory.getAdbCommand("pm grant com.alipay.miniapp android.permission.ACCESS_COARSE_LOCATION"));
            client.sendCommand(client.commandFactory.getAdbCommand("pm grant com.alipay.miniapp android.permission.WRITE_EXTERNAL_STORAGE"));
            // Pauses between the grant commands and the enable and launch commands, through
            // ThreadUtil's optional sleep.
            ThreadUtil.sleepIfEnabled(10L);
            client.sendCommand(client.commandFactory.getAdbCommand("pm enable com.alipay.miniapp"));
            client.sendCommand(client.commandFactory.getAdbCommand("monkey -p com.alipay.miniapp -c android.intent.category.LAUNCHER 1"));
        }
        // In message-only mode the original callback never hears of success. Instead the timeout
        // timer is cancelled and the observer receives DATA_CHANNEL_CONNECTED directly.
        if (client.config.getIsMessageOnly()) {
            XicStatsUtils.Instance.stop(XicStatsUtils.StatsType.P2P_READY);
            XicStatsUtils.Instance.stop(XicStatsUtils.StatsType.START_UP);
            client.timeoutTimer.cancel();
            client.observer.onServerStatusChange(P2PServerState.DATA_CHANNEL_CONNECTED, "消息通道连接完成");
        } else {
            if (ObjectUtil.isNotNull(owner.callback)) {
                owner.callback.onSuccess(result);
            }
        }
    }

    @Override
    public void onFailure(OwtError error) {
        // The startup timers are stopped on failure as well, so a failed connect still closes the
        // P2P_READY and START_UP measurements.
        XicStatsUtils.Instance.stop(XicStatsUtils.StatsType.P2P_READY);
        XicStatsUtils.Instance.stop(XicStatsUtils.StatsType.START_UP);
        if (ObjectUtil.isNotNull(owner.callback)) {
            owner.callback.onFailure(error);
        }
    }
}
