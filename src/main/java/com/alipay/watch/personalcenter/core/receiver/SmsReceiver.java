package com.alipay.watch.personalcenter.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.watch.log.WatchLogger;

/**
 * Listens for incoming SMS while the phone number is being bound (registered by
 * BindPhoneNumActivity); it only records the arrival.
 */
public class SmsReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        WatchLogger.infoForModule("SmsReceiver", "sms received: " + intent.getAction());
    }
}
