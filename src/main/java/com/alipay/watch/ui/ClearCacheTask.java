package com.alipay.watch.ui;

import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.sdk.task.AbsTask;

/**
 * 清除数据缓存任务
 */
class ClearCacheTask extends AbsTask<Boolean> {
    /**
     * Removes the cached payer uid and open watch id and clears the local data cache in the
     * background, then returns true; both result callbacks are empty.
     */
    ClearCacheTask(WatchBindingProgressActivity activity) {
        this.activity = activity;
    }

    final WatchBindingProgressActivity activity;

    @Override
    protected Boolean doBackground() throws Throwable {
        SharedPrefsUtils.remove("data_cache_file", "PAYER_UID");
        SharedPrefsUtils.clear("local_data_cache");
        SharedPrefsUtils.remove("auth_data_file", "openWatchId");
        return true;
    }

    @Override
    protected void onSuccess(Boolean b) {

    }

    @Override
    protected void onError(Throwable e, boolean isCallbackError) {

    }
}
