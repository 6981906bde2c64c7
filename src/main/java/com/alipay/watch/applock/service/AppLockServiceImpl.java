/*
 * App-lock service that decides whether opening a target app or slice must first pass a check.
 * Comma-separated brand and model lists arrive through showToast and showErrorMessage. showResult
 * uses them, with the bypassed flag, either to start the target at once or to run a verification
 * through a registered AppLockCallback, falling back to PasswordRouter. hideLoading reports unlock
 * success to every registered callback, then clears the router's stored password.
 */
package com.alipay.watch.applock.service;

import com.alipay.watch.applock.AppLockCallback;
import com.alipay.watch.applock.PasswordView;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.event.MicroContext;
import com.alipay.watch.f.l.service.BaseSlice;
import com.alipay.watch.password.flow.PasswordRouter;

import java.util.HashMap;
import java.util.Map;

import org.json.alipay.JSONObject;

import util.text.StringUtils;

public class AppLockServiceImpl extends BaseSlice implements PasswordView {
    /**
     * Brand entries from showToast; they stay null until it is called, which makes inWhiteList
     * fall through to the model list.
     */
    private String[] channelWhiteList;
    /**
     * Key into verifiers; when no entry has this key, verification goes to the password flow.
     */
    private String currentVerifier = "";
    /**
     * passesFreeCheck asks these callbacks with null ids, and any one answering true skips
     * verification.
     */
    protected final Map<String, AppLockCallback> freeVerifiers = new HashMap<>();
    private String[] modelWhiteList;
    protected final PasswordRouter dispatcher = new PasswordRouter();
    /**
     * Must equal "success" before the free check is tried.
     */
    private String verifyResult = "fail";
    /**
     * Set by setInputEnabled; true makes showResult open the target without any check.
     */
    private boolean bypassed = false;
    protected final Map<String, AppLockCallback> verifiers = new HashMap<>();

    @Override
    public void setInputEnabled(boolean isEnable) {
        this.bypassed = isEnable;
    }

    @Override
    public void showToast(String channelWhiteListStr) {
        WatchLogger.infoForModule("AppLockServiceImpl", "channel white list:" + channelWhiteListStr);
        // Entries are not trimmed, so "brandA, brandB" gives " brandB" and a device whose brand is
        // brandB does not match. A null argument throws from split.
        this.channelWhiteList = channelWhiteListStr.split(",");
    }

    @Override
    public void showErrorMessage(String modelWhiteListStr) {
        WatchLogger.infoForModule("AppLockServiceImpl", "model white list:" + modelWhiteListStr);
        this.modelWhiteList = modelWhiteListStr.split(",");
    }

    @Override
    public void hideLoading() {
        for (AppLockCallback appLockCallback : this.freeVerifiers.values()) {
            appLockCallback.onUnlockSuccess();
        }
        // Both maps are notified, and HashMap iteration order is unspecified, so callbacks must
        // not depend on order.
        for (AppLockCallback callback : this.verifiers.values()) {
            callback.onUnlockSuccess();
        }
        this.dispatcher.clearStoredPassword();
    }

    public void dispatchVerify(MicroContext context, String targetAppId, String goTargetSlice) {
        this.dispatcher.dispatchPasswordFlow(context, targetAppId, goTargetSlice);
    }

    @Override
    public void showInputPage() {
        // The end hook runs before the start hook, and only on a listed device that is not
        // bypassed.
        if (!this.bypassed && inWhiteList()) {
            onVerifyEnd();
            onVerifyStart();
        }
    }

    private void onVerifyStart() {
    }

    private void onVerifyEnd() {
    }

    @Override
    public void showResult(MicroContext context, int errorCode, String targetAppId, String goTargetSlice) {
        // A bypassed or unlisted device gets no check, and the target opens as a new, cleared
        // task. targetAppId wins when both ids are set; with neither, only a log line is written.
        if (this.bypassed || !inWhiteList()) {
            JSONObject params = new JSONObject();
            try {
                params.b("micro_intent_clear_task", true);
                params.b("micro_intent_new_task", true);
            } catch (Throwable throwable) {
                WatchLogger.errorWithTagAndThrowable("AppLockServiceImpl", "getIdentityVerifyResult", throwable);
            }
            if (!StringUtils.isEmpty(targetAppId)) {
                context.startApp(targetAppId, params);
            } else if (!StringUtils.isEmpty(goTargetSlice)) {
                try {
                    params.a("micro_intent_target_activity", (Object) goTargetSlice);
                } catch (Throwable throwable2) {
                    WatchLogger.errorWithTagAndThrowable("AppLockServiceImpl", "getIdentityVerifyResult", throwable2);
                }
                context.startSlice(params);
            } else {
                WatchLogger.infoForModule("AppLockServiceImpl", "targetAppId and targetSlice is invalid");
            }
            return;
        }
        WatchLogger.infoForModule("AppLockServiceImpl", "getIdentityVerifyResult start");
        // The free path starts the target without the task flags: startApp gets null params and
        // the slice gets only its target activity.
        if (this.verifyResult.equals("success")) {
            WatchLogger.infoForModule("AppLockServiceImpl", "getIdentityVerifyResult last check success");
            if (passesFreeCheck(context)) {
                WatchLogger.infoForModule("AppLockServiceImpl", "getIdentityVerifyResult pass free check");
                if (targetAppId != null && !targetAppId.isEmpty()) {
                    context.startApp(targetAppId, null);
                } else if (goTargetSlice != null && !goTargetSlice.isEmpty()) {
                    JSONObject params2 = new JSONObject();
                    try {
                        params2.a("micro_intent_target_activity", (Object) goTargetSlice);
                    } catch (Throwable throwable3) {
                        WatchLogger.errorWithTagAndThrowable("AppLockServiceImpl", "getIdentityVerifyResult", throwable3);
                    }
                    context.startSlice(params2);
                } else {
                    WatchLogger.infoForModule("AppLockServiceImpl", "targetAppId and targetSlice is invalid");
                }
                return;
            }
        }
        WatchLogger.infoForModule("AppLockServiceImpl", "getIdentityVerifyResult start identity check");
        // Reached when verifyResult is not "success" or when no free verifier accepts.
        startIdentityVerify(context, targetAppId, goTargetSlice);
    }

    private boolean passesFreeCheck(MicroContext context) {
        for (AppLockCallback appLockCallback : this.freeVerifiers.values()) {
            // The first callback that accepts ends the loop; an empty map gives false.
            if (appLockCallback.checkPassword(context, null, null)) {
                return true;
            }
        }
        return false;
    }

    // A match in the channel list is enough; otherwise the model list is checked.
    private boolean inWhiteList() {
        // Comparison ignores case, so an entry "BrandA" matches a device brand "branda". An empty
        // array is skipped like null.
        String[] channels = this.channelWhiteList;
        if (channels != null && channels.length > 0) {
            int i = 0;
            while (true) {
                String[] currentChannels = this.channelWhiteList;
                if (i >= currentChannels.length) {
                    break;
                }
                if (currentChannels[i].equalsIgnoreCase(DeviceInfo.getBrand())) {
                    return true;
                }
                i++;
            }
        }
        String[] models = this.modelWhiteList;
        if (models != null && models.length > 0) {
            int i = 0;
            while (true) {
                String[] currentModels = this.modelWhiteList;
                if (i >= currentModels.length) {
                    // A brand list with no match falls through to this model loop, which returns
                    // false once it is used up.
                    return false;
                }
                if (currentModels[i].equalsIgnoreCase(DeviceInfo.getModel())) {
                    return true;
                }
                i++;
            }
        }
        return false;
    }

    private void startIdentityVerify(MicroContext context, String targetAppId, String goTargetSlice) {
        // When verifiers has no entry under currentVerifier, the password flow in PasswordRouter
        // runs instead.
        AppLockCallback appLockCallback = this.verifiers.get(this.currentVerifier);
        if (appLockCallback != null) {
            WatchLogger.infoForModule("AppLockServiceImpl", "identityVerify start" + this.currentVerifier);
            appLockCallback.checkPassword(context, targetAppId, goTargetSlice);
            return;
        }
        WatchLogger.infoForModule("AppLockServiceImpl", "identityVerify start password check");
        dispatchVerify(context, targetAppId, goTargetSlice);
    }
}
