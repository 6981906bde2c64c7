/*
 * Picks a vendor device ID provider by device brand and loads it by reflection, so the vendor
 * class only has to exist on that brand's builds, then hands the listener to it; with no provider
 * the listener is told of failure at once.
 */
package com.alipay.watch.binding;

import android.content.Context;
import android.provider.Settings;

import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.framework.deviceid.VendorDeviceIdListener;
import com.alipay.watch.device.vendor.VendorDeviceIdProvider;

public class DeviceIdLoader {
    public static void fetchVendorDeviceId(VendorDeviceIdListener callback, Context context) {
        VendorDeviceIdProvider vendorIdProvider = null;
        if (DeviceInfo.getBrand().equals("XiaoTianCai")) {
            try {
                vendorIdProvider = (VendorDeviceIdProvider) Class.forName("com.brirevan.alipay.XTCDeviceId").newInstance();
            } catch(Throwable e) {
                // Any load or cast failure, including a missing class, is swallowed here and ends
                // in the failure callback below.
                vendorIdProvider = null;
            }
        } else if (DeviceInfo.getBrand().equals("HuaWei") &&
                Settings.System.getInt(context.getContentResolver(), "support_alipay_pocket_money_flag", 0) == 1) {
            // Reached only on Huawei devices whose system setting reads 1; a missing setting
            // counts as the default 0.
            try {
                vendorIdProvider = (VendorDeviceIdProvider) Class.forName("com.huawei.alipay.HwIDManager").newInstance();
            } catch(Throwable e) {
                vendorIdProvider = null;
            }
        }
        if (vendorIdProvider != null) {
            vendorIdProvider.getVendorDeviceId(callback, context);
        } else {
            // A null listener makes the no-provider case silent.
            if (callback != null) {
                callback.onVendorDeviceIdFail("");
            }
        }
    }
}
