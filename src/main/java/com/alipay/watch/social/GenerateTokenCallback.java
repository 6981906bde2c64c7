/*
 * Handles the generate-token response for SocialBaseActivity.generateToken. A failed response, or
 * one without a token, shows the memo as an error. For SHARE, it builds share parameters and hands
 * the token to ShareHelper for sharing to chat. For QRCODE and TOKEN, it passes the response to
 * the caller's listener, or opens the add-by-other page when there is no listener. Any other type
 * shows the error view. Errors go to handleRpcError, and onFinished dismisses all loading dialogs.
 */
package com.alipay.watch.social;

import android.text.TextUtils;

import com.alipay.payinnovation.core.model.social.SocialBaseRes;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.common.utils.ShareHelper;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.sdk.Callback;
import com.eg.android.AlipayGphone.x.R;

import org.json.alipay.JSONObject;

/**
 * RPC callback used when generating share or QR-code invite tokens.
 */
class GenerateTokenCallback implements Callback.Listener<SocialBaseRes> {
    final Callback.Listener callback;
    final SocialBaseActivity activity;
    final String tokenType;

    GenerateTokenCallback(SocialBaseActivity activity, String tokenType, Callback.Listener callback) {
        this.activity = activity;
        this.tokenType = tokenType;
        this.callback = callback;
    }

    @Override
    public void onSuccess(SocialBaseRes res) {
        if (res.success) {
            if (!TextUtils.isEmpty(res.token)) {
                // c starts at 65535, so an unknown type falls through to showErrorView. A matched
                // hash is confirmed with equals before c becomes 0 for SHARE, 1 for QRCODE or 2
                // for TOKEN.
                char c = 65535;
                String type = this.tokenType;
                // A null tokenType throws here, before any branch runs.
                int hashCode = type.hashCode();
                if (hashCode != -1898203250) {
                    if (hashCode != 78862271) {
                        if (hashCode == 80003545 && type.equals("TOKEN")) {
                            c = 2;
                        }
                    } else if (type.equals("SHARE")) {
                        c = 0;
                    }
                } else if (type.equals("QRCODE")) {
                    c = 1;
                }
                if (c != 0) {
                    if (c == 1 || c == 2) {
                        Callback.Listener listener = this.callback;
                        if (listener != null) {
                            listener.onSuccess(res);
                            return;
                        } else {
                            SocialBaseActivity.launchAddByOtherPage(this.activity, this.tokenType, res);
                            return;
                        }
                    }
                    this.activity.showErrorView();
                    return;
                }
                // The default text and icon depend on hasBonus. For example, energy 30 gives the
                // bonus icon and a text containing 30. A non-empty res.text overrides the text but
                // not the icon.
                int icon = R.drawable.social_add_share_dialog;
                String text;
                if (res.hasBonus) {
                    text = "加森林好友得" + res.energy + "g能量";
                    icon = R.drawable.social_add_share_dialog_with_energy;
                } else {
                    text = "一起来种蚂蚁森林吧";
                }
                if (!TextUtils.isEmpty(res.text)) {
                    text = res.text;
                }
                JSONObject shareParams = new JSONObject();
                // A failure while filling the parameters is only logged; sharing goes ahead with
                // whatever keys were already set.
                try {
                    shareParams.a("SHARE_APP_ID", (Object) this.activity.getPresenter().getAppId());
                    shareParams.a("IMAGE_TYPE", (Object) "IMAGE_TYPE_RES");
                    shareParams.b("IMAGE_TYPE_RES", icon);
                    shareParams.a("SHARE_DESCRIPTION", (Object) text);
                    // The target activity is named by a literal class-name string, which a rename
                    // of that class will not update.
                    shareParams.a("SHARE_START_ACTIVITY", (Object) "com.alipay.watch.social.SocialAddShareResponseActivity");
                } catch (Exception e) {
                    WatchLogger.errorWithThrowable("SocialBaseActivity", e);
                }
                ShareHelper.shareWithParams(this.activity, shareParams, res.token, "SHARE_TO_CHAT");
                return;
            }
            this.activity.showErrorMessage(res.memo);
            return;
        }
        this.activity.showErrorMessage(res.memo);
    }

    @Override
    public void onError(Throwable error, boolean isCallbackError) {
        this.activity.handleRpcError(error);
    }

    @Override
    public void onFinished() {
        LoadingDialogUtils.dismissAll();
    }

    @Override
    public void onCancelled(Callback.CancelledException e) {
    }
}
