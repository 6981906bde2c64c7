// Stand-in for the mobile gateway: the core part's operations.
// - alipay.mobile.alideviceinfo.rpcProxy (W/common/rpc/proxy/RpcProxyService.callProxy): hands the
//   request to the handler registered for its bizType (parts add theirs with CoreHandlers.proxy(...),
//   called with the request's action); answers {success, data: the handler's result as JSON text}.
// - bizType "profile" (RpcClient.queryProfile): "save" keeps the given game profile; "get" answers it
//   with the binding status: BIND while the calling watch's tid is bound (BindHandlers), else UNBIND.
// - com.alipay.payinnovation.device.report (RpcClient.reportDevice): records the reporting tid.
package standin.gateway;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CoreHandlers {
    private static final Map<String, Handler> PROXY = new ConcurrentHashMap<>();

    public static void register() {
        PROXY.clear();
        Gateway.on("alipay.mobile.alideviceinfo.rpcProxy", CoreHandlers::callProxy);
        proxy("profile", CoreHandlers::profile);
        Gateway.on("com.alipay.payinnovation.device.report", (op, args, state) -> {
            state.put("core.reportedTid", Gateway.header("tid"));
            JSONObject res = new JSONObject();
            res.put("success", true);
            return res;
        });
    }

    /** Registers the handler of one proxy bizType; it gets the action as its operation type. */
    public static void proxy(String bizType, Handler handler) {
        PROXY.put(bizType, handler);
    }

    private static Object callProxy(String op, JSONArray args, GatewayState state) throws Exception {
        JSONObject req = args.getJSONObject(0);
        Handler handler = PROXY.get(String.valueOf(req.getString("bizType")));
        if (handler == null) {
            throw new Handler.Failure(3000, "bizType not served: " + req.getString("bizType"));
        }
        JSONObject res = new JSONObject();
        res.put("success", true);
        res.put("data", JSON.toJSONString(handler.handle(req.getString("action"), args, state)));
        return res;
    }

    private static Object profile(String action, JSONArray args, GatewayState state) {
        JSONObject ext = args.getJSONObject(0).getJSONObject("extParams");
        if ("save".equals(action) && ext != null) {
            state.put("core.profile", ext.getString("profile"));
        }
        JSONObject res = new JSONObject();
        res.put("success", true);
        res.put("bindStatus", BindHandlers.boundAccount(Gateway.header("tid")) != null ? "BIND" : "UNBIND");
        res.put("profile", state.get("core.profile"));
        return res;
    }
}
