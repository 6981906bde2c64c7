/*
 * Requests a binding token from the authentication service on a background task and hands the
 * reply to an optional listener. doBackground builds a DeviceInfoPB from NetworkManager's time
 * suffix and generated id, the device model and version name, and two extInfos entries holding the
 * vendor id and scenario. It sends that through the manager's auth service. onSuccess stores a
 * usable token with the manager before passing the result on.
 */
package app.wallet;

import android.text.TextUtils;

import com.alipay.android.watchsdk.rpc.mobilesecurity.model.DeviceInfoPB;
import com.alipay.android.watchsdk.rpc.mobilesecurity.model.EntryStringString;
import com.alipay.android.watchsdk.rpc.mobilesecurity.model.GenerateTokenReqPB;
import com.alipay.android.watchsdk.rpc.mobilesecurity.model.GenerateTokenResultPB;
import com.alipay.android.watchsdk.rpc.mobilesecurity.model.MapStringString;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.AbsTask;

import java.util.LinkedList;

/**
 * Asks the server for a binding token; a successful token is cached for two minutes.
 */
class GenerateTokenTask extends AbsTask<GenerateTokenResultPB> {
    final NetworkManager manager;
    final String vendorId;
    final String scenario;
    final Callback.Listener<GenerateTokenResultPB> callback;

    GenerateTokenTask(NetworkManager manager, String vendorId, String scenario, Callback.Listener<GenerateTokenResultPB> callback) {
        this.manager = manager;
        this.vendorId = vendorId;
        this.scenario = scenario;
        this.callback = callback;
    }

    @Override
    protected GenerateTokenResultPB doBackground() throws Throwable {
        DeviceInfoPB deviceInfo = new DeviceInfoPB();
        deviceInfo.clientKey = NetworkManager.getTimeHexSuffix();
        deviceInfo.imei = NetworkManager.generateId();
        deviceInfo.deviceModel = DeviceInfo.getModel();
        deviceInfo.watchVersion = DeviceInfo.getVersionName();
        deviceInfo.extInfos = new MapStringString();
        deviceInfo.extInfos.entries = new LinkedList<>();
        // extInfos is a list of key/value entries, so each value goes in as its own
        // EntryStringString pair, in this order.
        deviceInfo.extInfos.entries.add(entry("solutionVendor", vendorId));
        deviceInfo.extInfos.entries.add(entry("scenario", scenario));
        GenerateTokenReqPB req = new GenerateTokenReqPB();
        req.deviceInfo = deviceInfo;
        return manager.getAuthService().generateToken(req);
    }

    /**
     * Builds one map entry; a null value stays null in the entry.
     */
    private static EntryStringString entry(String key, String value) {
        EntryStringString entry = new EntryStringString();
        entry.key = key;
        entry.value = value;
        return entry;
    }

    @Override
    protected void onSuccess(GenerateTokenResultPB result) {
        // Only a reply whose success is exactly TRUE and whose token is non-empty is stored. A
        // null or false success, or an empty token, still reaches the listener but leaves the
        // manager's cached value unchanged.
        if (result != null && Boolean.TRUE.equals(result.success) && !TextUtils.isEmpty(result.token)) {
            manager.setCachedValue(result.token);
        }
        // The listener is optional; with none, a good token is still stored.
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    protected void onError(Throwable error, boolean isCallbackError) {
        if (callback != null) {
            callback.onError(error, isCallbackError);
        }
    }
}
