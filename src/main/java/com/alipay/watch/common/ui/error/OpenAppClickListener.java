/*
 * Confirm-button action that asks TryOutDialogHelper to start the try-out app for the presenter's
 * top app, from the hosting ErrorActivity.
 */
package com.alipay.watch.common.ui.error;

import android.view.View;

import com.alipay.watch.f.rpc.TryOutDialogHelper;

class OpenAppClickListener implements View.OnClickListener {
    final ErrorActivity activity;

    OpenAppClickListener(ErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TryOutDialogHelper.getInstance().startTryOutApp(activity, activity.getPresenter().findTopApp().getAppId());
    }
}
