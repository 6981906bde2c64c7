/*
 * Entry point for the module's user config: applyXicConfig checks a connection config, sets up
 * optional remote logging and fast mode, then picks one of four strategy objects by connect mode,
 * and the other calls forward to that strategy. applyXicConfig must succeed before the other
 * methods; only getHttpConsoleServerConfig checks for a missing strategy.
 */
package com.ant.xic.component.moduleconfig;

import android.app.Application;

import com.ant.xic.component.moduleconfig.apply.AicServerConfigService;
import com.ant.xic.component.moduleconfig.apply.ApplyResultConfigService;
import com.ant.xic.component.moduleconfig.apply.LocalConfigService;
import com.ant.xic.component.moduleconfig.apply.LocalUserConfigService;
import com.ant.xic.library.libcommon.Logger;
import com.ant.xic.library.libcommon.util.StringUtil;
import com.ant.xic.library.libcommon.util.ThreadUtil;
import com.ant.xic.library.librouter.moduleconfig.UserConfigService;
import com.ant.xic.library.librouter.moduleconfig.bean.HttpConsoleServerConfig;
import com.ant.xic.library.librouter.moduleconfig.bean.XicConfig;
import com.ant.xic.library.librouter.modulelog.SLSService;
import com.ant.xic.library.librouter.modulewebrtc.bean.WebRtcConnectMode;

public class UserConfigServiceImpl implements UserConfigService {

    public static SLSService slsService;
    
    /**
     * Replaced on every accepted applyXicConfig; null until the first one.
     */
    private UserConfigService delegate;

    private final Application application;

    public UserConfigServiceImpl(Application application) {
        this.application = application;
    }

    /**
     * Reads the logging service cached by ModuleConfigAppLike.onCreate, so that hook must run
     * first; once enabled, all Logger output goes through that service, which must also implement
     * Logger.LogDelegate.
     */
    private void initSlsLogging(XicConfig xicConfig) {
        if (xicConfig.getEnableLog() && xicConfig.getInternalTestParam().isEnableSLS()) {
            slsService = ModuleConfigAppLike.slsService;
            slsService.initLogProducer(xicConfig);
            Logger.setDelegate((Logger.LogDelegate) slsService);
        }
    }

    @Override
    public boolean applyXicConfig(XicConfig xicConfig) {
        // Server and Sigma modes need appName, bizName and uuid; an empty one rejects the config
        // before any state changes.
        if (xicConfig.getConnectMode() == WebRtcConnectMode.CONNECT_BY_SERVER
                || xicConfig.getConnectMode() == WebRtcConnectMode.CONNECT_BY_SIGMA_ARM) {

            if (StringUtil.isEmpty(xicConfig.getAppName())
                    || StringUtil.isEmpty(xicConfig.getBizName())
                    || StringUtil.isEmpty(xicConfig.getUuid())) {
                return false;
            }

        }

        // Already-apply mode instead needs uuid and device.
        if (xicConfig.getConnectMode() == WebRtcConnectMode.CONNECT_BY_ALREADY_APPLY
                && (StringUtil.isEmpty(xicConfig.getUuid())
                        || StringUtil.isEmpty(xicConfig.getDevice()))) {
            return false;
        }

        initSlsLogging(xicConfig);
        if (xicConfig.getInternalTestParam().isFastMode()) {
            // A process-wide switch that is not reset here when a later config turns fast mode
            // off.
            ThreadUtil.sleepDisabled = true;
        }
        switch (xicConfig.getConnectMode()) {
            case CONNECT_BY_SERVER:
            case CONNECT_BY_SIGMA_ARM:
                delegate = new AicServerConfigService(application, xicConfig);
                break;
            case CONNECT_BY_DIRECT:
                delegate = new LocalConfigService(application, xicConfig);
                break;
            case CONNECT_BY_ORIGINAL:
                delegate = new LocalUserConfigService(application, xicConfig);
                break;
            case CONNECT_BY_ALREADY_APPLY:
                delegate = new ApplyResultConfigService(application, xicConfig);
                break;
            // Logs only; the delegate keeps its previous value and the method still returns true.
            default:
                Logger.warn("applyXicConfig use unknown args");
                break;
        }
        return true;
    }


    @Override
    public HttpConsoleServerConfig applyHttpConsoleServerConfig() throws Exception {
        return delegate.applyHttpConsoleServerConfig();
    }

    @Override
    public String getConnectToken() {
        return delegate.getConnectToken();
    }

    @Override
    public HttpConsoleServerConfig getHttpConsoleServerConfig() {
        // Unlike the other forwarders, this one returns null before any config is applied.
        if (delegate == null) {
            return null;
        }
        return delegate.getHttpConsoleServerConfig();
    }

    @Override
    public boolean releaseHttpConsoleServerConfig() {
        return delegate.releaseHttpConsoleServerConfig();
    }

}
