/*
 * Creates RPC client objects for business modules and sends a common header set with each one.
 * Each createService call resolves the gateway URL first from a non-empty gatewayUrl field, then
 * in local mode from InterceptorRegistry, then from the MGW manifest meta-data, and finally from a
 * fixed default. It then merges freshly built device and session headers with this instance's
 * headers. When debug is on, each requested interface name goes into one static set that all
 * factory instances share and getClassNames exposes.
 */
package com.alipay.watch.common.rpc;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alipay.android.phone.mrpc.core.F;
import com.alipay.android.phone.mrpc.core.j;
import com.alipay.watch.device.DeviceIdentity;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.context.WatchApplication;
import com.alipay.watch.framework.device.DeviceId;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.micro.app.MicroApplicationManager;
import com.alipay.watch.exposure.SliceView;
import com.alipay.watch.fallback.InterceptorRegistry;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * RPC实例工厂，供需要使用RPC的业务模块创建RPC客户端实例
 */
public class RpcServiceFactory {
    /**
     * debug模式时，保存所有通过该工厂创建过的RPC接口类名
     */
    private static Set<String> classNames = new HashSet<String>();

    /**
     * Returns the live static set itself, so callers see names that later debug-mode createService
     * calls add on any instance.
     */
    static Set<String> getClassNames() {
        return classNames;
    }

    /**
     * 构建公共Header
     */
    static Map<String, String> buildCommonHeaders() {
        // A new map is built on every call, and the outer catch ignores any Throwable, so a
        // failure partway returns only the headers put before it.
        Map<String, String> headers = new HashMap<String, String>();
        try {
            // sofa-group-name is sent only in local mode and only when the registry message is
            // non-empty.
            if (DeviceInfo.isLocalMode()) {
                String sofaGroupName = InterceptorRegistry.getInstance().getMessage();
                WatchLogger.debug("dev tools sofa: " + sofaGroupName);
                if (!TextUtils.isEmpty(sofaGroupName)) {
                    headers.put("sofa-group-name", sofaGroupName);
                }
            }

            // The crowd header is ADULT in test mode and CHILD otherwise.
            if (DeviceInfo.isTestMode()) {
                headers.put("crowd", "ADULT");
            } else {
                headers.put("crowd", "CHILD");
            }

            PackageManager packageManager = WatchApplication.getApplication().getPackageManager();

            // This inner catch keeps a failed package lookup from skipping the remaining headers;
            // clientVersion is simply absent then.
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(WatchApplication.getApplication().getPackageName(), 0);
                headers.put("clientVersion", packageInfo.versionName);
            } catch (Throwable e) {
                WatchLogger.errorWithThrowable("RpcBuild", e);
            }

            String vendorDeviceId = DeviceIdentity.getAccountId();
            if (!TextUtils.isEmpty(DeviceIdentity.getAccountId())) {
                headers.put("vendorDeviceId",vendorDeviceId);
            }

            headers.put("deviceModel",android.os.Build.MODEL);
            headers.put("manufacturer",android.os.Build.MANUFACTURER);
            headers.put("deviceId",DeviceId.getDeviceId());
            headers.put("osType","android");
            headers.put("osVersion",android.os.Build.VERSION.RELEASE);

            String clientUserId = DeviceIdentity.getTerminalType();
            if (!TextUtils.isEmpty(clientUserId)){
                headers.put("clientUserId", clientUserId);
            }
            String tid = DeviceIdentity.getTerminalId();
            if (!TextUtils.isEmpty(tid)){
                headers.put("tid", tid);
            }
            // 有顶层页面时使用其sessionId作为clientTraceId，否则随机生成
            SliceView top = MicroApplicationManager.getInstance().getTopSlice();

            if (top != null) {
                headers.put("clientTraceId",top.getPresenter().getSessionId());
            }else{
                headers.put("clientTraceId", UUID.randomUUID().toString());
            }

        } catch (Throwable throwable) {

        }
        return headers;
    }

    private String gatewayUrl;
    private Map<String, String> headers = new HashMap<String, String>();
    private boolean debug = false;

    /**
     * Nothing is cached here, so when the field is empty the registry and manifest lookups run
     * again on every createService call.
     */
    private String getGatewayUrl() {
        if (TextUtils.isEmpty(this.gatewayUrl)) {

            try {
                // If the local-mode lookup throws, the error is ignored and resolution falls
                // through to the manifest meta-data.
                if (DeviceInfo.isLocalMode()) {
                    String gwUrl = InterceptorRegistry.getInstance().getDetail();
                    WatchLogger.debug("dev tools gw url: " + gwUrl);
                    if (!TextUtils.isEmpty(gwUrl)) {
                        return gwUrl;
                    }
                }
            } catch (Throwable throwable) {

            }

            Application application = WatchApplication.getApplication();
            if (application != null) {
                PackageManager packageManager = application.getPackageManager();

                if (packageManager != null) {
                    try {
                        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(application.getPackageName(),
                            PackageManager.GET_META_DATA);
                        if (applicationInfo != null) {
                            if (null != applicationInfo.metaData) {
                                String mgw = applicationInfo.metaData.getString("MGW");
                                if (!TextUtils.isEmpty(mgw)) {
                                    WatchLogger.debug("mgw:" + mgw);
                                    return mgw;
                                }
                            }
                        }
                    } catch (Throwable throwable) {
                        WatchLogger.errorThrowable(throwable);
                    }
                }
            }
            // Reached when there is no application, package manager, meta-data or non-empty MGW
            // value, or when the manifest lookup threw.
            return "https://mobilegw.example/mgw.htm";
        }
        return this.gatewayUrl;
    }

    private Map<String, String> getHeaders() {
        // Instance headers are put after the common ones, so a duplicate key wins here; for
        // example, a "crowd" entry in this.headers replaces ADULT or CHILD.
        Map<String, String> headers = buildCommonHeaders();
        headers.putAll(this.headers);

        return headers;
    }

    /**
     * 设置debug模式
     */
    public RpcServiceFactory setDebug(boolean debug) {
        // Affects only later createService calls on this instance, but the names it records go
        // into the shared static set.
        this.debug = debug;
        return this;
    }


    /**
     * 创建服务
     */
    public <T> T createService(Class<T> rpcIntf) {
        // The names go into a Set, so creating the same interface twice records it once.
        if (debug) {
            classNames.add(rpcIntf.getName());
        }

        // A new descriptor and client are built on each call, so each service gets the gateway URL
        // and headers as they stand at this moment.
        F mPbDescriptor = new F();
        mPbDescriptor.a(getGatewayUrl());

        j rpc = new j(WatchApplication.getApplication(), mPbDescriptor);

        Object service = rpc.a(rpcIntf, mPbDescriptor);
        rpc.a(service).a(getHeaders());

        // Unchecked cast of the created object to the requested interface type.
        return (T) service;
    }
}
