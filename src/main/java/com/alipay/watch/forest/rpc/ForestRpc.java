/*
 * Calls forest and sports actions through a generic proxy client and turns each JSON reply into a
 * typed model. Every public method starts from buildRequest, which fills the device identity, the
 * default business type and the action name; some methods then change the business type or add
 * extParams. The reply is wrapped in an RpcResult that always carries the raw proxy response. The
 * payload is parsed only when it is non-empty. A model reporting success becomes result.data. A
 * model reporting failure leaves data null and marks the shared proxy response as failed with the
 * model's description. isForestOpen builds on queryHomePage and is the only method that throws.
 */
package com.alipay.watch.forest.rpc;

import com.alipay.watch.common.rpc.proxy.RpcProxyReq;
import com.alipay.watch.common.rpc.proxy.RpcProxyRes;
import com.alipay.watch.common.rpc.RpcProxyClient;
import com.alipay.watch.common.rpc.RpcResult;
import com.alipay.watch.device.DeviceIdentity;
import com.alipay.watch.log.WatchLogger;
import util.text.StringUtils;
import org.json.alipay.JSONArray;
import org.json.alipay.JSONObject;

import java.util.HashMap;
import java.util.Set;

public class ForestRpc {

    /**
     * Returns the home page's openStatus only when the reply parsed and reported success; an
     * empty, unparsable or failed reply throws, so callers must not read this as "closed".
     */
    public static boolean isForestOpen() {
        RpcResult<ForestEnergyOverviewResponse> result = queryHomePage();
        ForestEnergyOverviewResponse response = result.data;
        if (response != null && response.success) {
            return response.openStatus;
        } else {
            // Reached whenever queryHomePage left data null, which covers an empty payload, a
            // parse error and a success flag of false.
            throw new RuntimeException("isForestOpen Exception");
        }
    }

    /**
     * Each public call below follows the same steps: build, invoke, wrap, then parse only a
     * non-empty payload and copy failure details onto the proxy response.
     */
    public static RpcResult<ForestDefaultResponse> openForest() {
        RpcProxyReq req = buildRequest("openAntforest");
        RpcProxyRes res = RpcProxyClient.getInstance().invoke(req);
        RpcResult<ForestDefaultResponse> ret = new RpcResult<>();
        ret.proxyRes = res;
        // With an empty payload, data stays null and the proxy response is returned exactly as the
        // client produced it.
        if (!StringUtils.isEmpty(res.data)) {
            try {
                WatchLogger.debugForModule("ForestRpc", "openForest: " + res.data);
                JSONObject jsonObject = new JSONObject(res.data);
                ForestDefaultResponse response = new ForestDefaultResponse(jsonObject);
                if (response.success) {
                    ret.data = response;
                } else {
                    // The failure is written onto the same proxy response object that ret.proxyRes
                    // points to, so callers inspecting ret.proxyRes see success false. memo is
                    // only overwritten when the model has a non-empty description; otherwise it
                    // keeps whatever the client set.
                    res.success = false;
                    if (!StringUtils.isEmpty(response.resultDesc)) {
                        res.memo = response.resultDesc;
                    }
                }
            } catch (Throwable throwable) {
                // Parse errors are logged and swallowed, so the caller gets a result with data
                // null and the proxy response unchanged.
                WatchLogger.errorWithTagAndThrowable("ForestRpc", "openForest", throwable);
            }
        }
        return ret;
    }

    public static RpcResult<BaseModel> openSports() {
        RpcProxyReq req = buildRequest("openStepAuth");
        // This overwrites the "antforest" business type that buildRequest set; it must stay after
        // buildRequest or the default would win.
        req.bizType = "sportsprod";
        RpcProxyRes res = RpcProxyClient.getInstance().invoke(req);
        RpcResult<BaseModel> ret = new RpcResult<>();
        ret.proxyRes = res;
        if (!StringUtils.isEmpty(res.data)) {
            try {
                WatchLogger.debugForModule("ForestRpc", "openSports: " + res.data);
                JSONObject jsonObject = new JSONObject(res.data);
                BaseModel response = new BaseModel(jsonObject);
                if (response.success) {
                    ret.data = response;
                } else {
                    res.success = false;
                    if (!StringUtils.isEmpty(response.resultDesc)) {
                        res.memo = response.resultDesc;
                    }
                }
            } catch (Throwable throwable) {
                WatchLogger.errorWithTagAndThrowable("ForestRpc", "openSports", throwable);
            }
        }
        return ret;
    }

    public static RpcResult<ForestEnergyOverviewResponse> queryHomePage() {
        RpcProxyReq req = buildRequest("queryUserEnergyInfo");
        RpcProxyRes res = RpcProxyClient.getInstance().invoke(req);
        RpcResult<ForestEnergyOverviewResponse> ret = new RpcResult<>();
        ret.proxyRes = res;
        if (!StringUtils.isEmpty(res.data)) {
            try {
                WatchLogger.debugForModule("ForestRpc", "queryHomePage: " + res.data);
                JSONObject jsonObject = new JSONObject(res.data);
                ForestEnergyOverviewResponse response = new ForestEnergyOverviewResponse(jsonObject);
                if (response.success) {
                    ret.data = response;
                } else {
                    res.success = false;
                    if (!StringUtils.isEmpty(response.resultDesc)) {
                        res.memo = response.resultDesc;
                    }
                }
            } catch (Throwable throwable) {
                WatchLogger.errorWithTagAndThrowable("ForestRpc", "queryHomePage", throwable);
            }
        }
        return ret;
    }

    public static RpcResult<ForestSportsTagResponse> querySportsOpenStatus() {
        RpcProxyReq req = buildRequest("queryOpenStatus");
        // As with openSports, the business type is switched to "sportsprod" after the request is
        // built.
        req.bizType = "sportsprod";
        RpcProxyRes res = RpcProxyClient.getInstance().invoke(req);
        RpcResult<ForestSportsTagResponse> ret = new RpcResult<>();
        ret.proxyRes = res;
        if (!StringUtils.isEmpty(res.data)) {
            try {
                WatchLogger.debugForModule("ForestRpc", "querySportsOpenStatus: " + res.data);
                JSONObject jsonObject = new JSONObject(res.data);
                ForestSportsTagResponse response = new ForestSportsTagResponse(jsonObject);
                if (response.success) {
                    ret.data = response;
                } else {
                    res.success = false;
                    if (!StringUtils.isEmpty(response.resultDesc)) {
                        res.memo = response.resultDesc;
                    }
                }
            } catch (Throwable throwable) {
                WatchLogger.errorWithTagAndThrowable("ForestRpc", "querySportsOpenStatus", throwable);
            }
        }
        return ret;
    }

    public static RpcResult<EnergyRainTokenModel> startEnergyRain() {
        RpcProxyReq req = buildRequest("startEnergyRain");
        RpcProxyRes res = RpcProxyClient.getInstance().invoke(req);
        RpcResult<EnergyRainTokenModel> ret = new RpcResult<>();
        ret.proxyRes = res;
        if (!StringUtils.isEmpty(res.data)) {
            try {
                WatchLogger.debugForModule("ForestRpc", "startEnergyRain: " + res.data);
                JSONObject jsonObject = new JSONObject(res.data);
                EnergyRainTokenModel tokenModel = new EnergyRainTokenModel(jsonObject);
                if (tokenModel.success) {
                    ret.data = tokenModel;
                } else {
                    res.success = false;
                    if (!StringUtils.isEmpty(tokenModel.resultDesc)) {
                        res.memo = tokenModel.resultDesc;
                    }
                }
            } catch (Throwable throwable) {
                WatchLogger.errorWithTagAndThrowable("ForestRpc", "startEnergyRain", throwable);
            }
        }
        return ret;
    }

    public static RpcResult<CollectBubblesModel> collectEnergy(Set<String> energyIds,
                                                               String fUserId) {
        RpcProxyReq req = buildRequest("collectEnergy");
        // This replaces the map that buildRequest already created, so anything placed there by
        // buildRequest would be lost.
        req.extParams = new HashMap<>();
        // The bubble ids are sent as one JSON array string, for example a set {"a","b"} becomes
        // ["a","b"] in some order, since a Set carries no order.
        req.extParams.put("bubbleIds", new JSONArray(energyIds).toString());
        // Without a friend id, no friendUserId key is sent at all, rather than an empty value.
        if (!StringUtils.isEmpty(fUserId)) {
            req.extParams.put("friendUserId", fUserId);
        }
        RpcProxyRes res = RpcProxyClient.getInstance().invoke(req);
        RpcResult<CollectBubblesModel> ret = new RpcResult<>();
        ret.proxyRes = res;
        if (!StringUtils.isEmpty(res.data)) {
            try {
                WatchLogger.debugForModule("ForestRpc", "collectEnergy: " + res.data);
                JSONObject jsonObject = new JSONObject(res.data);
                CollectBubblesModel model = new CollectBubblesModel(jsonObject);
                if (model.success) {
                    ret.data = model;
                } else {
                    res.success = false;
                    if (!StringUtils.isEmpty(model.resultDesc)) {
                        res.memo = model.resultDesc;
                    }
                }
            } catch (Throwable throwable) {
                WatchLogger.errorWithTagAndThrowable("ForestRpc", "collectEnergy", throwable);
            }
        }
        return ret;
    }

    public static RpcResult<BaseModel> settleEnergyRain(String token, int energyAmount) {
        RpcProxyReq req = buildRequest("energyRainSettlement");
        req.extParams = new HashMap<>();
        req.extParams.put("token", token);
        // The energy amount goes in as an int under "saveEnergy", alongside the token the caller
        // supplies.
        req.extParams.put("saveEnergy", energyAmount);
        RpcProxyRes res = RpcProxyClient.getInstance().invoke(req);
        RpcResult<BaseModel> ret = new RpcResult<>();
        ret.proxyRes = res;
        if (!StringUtils.isEmpty(res.data)) {
            try {
                WatchLogger.debugForModule("ForestRpc", "energyRainSettlement: " + res.data);
                JSONObject jsonObject = new JSONObject(res.data);
                BaseModel model = new BaseModel(jsonObject);
                if (model.success) {
                    ret.data = model;
                } else {
                    res.success = false;
                    if (!StringUtils.isEmpty(model.resultDesc)) {
                        res.memo = model.resultDesc;
                    }
                }
            } catch (Throwable throwable) {
                WatchLogger.errorWithTagAndThrowable("ForestRpc", "energyRainSettlement", throwable);
            }
        }
        return ret;
    }

    /**
     * Supplies the fields every action needs: the terminal id, the business type "antforest" and
     * the action name, plus an empty extParams map that callers may replace or add to.
     */
    private static RpcProxyReq buildRequest(String method) {
        String tid = DeviceIdentity.getTerminalId();
        // The userId field is filled from DeviceIdentity.getTerminalType, not from a separate user
        // lookup.
        String userId = DeviceIdentity.getTerminalType();
        RpcProxyReq req = new RpcProxyReq();
        req.extParams = new HashMap<>();
        req.bizType = "antforest";
        req.action = method;
        req.tid = tid;
        req.userId = userId;
        return req;
    }

}
