/*
 * Relays the outcome of a head-image upload back to the gift screen, showing a toast and writing a
 * log entry for success or failure.
 */
package com.alipay.watch.luckymoney.ui;

import com.alipay.watch.headimg.HeadImgManager;
import com.alipay.watch.log.WatchLogger;

class AvatarSettingCallback implements HeadImgManager.Callback2 {
    final LuckyMonkeyGiftActivity activity;

    AvatarSettingCallback(LuckyMonkeyGiftActivity luckyMonkeyGiftActivity) {
        this.activity = luckyMonkeyGiftActivity;
    }

    @Override
    public void onFailure() {
        // Both outcomes call onPause2 first, which pairs with the onResume2 call made just before
        // the upload starts.
        activity.onPause2();
        activity.showMessage("设置失败");
        WatchLogger.error("礼物-头像设置失败");
    }

    @Override
    public void onSuccess() {
        activity.onPause2();
        activity.showMessage("设置成功");
        WatchLogger.info("礼物-头像设置成功");
    }
}
