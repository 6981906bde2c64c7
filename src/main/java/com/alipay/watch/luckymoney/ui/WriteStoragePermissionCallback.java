/*
 * Dialog listener used when LuckyMonkeyGiftActivity requests write access. Choosing next moves on
 * to the read step through requestReadStoragePermission, and choosing back does nothing, which
 * ends the save chain.
 */
package com.alipay.watch.luckymoney.ui;

import com.alipay.watch.common.ui.widget.PermissionDialog;
import com.alipay.watch.common.ui.widget.PermissionDialogListener;

class WriteStoragePermissionCallback implements PermissionDialogListener {
    final LuckyMonkeyGiftActivity activity;

    WriteStoragePermissionCallback(LuckyMonkeyGiftActivity luckyMonkeyGiftActivity) {
        this.activity = luckyMonkeyGiftActivity;
    }

    @Override
    public void onClickBack(PermissionDialog dialog) {
    }

    @Override
    public void onClickNext(PermissionDialog dialog) {
        activity.requestReadStoragePermission();
    }
}
