/*
 * FragmentActivity-based prompt page: the view callbacks onResume2 and onPause2 show and dismiss a
 * message-less progress dialog, findApp and showToast display toasts, and newIntent redirects
 * elsewhere and finishes. The lifecycle overrides only delegate to the base, which forwards each
 * event to the presenter.
 */
package com.alipay.watch.common.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.watch.common.utils.DialogUtil;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.exposure.MicroView;

import org.json.alipay.JSONObject;

/**
 *用于提示类页面，封装toast和progress
 */
public abstract class DialogMicroFragmentActivity<T extends MicroPresenter> extends BaseMicroFragmentActivity<T> implements MicroView<T> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * These overrides only call super; presenter forwarding happens in the base class.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Nothing is written to outState, not even FragmentActivity's own fragment state, so a
     * recreated instance gets nothing saved by this activity; the annotation silences the lint
     * warning about the missing super call.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onPause2() {
        LoadingDialogUtils.dismissAll();
    }

    @Override
    public void onResume2() {
        // Shows a progress dialog without text each time the presenter reports a resume; onPause2
        // removes all loading dialogs again.
        LoadingDialogUtils.showProgressWithoutMessage(this);
    }

    @Override
    public void findApp(String appId) {
        // The appId text itself is shown as the toast, with 2000 as the duration argument.
        DialogUtil.showToast(this,appId, 2000);
    }

    public void showToast(String toastMessage,int iconId,int bgId) {
        DialogUtil.showStyledSquareToast(this, toastMessage, 2000, iconId,bgId);
    }

    /**
     * A null payload becomes an empty JSONObject; the target is forced to ErrorActivity, ignoring
     * failures, then the slice starts and this activity finishes, so it never stays on top after a
     * new intent.
     */
    @Override
    public void newIntent(JSONObject dataU) {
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
