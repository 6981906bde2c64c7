/*
 * Background start-up work for the main screen. It sets DeviceReporter's RPC parameters to the
 * package name, a fixed version string and the device brand data, reports the device, then runs
 * the activity's security check and install-time logging. Results and errors are ignored.
 */
package com.alipay.watch.ui;

import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.device.DeviceReporter;
import com.alipay.watch.sdk.task.AbsTask;

class MainInitTask extends AbsTask<Boolean> {
	final MainActivity mainActivity;
	MainInitTask(MainActivity mainActivity){
		this.mainActivity = mainActivity;
	}
	@Override
	protected Boolean doBackground() throws Throwable {
        DeviceReporter.getInstance().setRpcParams("com.eg.android.AlipayGphone.x",
            "10.6.23.250110", DeviceInfo.getBrand(), DeviceInfo.getBrandOwner());
        DeviceReporter.getInstance().reportDevice();
        mainActivity.checkDeviceSecurity();
        mainActivity.logInstallTime();
        
        return true;
	}

	@Override
	protected void onError(Throwable error, boolean isCallbackError) {
	}

	@Override
	protected void onSuccess(Boolean result) {
	}
}
