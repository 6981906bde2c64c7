/*
 * Lazily created shared manager that owns a RouteService proxy and starts route requests for a
 * scanned code. Starting a new request cancels the previous task if it is still unfinished, so
 * currentTask always holds the latest request.
 */
package app.wallet;

import com.alipay.android.watchsdk.rpc.scanpay.RouteRes;
import com.alipay.android.watchsdk.rpc.scanpay.RouteService;
import com.alipay.watch.common.rpc.RpcServiceFactory;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.AbsTask;
import com.alipay.watch.sdk.task.TaskExecutor;

public class RouteManager {
    RouteService routeFacade;
    private static RouteManager instance;
    private AbsTask<RouteRes> currentTask;

    public RouteManager() {
        routeFacade = new RpcServiceFactory().createService(RouteService.class);
    }

    public static RouteManager getInstance() {
        if (instance == null) {
            instance = new RouteManager();
        }
        return instance;
    }

    /**
     * 解析二维码
     */
    public void startRouteTask(boolean skipLinkToken, String sessionId, String code, String appId, String channelId, String productVersion, Callback.Listener<RouteRes> callback) {
        // An unfinished earlier route request is cancelled before it is replaced.
        if (currentTask != null && !currentTask.isFinished()) {
            currentTask.cancel();
        }
        // The task receives channelId first and the callback last, in an order different from this
        // method's parameters.
        currentTask = new RouteTask(this, channelId, code, productVersion, sessionId, skipLinkToken, callback);
        TaskExecutor.execute(currentTask);
    }
}
