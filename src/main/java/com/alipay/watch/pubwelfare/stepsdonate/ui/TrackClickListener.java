/*
 * When the relabelled confirm button is tapped, starts the try-out flow through
 * TryOutDialogHelper, passing the result activity and a fixed app id string.
 */
package com.alipay.watch.pubwelfare.stepsdonate.ui;

import android.view.View;

import com.alipay.watch.f.rpc.TryOutDialogHelper;

class TrackClickListener implements View.OnClickListener {

    final StepsDonateResultActivity activity;

    TrackClickListener(StepsDonateResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TryOutDialogHelper.getInstance().startTryOutApp(activity, "30000007");
    }
}
