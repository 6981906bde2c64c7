// Stand-in for the mobile gateway: per-action handlers of the proxy operation
// alipay.mobile.alideviceinfo.rpcProxy, for parts that register "<bizType>.<action>" rather than a
// whole bizType. They are served through the core part's proxy dispatch (CoreHandlers.proxy, by
// bizType): the handler gets the request as its only argument and its result is the reply's data.
// An action no part registered answers a failure.
package standin.gateway;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ProxyActions {
    private static final Map<String, Handler> ACTIONS = new ConcurrentHashMap<>();

    private ProxyActions() {
    }

    /** Registers the handler of "<bizType>.<action>". */
    public static void on(String bizTypeAndAction, Handler handler) {
        ACTIONS.put(bizTypeAndAction, handler);
        String bizType = bizTypeAndAction.substring(0, bizTypeAndAction.indexOf('.'));
        CoreHandlers.proxy(bizType, (action, args, state) -> {
            Handler h = ACTIONS.get(bizType + "." + action);
            if (h == null) {
                throw new Handler.Failure(3000, "proxy action not served: " + bizType + "." + action);
            }
            return h.handle(action, args, state);
        });
    }
}
