/*
 * Completes a binding once a query reports server success. In the background it stores the account
 * key data from the query result through OtpManager, then sends a finish-bind request carrying the
 * query token. On a successful result it marks binding success, sets GameFlags values and logs an
 * exposure tagged foreground or background. QueryBindTask clears soundEnabled before starting this
 * task. onFinished therefore sets musicEnabled only when the success path here did not reach its
 * soundEnabled assignment.
 */
package com.alipay.watch.bindquery;

import android.os.Build;

import app.wallet.NetworkManager;
import app.wallet.OtpManager;
import app.security.rpc.MobileSecurityService;

import com.alipay.android.watchsdk.rpc.mobilesecurity.model.FinishBindReqPB;
import com.alipay.android.watchsdk.rpc.mobilesecurity.model.KeyFactorPB;
import com.alipay.android.watchsdk.rpc.mobilesecurity.model.MobileSecurityResultPB;
import com.alipay.android.watchsdk.rpc.mobilesecurity.model.QueryBindResultPB;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.device.GameFlags;
import com.alipay.watch.log.BehaviorLogger;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.sdk.task.AbsTask;

class FinishBindTask extends AbsTask<MobileSecurityResultPB> {

    final QueryBindTask queryTask;
    /**
     * Holds the manager's paused flag as read when QueryBindTask started this task. It picks the
     * bindingBg or bindingFg tag in the exposure log.
     */
    final boolean background;
    final QueryBindResultPB queryResult;

    FinishBindTask(QueryBindTask queryTask, QueryBindResultPB queryResult, boolean background) {
        this.queryTask = queryTask;
        this.queryResult = queryResult;
        this.background = background;
    }

    @Override
    protected void onSuccess(MobileSecurityResultPB mobileSecurityResultPB) {
        // An unsuccessful result changes nothing here. soundEnabled stays false, which leaves the
        // onFinished check to set musicEnabled.
        if (mobileSecurityResultPB.success) {
            try {
                OtpManager.getInstance().setBindingSuccess(true);
                GameFlags.maxLevel = 360;
                GameFlags.soundEnabled = true;
                // The inner catch swallows logging failures, so a logging error never reaches the
                // outer catch and never sets musicEnabled.
                try {
                    BehaviorLogger.logExposureDetailed(LogConfigProvider.joinKey("Binding", "Main", null, "BindSuccess"), "binding", DeviceInfo.getBrand(), Build.MODEL, background ? "bindingBg" : "bindingFg");
                } catch (Throwable ignored) {
                }
            } catch (Throwable e) {
                // Reached if setBindingSuccess or the flag assignments throw. The error is logged
                // rather than passed to onError.
                GameFlags.musicEnabled = true;
                WatchLogger.errorThrowable(e);
            }
        }
    }

    @Override
    protected void onFinished() {
        if (!GameFlags.soundEnabled) {
            GameFlags.musicEnabled = true;
        }
    }

    @Override
    protected MobileSecurityResultPB doBackground() throws Throwable {
        OtpManager otpManager = OtpManager.getInstance();
        KeyFactorPB keyFactorPB = queryResult.keyFactor;
        // Needs queryResult.keyFactor and bindUserInfo to be non-null; otherwise the background
        // step throws before any request is sent. The account is updated before finishBind, so it
        // stays stored even when the finish request fails.
        otpManager.updateAccount(keyFactorPB.encryptedFactors, keyFactorPB.serverTime, queryResult.bindUserInfo.userid, keyFactorPB.tid, queryResult.bindUserInfo.nickName, queryResult.bindUserInfo.logonId);
        MobileSecurityService authService = NetworkManager.getInstance().getAuthService();
        FinishBindReqPB finishBindReqPB = new FinishBindReqPB();
        finishBindReqPB.token = queryTask.token;
        return authService.finishBind(finishBindReqPB);
    }

    /**
     * Failures of either step are dropped. No callback is told, and no flag is set here.
     */
    @Override
    protected void onError(Throwable e, boolean handled) {
    }

}
