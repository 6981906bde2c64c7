/*
 * Handles cloud render messages for the money input screen. Only a JSON message whose "msg" field
 * equals "moneyinput_success" acts. It closes loading dialogs, opens CloudScanPayActivity with the
 * entered money and the session id, sets navigating, finishes, and removes the pending timeout.
 */
package com.alipay.watch.ui.payment;

import android.content.Intent;
import android.text.TextUtils;

import com.alipay.watch.cloudrender.CloudRenderManager;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.sdk.task.TaskExecutor;

import org.json.JSONObject;

class MoneyInputMessageHandler implements CloudRenderManager.MessageCallback {
    final CloadScanPayMoneyInputActivity activity;
    final String money;

    MoneyInputMessageHandler(CloadScanPayMoneyInputActivity activity, String money) {
        this.activity = activity;
        this.money = money;
    }

    @Override
    public void onMessage(String msg) {
        // Empty or null messages are ignored. If the text is not JSON or has no "msg" key,
        // getString throws; the exception is only printed and the timeout stays queued.
        if (!TextUtils.isEmpty(msg)) {
            try {
                JSONObject jsonObject = new JSONObject(msg);
                String name = jsonObject.getString("msg");
                if (TextUtils.equals(name, "moneyinput_success")) {
                    LoadingDialogUtils.dismissAll();
                    Intent cloudScanIntent = new Intent(this.activity, CloudScanPayActivity.class);
                    cloudScanIntent.putExtra("money", this.money);
                    cloudScanIntent.putExtra("clientSessionId", this.activity.clientSessionId);
                    this.activity.startActivity(cloudScanIntent);
                    this.activity.navigating = true;
                    this.activity.finish();
                    // Without this removal, MoneyInputTimeoutTask would still run and call
                    // stopRender, because it stops rendering before its isFinishing check.
                    TaskExecutor.removeCallbacks(this.activity.timeoutRunnable);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
