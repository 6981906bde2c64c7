/*
 * Handles the result of the vendor device ID lookup. Each non-empty ID is stored through
 * UserIdProvider, and a behavior event is logged when an earlier stored ID exists and differs from
 * the new one.
 */
package com.alipay.watch.ui;

import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.framework.deviceid.UserIdProvider;
import com.alipay.watch.framework.deviceid.VendorDeviceIdListener;
import com.alipay.watch.log.BehaviorLogger;
import com.alipay.watch.log.WatchLogger;

import util.text.StringUtils;

/**
 * 厂商ID变更
 */
final class VendorDeviceIdCallback implements VendorDeviceIdListener{
    @Override
	public void onVendorDeviceIdFail(String message) {
        // The failure message is not logged, and the stored vendor ID is left unchanged.
        WatchLogger.error("onVendorDeviceIdFail");
    }

    @Override
	public void onVendorDeviceIdSuccess(String vendorId, String desc) {
        // A null or empty ID is ignored completely, so the previously stored value survives.
        if (!StringUtils.isEmpty(vendorId)) {
            // Read before saveVendorDeviceId, so the comparison uses the value from the last
            // launch.
            String beforeVendorId = UserIdProvider.getInstance().getVendorDeviceId();
            // 第一次启动不打日志
            if (!StringUtils.isEmpty(beforeVendorId) && !vendorId.equals(beforeVendorId)) {
                // 厂商信息与上次启动时不一致
                BehaviorLogger.logEvent(LogConfigProvider.joinKey(
                    "Main", "Main", "DEVICE_ID", "INCONSISTENT"),
                    "previousVendorDeviceId=" + beforeVendorId
                        + "vendorDeviceId=" + vendorId + "desc= " + desc);
            }
            // 记录请求结果
            UserIdProvider.getInstance().saveVendorDeviceId(vendorId);
        }
    }
}
