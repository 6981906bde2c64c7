/*
 * Implements the rocket engine's host hooks: a version check against the watch config flags, an
 * unbind that tears down the top page and relaunches the binding guide, and a confirm dialog whose
 * result is routed back through an adapter. The dialog is shown by handing a task to the shared
 * task executor instead of being built inline.
 */
package com.alipay.watch.binding;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.watch.context.WatchApplication;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.micro.app.MicroApplicationManager;
import com.alipay.watch.f.l.service.MicroServiceManager;
import com.alipay.watch.exposure.SliceView;
import com.alipay.watch.launch.action.PageActionListener;
import com.alipay.watch.rocket.RocketEngine;
import com.alipay.watch.sdk.task.TaskExecutor;
import com.alipay.watch.ui.GameWatchBindingActivity;
import com.alipay.watch.ui.widget.PermissionDialogCallback;

/**
 * 火箭引擎回调接口实现
 */
public class
RocketCallbackImpl implements RocketEngine {

    @Override
    public boolean isUpToDate(String packageId, String version) {

        // Treated as up to date when no version is given, or when the config has no enabled flag
        // keyed by that version; packageId is not consulted.
        return TextUtils.isEmpty(version) || !WatchConfig.getInstance().isFlagEnabled(version);
    }

    /**
     * 两个常量比较，始终返回 false
     */
    @Override
    public boolean isInstalled() {
        return TextUtils.equals("UNDEFINED", "CIRCLE");
    }

    /**
     * 解绑清理当前页面后拉起绑定引导页面
     */
    @Override
    public void release() {
        PageActionListener impl = (PageActionListener) MicroServiceManager.getInstance().getService(PageActionListener.class.getName());

        if (impl != null){
            // Only the topmost slice's presenter is passed to the page action; with no slice the
            // cleanup is skipped and only logged, but the binding page still opens.
            SliceView slice = MicroApplicationManager.getInstance().getTopSlice();
            if (slice != null) {
                impl.execute(slice.getPresenter());

            } else {

                WatchLogger.errorWithTag("RocketCallbackImpl", "unbindAndClean slice is null");
            }
        }

        /**
         * 拉起绑定引导页面
         */
        Intent intent = new Intent();
        intent.putExtra("isShowAgreement", true);

        intent.setClass(WatchApplication.getApplication(), GameWatchBindingActivity.class);

        // NEW_TASK is needed because the start goes through the application context, not an
        // activity; CLEAR_TASK drops the task's existing activities so the binding page becomes
        // its root.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        WatchApplication.getApplication().startActivity(intent);
    }

    /**
     * 打开确认授权窗口
     */
    @Override
    public void start(Context context, String source, String confirmText, String cancelText, String title, String message, ConfirmCallback callback) {

        // The task below takes its strings in title, message, confirm, cancel order, which differs
        // from this method's parameter order.
        PermissionDialogCallback listener = new ConfirmCallbackAdapter(this, callback);

        // 显示窗口
        TaskExecutor.execute(new ShowConfirmDialogTask(this, context, listener, title, message, confirmText, cancelText));
    }




}
