package com.alipay.watch.device.vendor;




import com.alipay.watch.framework.device.DeviceId;


import android.content.Context;

import com.alipay.watch.framework.deviceid.VendorDeviceIdListener;

/**
 * A watch vendor's device-id service (loaded by class name in DeviceIdLoader); answers the listener.
 */
public interface VendorDeviceIdProvider {
    void getVendorDeviceId(VendorDeviceIdListener listener, Context context);
}
