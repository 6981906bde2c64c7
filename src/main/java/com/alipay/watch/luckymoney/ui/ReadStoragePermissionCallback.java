/*
 * Dialog listener used when LuckyMonkeyGiftActivity requests read access. Choosing next runs the
 * presenter's findApp with the activity's current imageUrl, and choosing back does nothing, which
 * ends the save chain.
 */
package com.alipay.watch.luckymoney.ui;

import com.alipay.watch.common.ui.widget.PermissionDialog;
import com.alipay.watch.common.ui.widget.PermissionDialogListener;

class ReadStoragePermissionCallback implements PermissionDialogListener {
    final LuckyMonkeyGiftActivity activity;

    ReadStoragePermissionCallback(LuckyMonkeyGiftActivity luckyMonkeyGiftActivity) {
        this.activity = luckyMonkeyGiftActivity;
    }

    @Override
    public void onClickBack(PermissionDialog dialog) {
    }

    @Override
    public void onClickNext(PermissionDialog dialog) {
        activity.getPresenter().findApp(activity.imageUrl);
    }
}
