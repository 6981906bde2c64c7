/*
 * Background task that builds a device-info query from the OTP manager's user id and tid, the
 * caller's business types, an optional watch id and type, and the app's version name. It sends the
 * query through the facade held by DeviceInfoManager. The callback is optional: onSuccess passes
 * the response on unchanged, and onError replaces the cause with a generic exception but keeps the
 * login-error flag.
 */
package app.wallet;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alipay.android.watchsdk.rpc.alideviceinfo.QueryDeviceInfoReq;
import com.alipay.android.watchsdk.rpc.alideviceinfo.QueryDeviceInfoRes;
import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.context.WatchApplication;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.AbsTask;

import java.util.List;

class DeviceInfoTask extends AbsTask<QueryDeviceInfoRes> {
    final DeviceInfoManager manager;
    final Callback.Listener callback;
    final List bizTypes;
    final String openWatchId;
    final String openWatchIdType;

    DeviceInfoTask(DeviceInfoManager manager, List bizTypes, String openWatchId, String openWatchIdType, Callback.Listener callback) {
        this.manager = manager;
        this.bizTypes = bizTypes;
        this.openWatchId = openWatchId;
        this.openWatchIdType = openWatchIdType;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(QueryDeviceInfoRes res) {
        // With a null callback the response is dropped.
        if (callback != null)
            callback.onSuccess(res);
    }

    @Override
    protected void onError(Throwable error, boolean isLoginError) {
        // The original throwable is not forwarded; listeners only see this fixed message and the
        // login-error flag.
        if (callback != null)
            callback.onError(new Exception("query device info error"), isLoginError);
    }

    @Override
    protected void onFinished() {

    }

    @Override
    protected QueryDeviceInfoRes doBackground() throws Throwable {
        String userId = OtpManager.getInstance().getUserId();
        String tid = OtpManager.getInstance().getTid();
        // No request is sent unless both the user id and the tid are non-empty.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(tid))
            throw new Exception();
        QueryDeviceInfoReq queryDeviceInfoReq = new QueryDeviceInfoReq();
        queryDeviceInfoReq.userId = userId;
        queryDeviceInfoReq.tid = tid;
        queryDeviceInfoReq.queryBizTypeList = bizTypes;
        // The watch id and its type are set only when an id is given; a type passed without an id
        // is left off the request.
        if (!TextUtils.isEmpty(openWatchId)) {
            queryDeviceInfoReq.openWatchId = openWatchId;
            // One specific type string is sent under a shorter code; any other type is passed
            // through unchanged.
            if ("XiaoTianCai".equals(openWatchIdType))
                queryDeviceInfoReq.openWatchIdType = "XTC";
            else
                queryDeviceInfoReq.openWatchIdType = openWatchIdType;
        }

        // This local variable shadows the manager field, which is why the return statement uses
        // this.manager to reach the facade.
        PackageManager manager = WatchApplication.getApplication().getPackageManager();
        // If the version lookup fails, the error is logged and the request goes out without a
        // version.
        try {
            PackageInfo info = manager.getPackageInfo(WatchApplication.getApplication().getPackageName(), 0);
            queryDeviceInfoReq.version = info.versionName;
        } catch (Throwable throwable) {
            DebugLog.logException(throwable);
        }
        //get device info
        return this.manager.deviceInfoFacade.queryDeviceInfo(queryDeviceInfoReq);
    }
}
