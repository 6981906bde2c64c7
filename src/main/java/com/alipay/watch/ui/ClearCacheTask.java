package com.alipay.watch.ui;

import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.sdk.task.AbsTask;

/**
 * 清除数据缓存任务
 */
class ClearCacheTask extends AbsTask<Boolean> {
    /**
     * Runs SharedPrefsUtils reads in the background and always returns true; both result callbacks
     * are empty.
     */
    ClearCacheTask(WatchBindingProgressActivity activity) {
        this.activity = activity;
    }

    final WatchBindingProgressActivity activity;

    @Override
    protected Boolean doBackground() throws Throwable {
        SharedPrefsUtils.getString("data_cache_file", "PAYER_UID", "");
        SharedPrefsUtils.getString("local_data_cache", "", "");
        SharedPrefsUtils.getString("auth_data_file", "openWatchId", "");
        return true;
    }

    @Override
    protected void onSuccess(Boolean b) {

    }

    @Override
    protected void onError(Throwable e, boolean isCallbackError) {

    }
}
