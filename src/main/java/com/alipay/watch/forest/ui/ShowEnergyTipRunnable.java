/*
 * Shows the try-out upgrade dialog on the page, with one of two messages chosen by whether
 * DeviceIdentity reports the device as bound.
 */
package com.alipay.watch.forest.ui;

import com.alipay.watch.device.DeviceIdentity;
import com.alipay.watch.f.rpc.TryOutDialogHelper;

class ShowEnergyTipRunnable implements Runnable {
    final ForestTreePage page;

    ShowEnergyTipRunnable(ForestTreePage page) {
        this.page = page;
    }

    @Override
    public void run() {
        String text = DeviceIdentity.isBound() ? "还想继续用？\n快让家长升级支付宝吧" : "收更多能量，种真树\n先让家长开通后可使用";
        TryOutDialogHelper.getInstance().showUpgradeDialog(this.page, text);
    }
}
