/*
 * Strategy for direct connects that needs no console server: it builds a console server config
 * from XicConfig alone, returns that same object from both apply and get, and treats release as a
 * success with nothing to do. Its connect token carries only host and uuid.
 */
package com.ant.xic.component.moduleconfig.apply;

import android.app.Application;

import com.ant.xic.library.libcommon.Logger;
import com.ant.xic.library.librouter.moduleconfig.UserConfigService;
import com.ant.xic.library.librouter.moduleconfig.bean.HttpConsoleServerConfig;
import com.ant.xic.library.librouter.moduleconfig.bean.XicConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LocalConfigService implements UserConfigService {

    private HttpConsoleServerConfig config;

    public LocalConfigService(Application application, XicConfig xicConfig) {
        applyXicConfig(xicConfig);
    }

    @Override
    public HttpConsoleServerConfig applyHttpConsoleServerConfig() {
        return config;
    }


    @Override
    public boolean applyXicConfig(XicConfig xicConfig) {
        // Each call replaces config with a fresh copy of the given XicConfig's fields; traceId,
        // transactionId and peerId are not set here.
        config = new HttpConsoleServerConfig();
        config.setUuid(xicConfig.getUuid());
        config.setAppName(xicConfig.getAppName());
        config.setBizName(xicConfig.getBizName());
        config.setClientIp(xicConfig.getInternalTestParam().getClientIp());
        config.setServerIp(xicConfig.getServerIp());
        config.setCloudUrl(xicConfig.getCloudUrl());
        config.setCoturnIp(xicConfig.getInternalTestParam().getCoturnIp());
        config.setDevice(xicConfig.getDevice());
        config.setIsMessageOnly(xicConfig.getMessageOnly());
        config.setConnectMode(xicConfig.getConnectMode());
        config.setCloudPhoneMode(xicConfig.getCloudPhoneMode());
        config.setProtocolVersion(xicConfig.getProtocolVersion());
        config.setUseAlphaChannel(xicConfig.getUseAlphaChannel());
        config.setZOrderOnTop(xicConfig.getZOrderOnTop());
        config.setOrientation(xicConfig.getOrientation());
        config.setAppVer(xicConfig.getInternalTestParam().getAppVer());
        return true;
    }

    @Override
    public String getConnectToken() {
        // Example: serverIp h and uuid u give a JSON object with keys host and uuid holding h and
        // u; key order follows the HashMap.
        Map<String, String> connectTokenMap = new HashMap<>();
        connectTokenMap.put("host", config.getServerIp());
        connectTokenMap.put("uuid", config.getUuid());
        return new JSONObject(connectTokenMap).toString();
    }

    @Override
    public HttpConsoleServerConfig getHttpConsoleServerConfig() {
        Logger.info("getHttpConsoleServerConfig from Local");
        return config;
    }

    @Override
    public boolean releaseHttpConsoleServerConfig() {
        // No lease is held, so there is nothing to free.
        return true;
    }
}
