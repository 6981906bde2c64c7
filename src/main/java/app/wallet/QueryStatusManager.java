/*
 * Keeps one BusCodeStatusService RPC proxy, created in the constructor, and runs bus-code status
 * queries for a tid through TaskExecutor.
 */
package app.wallet;

import com.alipay.android.watchsdk.rpc.buscode.BusCodeStatusService;
import com.alipay.android.watchsdk.rpc.buscode.QueryStatusRes;
import com.alipay.watch.common.rpc.RpcServiceFactory;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.TaskExecutor;

public class QueryStatusManager {
    BusCodeStatusService queryStatusFacade;
    private static volatile QueryStatusManager instance;

    /**
     * Being public, this constructor lets callers build more instances besides the shared one from
     * getInstance, each with its own service proxy.
     */
    public QueryStatusManager() {
        queryStatusFacade = new RpcServiceFactory().createService(BusCodeStatusService.class);
    }

    /**
     * Double-checked lock on a volatile instance.
     */
    public static QueryStatusManager getInstance() {
        if (instance == null) {
            synchronized (QueryStatusManager.class) {
                if (instance == null) {
                    instance = new QueryStatusManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each call wraps this manager, the tid and the listener in a new QueryStatusTask and hands it
     * to TaskExecutor.execute.
     */
    public void queryStatus(String tid, final Callback.Listener<QueryStatusRes> listener) {
        TaskExecutor.execute(new QueryStatusTask(this, tid, listener));
    }

}
