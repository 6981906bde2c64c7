package com.alipay.watch.framework.deviceid;


import com.alipay.watch.framework.device.DeviceId;


/**
 * Gets the outcome of asking the watch vendor's service for its device id.
 */
public interface VendorDeviceIdListener {
    void onVendorDeviceIdFail(String message);

    void onVendorDeviceIdSuccess(String vendorId, String desc);
}
