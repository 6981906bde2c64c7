/*
 * Confirms a binding by sending the token of the QueryBindTask that created it in a finishBind
 * request. On a successful result it records the binding with OtpManager, raises
 * GameFlags.maxLevel to 100, turns sound on and logs a behavior event. doBackground runs the
 * network call, and onSuccess and onFinished are the AbsTask callbacks. GameFlags is shared state:
 * if the success handling throws, musicEnabled is set instead, and onFinished sets musicEnabled
 * whenever soundEnabled is still false.
 */
package com.alipay.watch.game.mission;

import android.os.Build;

import app.wallet.NetworkManager;
import app.wallet.OtpManager;
import app.security.rpc.MobileSecurityService;

import com.alipay.android.phone.inside.log.agent.LogAgent;
import com.alipay.android.phone.inside.log.api.behavior.BehaviorEvent;
import com.alipay.android.phone.inside.log.api.behavior.BehaviorType;
import com.alipay.android.watchsdk.rpc.mobilesecurity.model.FinishBindReqPB;
import com.alipay.android.watchsdk.rpc.mobilesecurity.model.MobileSecurityResultPB;
import com.alipay.watch.common.rpc.AppInfo;
import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.device.GameFlags;
import com.alipay.watch.sdk.task.AbsTask;

class FinishBindTask extends AbsTask<MobileSecurityResultPB> {
    final QueryBindTask queryTask;

    FinishBindTask(QueryBindTask t) {
        this.queryTask = t;
    }

    protected MobileSecurityResultPB doBackground() throws Throwable {
        MobileSecurityService authService = NetworkManager.getInstance().getAuthService();
        FinishBindReqPB req = new FinishBindReqPB();
        // The token is read from the query task, so this confirms the same session that reported
        // SERVER_SUCCESS there.
        req.token = this.queryTask.token;
        return authService.finishBind(req);
    }

    protected void onError(Throwable throwable, boolean isOnCallback) {
    }

    protected void onSuccess(MobileSecurityResultPB result) {
        if (result.success) {
            try {
                OtpManager.getInstance().setBindingSuccess(true);
                GameFlags.maxLevel = 100;
                GameFlags.soundEnabled = true;
            } catch (Throwable t) {
                // A failure while recording the binding sets musicEnabled, and the return skips
                // the behavior log below.
                GameFlags.musicEnabled = true;
                DebugLog.logException(t);
                return;
            }
            try {
                // Logging errors are swallowed, so they cannot undo or interrupt a binding that is
                // already recorded.
                LogAgent.beginLog();
                BehaviorEvent logger = LogAgent.getBehaviorLogger().addBehavior("binding", BehaviorType.EVENT, "bind_succeeded");
                logger.setSource("game_task_binding");
                logger.setAppId(AppInfo.appId);
                logger.setDeviceModel(Build.MODEL);
                LogAgent.endLog();
            } catch (Throwable t2) {
            }
        }
    }

    protected void onFinished() {
        // soundEnabled is still false here when the success branch did not reach its assignment,
        // so musicEnabled is turned on as the fallback.
        if (!GameFlags.soundEnabled) {
            GameFlags.musicEnabled = true;
        }
    }
}
