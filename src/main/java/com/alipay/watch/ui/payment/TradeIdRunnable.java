/*
 * Runs on the UI thread after a trade_success message and starts the scan-code payment for the
 * trade number it carries. The call uses the activity's clientSessionId and moneyAmount, the
 * render page URL and the payer uid, and results go to TradePayCallback.
 */
package com.alipay.watch.ui.payment;

import java.security.SecureRandom;

import app.wallet.IotPayManager;
import app.wallet.OtpManager;

import com.alipay.watch.cloudrender.CloudRenderManager;
import com.alipay.watch.binding.WatchConfig;

class TradeIdRunnable implements Runnable {
    private static final SecureRandom RANDOM = new SecureRandom();

    final TradeMessageListener owner;

    final String tradeNo;

    TradeIdRunnable(TradeMessageListener messageListener, String tradeNo) {
        this.owner = messageListener;
        this.tradeNo = tradeNo;
    }

    public void run() {
        // The seed is the user id, then the current millis, then a random number zero-padded to 10
        // digits.
        String seedstr = OtpManager.getInstance().getUserId() + Long.toString(System.currentTimeMillis()) + String.format("%010d", Long.valueOf((long) (RANDOM.nextDouble() * 1E10)));
        IotPayManager.getInstance().scanCodePay(this.owner.listener.activity.clientSessionId, CloudRenderManager.getInstance().getPageUrl(), this.owner.listener.activity.moneyAmount, "UnionCode", "", seedstr, "", this.tradeNo, WatchConfig.getInstance().getPayerUid(), new TradePayCallback(this));
    }
}
