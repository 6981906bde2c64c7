/*
 * Fetches the server time in the background and hands its offset from the local clock to the OTP
 * manager as a string. Failures of the call or of parsing are only logged.
 */
package app.wallet;

import com.alipay.android.watchsdk.rpc.alideviceinfo.GetServerTimeRes;
import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.sdk.task.AbsTask;

/**
 * Reads the server clock (seconds) and saves its offset from the local clock for the OTP.
 */
class ServerTimeTask extends AbsTask<GetServerTimeRes> {
    final NetworkManager manager;

    ServerTimeTask(NetworkManager manager) {
        this.manager = manager;
    }

    @Override
    protected GetServerTimeRes doBackground() throws Throwable {
        return manager.getDeviceInfoService().getServerTime();
    }

    @Override
    protected void onSuccess(GetServerTimeRes result) {
        try {
            // Offset in seconds, server minus local. Example: server time "1000100" with a local
            // clock of 1000000000 ms (1000000 s) gives 100. A null result or non-numeric
            // serverTime throws and is logged.
            long diff = Long.parseLong(result.serverTime) - System.currentTimeMillis() / 1000L;
            OtpManager.getInstance().scheduleTimeSync(String.valueOf(diff));
        } catch (Throwable e) {
            DebugLog.logException(e);
        }
    }

    @Override
    protected void onError(Throwable error, boolean isCallbackError) {
        DebugLog.logException(error);
    }
}
