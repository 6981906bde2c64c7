// Stand-in for the mobile gateway: the proxy operation alipay.mobile.alideviceinfo.rpcProxy carries
// many business actions (the request's bizType and action). Parts register their actions here
// (ProxyActions.on("antforest.collectEnergy", handler)); the one gateway operation dispatches on
// "<bizType>.<action>" and answers the proxy reply {"success":true,"data":"<the action's JSON>"}.
// An action no part registered answers a failure.
package standin.gateway;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ProxyActions {
    public static final String OPERATION = "alipay.mobile.alideviceinfo.rpcProxy";
    private static final Map<String, Handler> ACTIONS = new ConcurrentHashMap<>();

    private ProxyActions() {
    }

    /** Registers the handler of "<bizType>.<action>"; it gets the request object as its only argument. */
    public static void on(String bizTypeAndAction, Handler handler) {
        ACTIONS.put(bizTypeAndAction, handler);
        Gateway.on(OPERATION, ProxyActions::dispatch);
    }

    private static Object dispatch(String op, JSONArray args, GatewayState state) throws Exception {
        JSONObject req = args.isEmpty() ? new JSONObject() : args.getJSONObject(0);
        String key = req.getString("bizType") + "." + req.getString("action");
        Handler h = ACTIONS.get(key);
        if (h == null) {
            throw new Handler.Failure(3000, "proxy action not served: " + key);
        }
        JSONArray one = new JSONArray();
        one.add(req);
        JSONObject reply = new JSONObject();
        reply.put("success", true);
        reply.put("data", JSON.toJSONString(h.handle(key, one, state)));
        return reply;
    }
}
