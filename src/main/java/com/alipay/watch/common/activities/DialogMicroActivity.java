/*
 * Adds prompt behaviour to the base activity: the view callbacks onResume2 and onPause2 show and
 * dismiss a message-less progress dialog, findApp and showToast display toasts, and newIntent
 * redirects to an error screen and finishes.
 */
package com.alipay.watch.common.activities;

import android.os.Bundle;

import com.alipay.watch.common.utils.DialogUtil;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.exposure.MicroView;

import org.json.alipay.JSONObject;

/**
 *用于提示类页面，封装toast和progress
 */
public abstract class DialogMicroActivity<T extends MicroPresenter> extends BaseMicroActivity<T> implements MicroView<T> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause2() {
        // Dismisses every loading dialog, not only ones opened by this activity.
        LoadingDialogUtils.dismissAll();
    }

    @Override
    public void onResume2() {
        LoadingDialogUtils.showProgressWithoutMessage(this);
    }

    @Override
    public void findApp(String appId) {
        DialogUtil.showToast(this,appId, 2000);
    }

    public void showToast(String toastMessage,int iconId,int bgId) {
        DialogUtil.showStyledSquareToast(this, toastMessage, 2000, iconId,bgId);
    }

    @Override
    public void newIntent(JSONObject dataU) {
        // A null payload is replaced by an empty JSONObject so the target key can still be passed
        // to dataU.a with the ErrorActivity class name; any throwable there is ignored, then the
        // slice starts and this activity finishes.
        if (null == dataU) {
            dataU = new JSONObject();
        }
        try {
            dataU.a("micro_intent_target_activity", (Object) "com.alipay.watch.common.ui.error.ErrorActivity");
        } catch (Throwable t) {

        }
        getPresenter().startSlice(dataU);
        finish();
    }
}
