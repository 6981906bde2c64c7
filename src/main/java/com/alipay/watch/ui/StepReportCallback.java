/*
 * Forwards step counts from the step service to the server through RpcProxyClient. Each count
 * builds a reportSteps request for sportsprod with the device tid and extra parameters: the count,
 * the current time in epoch milliseconds, a fixed time zone and, when it can be read, the app
 * version name. onFailed ignores step errors.
 */
package com.alipay.watch.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.wallet.OtpManager;

import com.alipay.watch.WatchBaseApplication;
import com.alipay.watch.common.rpc.RpcProxyClient;
import com.alipay.watch.common.rpc.proxy.RpcProxyReq;
import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.f.steps.StepCallback;

import java.util.HashMap;

class StepReportCallback implements StepCallback {
	final WatchBoundMainActivity boundMainActivity;
	StepReportCallback(WatchBoundMainActivity boundMainActivity){
		this.boundMainActivity = boundMainActivity;
	}
    @Override
    public void onFailed(String errMsg) {
    }
    @Override
    public void onStepCount(int stepCount) {
        try{
            RpcProxyReq req = new RpcProxyReq();
            req.action = "reportSteps";
            req.bizType = "sportsprod";
            req.tid = OtpManager.getInstance().getTid();
            req.extParams = new HashMap<String, Object>();
            req.extParams.put("stepCount", stepCount);
            // syncTime is sent as a string, while stepCount goes into the map as a boxed Integer.
            req.extParams.put("syncTime", Long.toString(System.currentTimeMillis()));
            req.extParams.put("timeZone", "Asia/Shanghai");
            PackageManager manager = WatchBaseApplication.getApplication2().getPackageManager();
            // The inner catch lets the request still be sent, without appVersion, if the package
            // lookup fails.
            try{
                PackageInfo info = manager.getPackageInfo(WatchBaseApplication.getApplication2().getPackageName(), 0);
                req.extParams.put("appVersion", info.versionName);
            }catch(Throwable e){
                DebugLog.logException(e);
            }
            RpcProxyClient.getInstance().invoke(req);
        }catch(Throwable e){
            WatchLogger.errorWithThrowable("WatchBoundMainActivity", e);
        }
    }

}
