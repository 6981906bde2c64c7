/*
 * Base for wallet binding screens that keeps device info fresh while visible: onResume runs
 * refreshTask at once, refresh either queries balance and code type for the current user or, if
 * the last query was under a second ago, retries in five seconds, and onPause stops the cycle.
 * openBindingPage hands off to the binding screen, and subclasses receive results through
 * onDeviceInfoLoaded.
 */
package com.alipay.watch.ui.wallet;

import app.wallet.OtpManager;
import android.content.Intent;

import app.wallet.DeviceInfoManager;

import com.alipay.android.watchsdk.rpc.alideviceinfo.QueryDeviceInfoRes;
import com.alipay.watch.common.activities.PresenterActivity;
import com.alipay.watch.launch.action.PageActionListener;
import com.alipay.watch.f.l.service.MicroServiceManager;
import com.alipay.watch.sdk.task.TaskExecutor;
import com.alipay.watch.ui.GameWatchBindingActivity;

import java.util.Arrays;

public abstract class WalletBindingBaseActivity extends PresenterActivity {

    protected boolean hasLoaded = false;

    private boolean isPaused;

    /**
     * 0 at start, so the first refresh always queries.
     */
    private long lastQueryTime = 0;

    Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            refresh(false);
        }
    };

    protected void refresh(boolean force) {
        if (isPaused) {
            return;
        }

        // Example: a refresh 400 ms after the last query is not forced and 400 < 1000, so it is
        // rescheduled for 5000 ms later; removing first keeps at most one pending task.
        if (force || System.currentTimeMillis() - lastQueryTime >= 1000) {
            String openId = OtpManager.getInstance().getUserId();
            DeviceInfoManager.getInstance().queryDeviceInfo(Arrays.asList("BALANCE", "CODE_TYPE"),
                    "HuaWei", openId, new DeviceInfoCallback(this));
            lastQueryTime = System.currentTimeMillis();
        } else {
            TaskExecutor.removeCallbacks(refreshTask);
            TaskExecutor.postDelayed(refreshTask, 5000);
        }
    }

    public void openBindingPage() {
        PageActionListener pageActionListener = (PageActionListener) MicroServiceManager
                .getInstance().getService(PageActionListener.class.getName());
        if (pageActionListener != null) {
            // The registered PageActionListener, if any, runs with the presenter before the
            // binding activity is launched and this one finishes.
            pageActionListener.execute(getPresenter());
        }
        Intent intent = new Intent();
        intent.putExtra("isShowAgreement", true);
        intent.setClass(this, GameWatchBindingActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
        TaskExecutor.removeCallbacks(refreshTask);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
        TaskExecutor.removeCallbacks(refreshTask);
        refreshTask.run();
    }

    /**
     * 设备信息查询结果
     */
    protected abstract void onDeviceInfoLoaded(QueryDeviceInfoRes res);
}
