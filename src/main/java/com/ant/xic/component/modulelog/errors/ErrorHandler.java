/*
 * Fills in and dispatches error reports. handleError adds to an ErrorInfo the identifiers from the
 * current HttpConsoleServerConfig, the latest network-quality reading, a timestamp and
 * connectivity, logs it, then hands it to the XicErrorCallback on the main thread. Network quality
 * comes from a PingThread that exists only between startCheckNetworkQuality and
 * stopCheckNetworkQuality; outside that window the quality field is left as the caller set it.
 */
package com.ant.xic.component.modulelog.errors;

import com.ant.xic.component.modulelog.ModuleLogAppLike;
import com.ant.xic.library.libcommon.AppExecutors;
import com.ant.xic.library.libcommon.Logger;
import com.ant.xic.library.libcommon.PingThread;
import com.ant.xic.library.libcommon.bean.ErrorInfo;
import com.ant.xic.library.libcommon.util.DateUtils;
import com.ant.xic.library.libcommon.util.NetworkUtil;
import com.ant.xic.library.libcommon.util.ObjectUtil;
import com.ant.xic.library.librouter.moduleconfig.UserConfigService;
import com.ant.xic.library.librouter.moduleconfig.bean.HttpConsoleServerConfig;
import com.ant.xic.library.librouter.modulelog.HandleErrorService;
import com.ant.xic.library.librouter.modulewebrtc.callback.XicErrorCallback;

import java.util.Objects;

public class ErrorHandler implements HandleErrorService {

    /**
     * Non-null only while quality checking runs; handleError reads its current status.
     */
    private PingThread networkChecker;

    private XicErrorCallback errorCallback;

    @Override
    public void handleError(ErrorInfo errorInfo) {
        // A null report is logged and dropped, and nothing reaches the callback.
        if (ObjectUtil.isNull(errorInfo)) {
            Logger.error("xicExceptionInfo is null");
            return;
        }

        HttpConsoleServerConfig httpConsoleServerConfig = null;
        UserConfigService userConfigService = ModuleLogAppLike.getUserConfigService();
        if (Objects.nonNull(userConfigService)) {
            httpConsoleServerConfig = userConfigService.getHttpConsoleServerConfig();
        }

        // With no config, either because no UserConfigService is registered or because it returned
        // null, the app name, uuid, peer id and trace id stay as the caller set them.
        if (httpConsoleServerConfig != null) {
            errorInfo.setAppName(httpConsoleServerConfig.getAppName());
            errorInfo.setUuid(httpConsoleServerConfig.getUuid());
            errorInfo.setPeerId(httpConsoleServerConfig.getPeerId());
            errorInfo.setTraceId(httpConsoleServerConfig.getTraceId());
        } else {
            Logger.info("httpConsoleServerConfig is null");
        }

        if (networkChecker != null) {
            errorInfo.setNetworkQuality(networkChecker.getStatus());
        }

        // Time and connectivity are set on every report and overwrite any values the caller
        // supplied.
        errorInfo.setTime(DateUtils.now());
        errorInfo.setNetworkConnected(NetworkUtil.isNetworkConnected(ModuleLogAppLike.getApp()));
        Logger.errorInfo(errorInfo);
        // The callback runs in a posted main-thread task, so handleError returns before the
        // callback sees the report. errorCallback is read when the task runs, not when it is
        // posted.
        AppExecutors.Instance.mainThread().execute(() -> {
            if(Objects.nonNull(errorCallback)){
                errorCallback.onError(errorInfo);
            }else{
                Logger.info("XicErrorCallback is null");
            }
        });
    }

    @Override
    public void setXicErrorCallback(XicErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    @Override
    public void startCheckNetworkQuality() {
        // A start while a thread already exists is ignored, so each start/stop cycle creates at
        // most one PingThread.
        if (networkChecker == null) {
            networkChecker = new PingThread();
            networkChecker.stopped = false;
            networkChecker.start();
        }
    }

    @Override
    public void stopCheckNetworkQuality() {
        if (networkChecker != null) {
            // Stopping sets the thread's stopped flag and drops the reference; a later start
            // builds a new PingThread instead of reusing this one.
            networkChecker.stopped = true;
            networkChecker = null;
        }
    }
}
