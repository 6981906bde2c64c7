package com.alipay.watch.common.rpc;

import com.alibaba.fastjson.JSON;
import com.alipay.payinnovation.biz.rpc.mobilegw.device.WatchDeviceFacade;
import com.alipay.payinnovation.core.model.device.DeviceReportReq;
import com.alipay.payinnovation.core.model.device.DeviceReportRes;
import com.alipay.watch.common.rpc.proxy.RpcProxyReq;
import com.alipay.watch.common.rpc.proxy.RpcProxyRes;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.AbsTask;
import com.alipay.watch.sdk.task.TaskExecutor;

import java.util.HashMap;
import java.util.concurrent.Callable;

/**
 * The watch profile, game task and device report calls: each runs on a worker thread and answers
 * the listener on the main thread; an unsuccessful answer reaches onError.
 */
public class RpcClient {
    private static final RpcClient INSTANCE = new RpcClient();

    public static RpcClient getInstance() {
        return INSTANCE;
    }

    /** action "get" reads the saved profile, "save" stores the given one. */
    public void queryProfile(String action, String profile, Callback.Listener<ProfileRes> listener) {
        run(() -> proxy("profile", action, "profile", profile, ProfileRes.class), listener);
    }

    public void queryGameTask(String action, String taskId, Callback.Listener<GameTaskRes> listener) {
        run(() -> proxy("gameTask", action, "taskId", taskId, GameTaskRes.class), listener);
    }

    public void reportDevice(Callback.Listener<DeviceReportRes> listener) {
        run(() -> new RpcServiceFactory().createService(WatchDeviceFacade.class).deviceReport(new DeviceReportReq()), listener);
    }

    private static <T> T proxy(String bizType, String action, String key, String value, Class<T> type) {
        RpcProxyReq req = new RpcProxyReq();
        req.bizType = bizType;
        req.action = action;
        req.extParams = new HashMap<>();
        req.extParams.put(key, value);
        RpcProxyRes res = RpcProxyClient.getInstance().invoke(req);
        if (!Boolean.TRUE.equals(res.success) || res.data == null) {
            throw new IllegalStateException(bizType + "." + action + ": " + res.memo);
        }
        return JSON.parseObject(res.data, type);
    }

    private static <T> void run(Callable<T> call, Callback.Listener<T> listener) {
        TaskExecutor.execute(new AbsTask<T>() {
            @Override
            protected T doBackground() throws Throwable {
                return call.call();
            }

            @Override
            protected void onSuccess(T result) {
                listener.onSuccess(result);
            }

            @Override
            protected void onError(Throwable ex, boolean isOnCallback) {
                listener.onError(ex, isOnCallback);
            }

            @Override
            protected void onCancelled(Callback.CancelledException cex) {
                listener.onCancelled(cex);
            }

            @Override
            protected void onFinished() {
                listener.onFinished();
            }
        });
    }
}
