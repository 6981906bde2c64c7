/*
 * Click handler for the major activity image. Taps repeated within one second are dropped;
 * otherwise the click is logged with the activity's bizId and passed to the presenter, which
 * either opens a URL or claims a reward.
 */
package com.alipay.watch.paybiz.result;

import android.view.View;

import com.alipay.payinnovation.core.model.propaganda.ActivityInfo;
import com.alipay.watch.common.utils.ThrottleUtil;

class MajorActivityClickListener implements View.OnClickListener {
    final UnifyPaySuccessActivity activity;
    final ActivityInfo info;

    MajorActivityClickListener(UnifyPaySuccessActivity activity, ActivityInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        if (ThrottleUtil.isRapidRepeat(1000L)) {
            return;
        }
        activity.logExp("PaySuccess_Result_MajorAct_Clk", "", info.bizId);
        activity.getPresenter().onActivityClick(info);
    }
}
