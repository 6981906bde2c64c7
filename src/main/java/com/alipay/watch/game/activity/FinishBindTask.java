/*
 * Background task that sends the owning query task's token in a finish-bind request and, when the
 * reply reports success, marks the account bound and raises the game flags. It is started by
 * QueryBindTask after the server reports success, and it reads the token from that owner.
 */
package com.alipay.watch.game.activity;

import android.os.Build;

import com.alipay.android.watchsdk.rpc.mobilesecurity.model.FinishBindReqPB;
import com.alipay.android.watchsdk.rpc.mobilesecurity.model.MobileSecurityResultPB;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.device.GameFlags;
import com.alipay.watch.common.utils.DebugLog;
import com.alipay.android.phone.inside.log.agent.LogAgent;
import com.alipay.watch.sdk.task.AbsTask;
import app.wallet.OtpManager;
import app.wallet.NetworkManager;
import app.security.rpc.MobileSecurityService;

/**
 * Finishes the binding request for the token and records the bound state.
 */
class FinishBindTask extends AbsTask<MobileSecurityResultPB> {

    final QueryBindTask owner;

    FinishBindTask(QueryBindTask owner) {
        this.owner = owner;
    }

    @Override
    protected MobileSecurityResultPB doBackground() throws Throwable {
        final MobileSecurityService service = NetworkManager.getInstance().getAuthService();
        final FinishBindReqPB request = new FinishBindReqPB();
        // Reuses the token the owner polled, so the server finishes the same binding it reported
        // as successful.
        request.token = owner.token;
        return service.finishBind(request);
    }

    @Override
    protected void onSuccess(MobileSecurityResultPB result) {
        if (result.success) {
            try {
                OtpManager.getInstance().setBindingSuccess(true);
                // Set only after the binding flag is stored; an exception skips these and the
                // logging below, and enables music instead.
                GameFlags.maxLevel = 100;
                GameFlags.soundEnabled = true;
            } catch (Throwable t) {
                GameFlags.musicEnabled = true;
                DebugLog.logException(t);
                return;
            }
            try {
                // Logging failures are swallowed so they cannot undo the bound state already
                // recorded above.
                LogAgent.flush();
                owner.outerActivity.logEvent("bind_succeeded", "game_tips_binding",
                        DeviceInfo.getBrand(), Build.MODEL);
            } catch (Throwable t1) {
                // ignore
            }
        }
    }

    @Override
    protected void onError(Throwable error, boolean isCallbackError) {
    }

    @Override
    protected void onFinished() {
        // If soundEnabled is still false here, for example because result.success was false or
        // setBindingSuccess threw, music is enabled.
        if ( !GameFlags.soundEnabled ) {
            GameFlags.musicEnabled = true;
        }
    }
}
