/*
 * Processes each device-info poll result for a wallet activity and keeps the poll going. For a
 * bound device it marks the activity loaded, copies code type, account type and pocket-money
 * figures into PocketMoneyCache, and lets the activity redraw through onDeviceInfoLoaded. It then
 * commits the cache and schedules the activity's refresh task again after 5 seconds. An unbound
 * device, or a failed reply with result code 1007, opens the binding page and schedules no
 * refresh. Other failures and errors just reschedule.
 */
package com.alipay.watch.ui.wallet;

import android.text.TextUtils;

import com.alipay.android.watchsdk.rpc.alideviceinfo.PMQuotaInfoVo;
import com.alipay.android.watchsdk.rpc.alideviceinfo.QueryDeviceInfoRes;
import com.alipay.watch.binding.WatchConfig;
import com.alipay.watch.common.corebiz.pocketmoney.model.PMInfo;
import com.alipay.watch.common.corebiz.pocketmoney.model.PMQuotaInfo;
import com.alipay.watch.f.perf.PerfManager;
import com.alipay.watch.pocketmoney.PocketMoneyCache;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

class DeviceInfoCallback implements Callback.Listener<QueryDeviceInfoRes> {
    final WalletBindingBaseActivity activity;

    DeviceInfoCallback(WalletBindingBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(QueryDeviceInfoRes queryDeviceInfoRes) {
        if (queryDeviceInfoRes.success) {
            String watchBindStatus = queryDeviceInfoRes.watchBindStatus;
            // Only the exact UNBIND status counts as unbound; any other value, including null, is
            // treated as bound.
            if ("UNBIND".equals(watchBindStatus)) {
                activity.openBindingPage();
                // The launch performance entry named here is removed on this path only.
                PerfManager.getInstance().remove("Perf_Child_App_Launch");
            } else {
                activity.hasLoaded = true;
                PocketMoneyCache.getInstance().setCodeType(queryDeviceInfoRes.codeType);
                // Pocket-money figures and account type are refreshed only for the changeCode code
                // type; other types leave whatever the cache already held.
                if (TextUtils.equals(queryDeviceInfoRes.codeType, "changeCode")) {
                    WatchConfig.getInstance().setHasPendingRequest(true);
                    if (queryDeviceInfoRes.changeCodeVo != null) {
                        PMInfo pmInfo = new PMInfo();
                        pmInfo.balance = queryDeviceInfoRes.changeCodeVo.balance;
                        pmInfo.dayMaxLimit = queryDeviceInfoRes.changeCodeVo.dayMaxLimit;
                        pmInfo.dayRemainLimit = queryDeviceInfoRes.changeCodeVo.dayRemainLimit;
                        List<PMQuotaInfoVo> pmQuotaInfos = queryDeviceInfoRes.changeCodeVo.pmQuotaInfos;
                        // Each RPC quota item is copied field by field into the cache model; a
                        // null or empty list leaves pmInfo.pmQuotaInfos unset.
                        if (pmQuotaInfos != null && !pmQuotaInfos.isEmpty()) {
                            pmInfo.pmQuotaInfos = new ArrayList<>();
                            for (int i = 0; i < queryDeviceInfoRes.changeCodeVo.pmQuotaInfos.size(); i++) {
                                PMQuotaInfo quotaInfo = new PMQuotaInfo();
                                quotaInfo.calenderType = queryDeviceInfoRes.changeCodeVo.pmQuotaInfos.get(i).calenderType;
                                quotaInfo.currentMaxLimit = queryDeviceInfoRes.changeCodeVo.pmQuotaInfos.get(i).currentMaxLimit;
                                quotaInfo.currentRemainLimit = queryDeviceInfoRes.changeCodeVo.pmQuotaInfos.get(i).currentRemainLimit;
                                pmInfo.pmQuotaInfos.add(quotaInfo);
                            }
                        }
                        PocketMoneyCache.getInstance().setPocketMoneyInfo(pmInfo);
                    }
                    PocketMoneyCache.getInstance().setAccountType(queryDeviceInfoRes.accountType);
                }
                // The activity callback runs before the pending cache updates are committed.
                activity.onDeviceInfoLoaded(queryDeviceInfoRes);
                PocketMoneyCache.getInstance().commitPendingUpdates();
                // Schedule the next refresh in 5 seconds.
                TaskExecutor.cancel(activity.refreshTask);
                // The cancel comes before the post, so each reply leaves one delayed run of the
                // shared refresh task rather than adding another.
                TaskExecutor.postDelayed(activity.refreshTask, 5000L);
            }
        } else {
            // A failed reply with result code 1007 sends the user to binding and, like UNBIND,
            // schedules no further refresh.
            if (TextUtils.equals("1007", queryDeviceInfoRes.resultCode)) {
                activity.openBindingPage();
            } else {
                // Refresh when error.
                TaskExecutor.cancel(activity.refreshTask);
                TaskExecutor.postDelayed(activity.refreshTask, 5000L);
            }
        }
    }

    @Override
    public void onError(Throwable throwable, boolean isCallbackError) {
        // Refresh when error.
        TaskExecutor.cancel(activity.refreshTask);
        // Transport errors retry on the same 5-second cycle as failed replies.
        TaskExecutor.postDelayed(activity.refreshTask, 5000L);
    }

    @Override
    public void onCancelled(Callback.CancelledException e) {
    }

    @Override
    public void onFinished() {
    }
}
