/*
 * Drives the process screen from cloud render JSON messages and ignores any whose "type" is not
 * "msg". appstart_success starts the page at the activity's url with its messageCallback. The
 * first page_success sets resultHandled and removes the timeout. Any other name removes the
 * timeout, stops rendering and shows the error screen. It pairs with MoneyEnterClickListener:
 * whichever of the click and page_success comes second opens the money input screen.
 */
package com.alipay.watch.ui.payment;

import android.content.Intent;
import android.text.TextUtils;

import com.alipay.watch.cloudrender.CloudRenderManager;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.sdk.task.TaskExecutor;
import com.alipay.watch.ui.CommonErrorTipsActivity;

import org.json.alipay.JSONObject;

class ProcessMessageHandler implements CloudRenderManager.MessageCallback {
    final CloadScanPayProcessActivity activity;

    ProcessMessageHandler(CloadScanPayProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg);
            if (!TextUtils.equals(jsonObject.g("type"), "msg")) {
                return;
            }
            String name = jsonObject.g("msg");
            if (TextUtils.equals(name, "appstart_success")) {
                CloudRenderManager.getInstance().startPage(this.activity.url, this.activity.messageCallback);
            } else if (TextUtils.equals(name, "page_success")) {
                // resultHandled lets only the first page_success take effect; repeats are ignored.
                if (!this.activity.resultHandled) {
                    // timeoutHandled is set by MoneyEnterClickListener when the user pressed
                    // money-enter before the page was ready.
                    if (this.activity.timeoutHandled) {
                        this.activity.startActivity(new Intent(this.activity, CloadScanPayMoneyInputActivity.class).putExtra("clientSessionId", this.activity.clientSessionId));
                        LoadingDialogUtils.dismissAll();
                        this.activity.finish();
                    }
                    // Set even when no navigation happens, so a later money-enter click goes
                    // straight to the money input screen.
                    this.activity.resultHandled = true;
                    TaskExecutor.removeCallbacks(this.activity.timeoutTask);
                }
            } else {
                TaskExecutor.removeCallbacks(this.activity.timeoutTask);
                CloudRenderManager.getInstance().stopRender();
                if (!this.activity.isFinishing()) {
                    this.activity.startActivity(new Intent(this.activity, CommonErrorTipsActivity.class));
                    LoadingDialogUtils.dismissAll();
                    this.activity.finish();
                }
            }
        } catch (Throwable e) {
            // Any exception thrown while handling the message removes the timeout and ends on the
            // error screen.
            TaskExecutor.removeCallbacks(this.activity.timeoutTask);
            this.activity.startActivity(new Intent(this.activity, CommonErrorTipsActivity.class));
            LoadingDialogUtils.dismissAll();
            this.activity.finish();
        }
    }
}
