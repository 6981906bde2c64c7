/*
 * On click, records that the update message was shown and opens UpdateTipActivity from the bound
 * main screen, with a chInfo extra that names the update tip message as the source.
 */
package com.alipay.watch.ui;

import android.content.Intent;
import android.view.View;

import com.alipay.watch.binding.WatchConfig;

/**
 * 更新消息点击监听器
 */
class UpdateTipClickListener implements View.OnClickListener {
    UpdateTipClickListener(WatchBoundMainActivity activity) {
        this.activity = activity;
    }

    final WatchBoundMainActivity activity;

    @Override
    public void onClick(View v) {
        WatchConfig.getInstance().markUpdateMessageShown();
        Intent intent = new Intent(activity, UpdateTipActivity.class);
        intent.putExtra("chInfo", "update_tip_msg");
        activity.startActivity(intent);
    }
}
