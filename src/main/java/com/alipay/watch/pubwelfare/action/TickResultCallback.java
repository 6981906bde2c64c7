/*
 * Handles the result of a green-action tick RPC. On success it updates the shared WatchConfig
 * data: in daily mode it replaces the whole green action list, otherwise it sets the single action
 * and replaces the medal list. It then either queues the returned popups and shows one, or shows a
 * fullscreen success dialog that a scheduled task closes after three seconds, and finally calls
 * initView. A failed reply shows the error view, RPC errors go to the activity's handler, and
 * onFinished dismisses loading dialogs.
 */
package com.alipay.watch.pubwelfare.action;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.dto.greenaction.res.GreenTickRes;
import com.alipay.watch.binding.WatchConfig;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.TaskExecutor;
import com.huawei.alipay.R;

class TickResultCallback implements Callback.Listener<GreenTickRes> {
    final PubWelfareActionItemActivity activity;

    TickResultCallback(PubWelfareActionItemActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(GreenTickRes res) {
        if (res.success) {
            if (this.activity.isDailyMode) {
                // Clearing before addAll replaces the cached list instead of appending, so
                // repeated ticks do not duplicate entries.
                WatchConfig.getInstance().getGreenActions().clear();
                WatchConfig.getInstance().getGreenActions().addAll(res.greenActionInfoList);
            } else {
                WatchConfig.getInstance().setGreenAction(res.greenActionInfo);
                WatchConfig.getInstance().getMedalItems().clear();
                WatchConfig.getInstance().getMedalItems().addAll(res.medalInfo.medalInfoItemList);
            }
            if (res.popUpItemInfoList.size() > 0) {
                // popupItems is appended to rather than cleared, so the popup shown is whichever
                // item sits at popupIndex in the combined list, not necessarily the first new one.
                this.activity.popupItems.addAll(res.popUpItemInfoList);
                this.activity.showPopupDialog(this.activity.popupItems.get(this.activity.popupIndex));
            } else {
                AlertDialog dialog = (new AlertDialog.Builder(this.activity, R.style.DialogFullscreen)).create();
                View view = View.inflate(this.activity, com.eg.android.AlipayGphone.x.R.layout.dialog_tick_success, null);
                dialog.show();
                Window window = dialog.getWindow();
                if (window != null) {
                    // MATCH_PARENT for both width and height, so the dialog fills the screen.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    window.setContentView(view);
                }
                //三秒后关闭打卡成功弹窗
                this.activity.pendingTask = new DismissDialogTask(this, dialog);
                TaskExecutor.schedule(this.activity.pendingTask, 3000L);
            }
            // Runs in both branches, after the dialog or popup is opened, so the page is rebuilt
            // from the WatchConfig data just updated.
            this.activity.initView();
        } else {
            this.activity.showErrorView();
        }
    }

    public void onError(Throwable e, boolean isOnCallback) {
        this.activity.handleRpcError(e);
    }

    public void onCancelled(Callback.CancelledException e) {
    }

    public void onFinished() {
        LoadingDialogUtils.dismissAll();
    }
}
