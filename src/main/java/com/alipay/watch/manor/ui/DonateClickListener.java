/*
 * Click handler for the donate entry on the farm home screen. It does nothing while the presenter
 * is busy, opens the upgrade dialog in SHOW_TRY mode, and otherwise launches the donate slice for
 * the current farm.
 */
package com.alipay.watch.manor.ui;

import android.view.View;

import com.alipay.watch.log.WatchLogger;

import org.json.alipay.JSONObject;

class DonateClickListener implements View.OnClickListener {

    final ManorHomeActivity activity;

    DonateClickListener(ManorHomeActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        if (activity.getPresenter().isBusy()) {
            return;
        }

        if (activity.getPresenter().getUpgradeStatus().equals("SHOW_TRY")) {
            // try page
            activity.showUpgradeDialog();
        } else {

            // Without loaded farm data there is no farm id to send, so the click is dropped.
            if (activity.farmShowResult != null) {

                // 启动捐赠分片
                JSONObject json = null;
                // The JSON names ManorDonateActivity as the target and carries the farm id. If a
                // put fails, the error is logged and the object is still handed to startSlice.
                try {
                    json = new JSONObject();
                    json.put("micro_intent_target_activity",
                        ManorDonateActivity.class.getName());
                    json.put("farmId", activity.farmShowResult.farmId);
                } catch (Throwable e) {
                    WatchLogger.errorThrowable(e);
                }

                activity.startSlice(json);
            }
        }
    }
}
