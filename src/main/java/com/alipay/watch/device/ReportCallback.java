/*
 * Listener for DeviceReporter.reportDevice that records the reported tid and version in the
 * device_report preferences on success, so the next reportDevice call skips an unchanged pair.
 */
package com.alipay.watch.device;

import com.alipay.payinnovation.core.model.device.DeviceReportRes;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.sdk.Callback;

import java.util.HashMap;
import java.util.Map;

class ReportCallback implements Callback.Listener<DeviceReportRes> {
    final String tid;
    final String version;
    final DeviceReporter owner;

    ReportCallback(DeviceReporter reporter, String toReport, String appVersion) {
        this.owner = reporter;
        this.tid = toReport;
        this.version = appVersion;
    }

    /**
     * Only success writes; an error or a cancel leaves the old pair in place, so the next
     * reportDevice sends again.
     */
    @Override
    public void onSuccess(DeviceReportRes result) {
        Map<String, Object> params = new HashMap<>();
        params.put("tid", this.tid);
        params.put("version", this.version);
        SharedPrefsUtils.putAll("device_report", params);
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
    }

    @Override
    public void onFinished() {
    }
}
