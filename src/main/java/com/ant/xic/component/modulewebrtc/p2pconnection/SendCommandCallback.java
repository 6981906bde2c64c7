/*
 * Reports failed command sends to the connection's observer with the error code and message;
 * success needs no action.
 */
package com.ant.xic.component.modulewebrtc.p2pconnection;

import com.ant.xic.library.libcommon.Logger;
import com.ant.xic.library.libcommon.util.ObjectUtil;

import owt.base.ActionCallback;
import owt.base.OwtError;

/**
 * @FileName SendCommandCallback
 * @Description 发送命令回调
 */
class SendCommandCallback implements ActionCallback<Void> {

    final P2PConnection owner;

    SendCommandCallback(P2PConnection owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Void result) {

    }

    @Override
    public void onFailure(OwtError error) {
        // Without an observer the failure is dropped without being logged.
        if (ObjectUtil.isNotNull(owner.observer)) {
            Logger.error("sendCommandFailure currentP2PServerState:" + owner.serverState);
            owner.observer.onSendCommandFailure("sendCommandFailure[" + error.errorCode + "]: " + error.errorMessage);
        }
    }
}
