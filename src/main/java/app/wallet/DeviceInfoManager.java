/*
 * Lazily created shared manager that owns one DeviceInfoFacade RPC proxy and starts device-info
 * queries on the task executor. Each new query cancels the previously started task if it has not
 * finished, then stores and submits a fresh DeviceInfoTask. That task reads the facade back from
 * this manager during its background step, so the proxy is built once and reused by every query.
 */
package app.wallet;

import com.alipay.android.watchsdk.rpc.alideviceinfo.DeviceInfoFacade;
import com.alipay.android.watchsdk.rpc.alideviceinfo.QueryDeviceInfoRes;
import com.alipay.watch.common.rpc.RpcServiceFactory;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.AbsTask;
import com.alipay.watch.sdk.task.TaskExecutor;

import java.util.List;

public class DeviceInfoManager {
    DeviceInfoFacade deviceInfoFacade;
    private static DeviceInfoManager instance;
    private AbsTask<QueryDeviceInfoRes> currentTask;

    private DeviceInfoManager() {
        deviceInfoFacade = new RpcServiceFactory().createService(DeviceInfoFacade.class);
    }

    public static DeviceInfoManager getInstance() {
        if (instance == null) {
            instance = new DeviceInfoManager();
        }
        return instance;
    }

    public void queryDeviceInfo(List<String> bizTypes, String openWatchIdType, String openWatchId, Callback.Listener<QueryDeviceInfoRes> callback) {
        // An earlier query that is still running is cancelled before currentTask is replaced.
        if (currentTask != null && !currentTask.isFinished()) {
            currentTask.cancel();
        }
        // The task constructor takes openWatchId before openWatchIdType, the reverse of this
        // method's parameter order.
        currentTask = new DeviceInfoTask(this, bizTypes, openWatchId, openWatchIdType, callback);
        TaskExecutor.execute(currentTask);
    }
}
