/*
 * Offline mode of the Xic connection: the constructor copies the given XicConfig into one
 * HttpConsoleServerConfig held in consoleConfig, and both getters return that same object without
 * any network call. getConnectToken reads the server IP and uuid from it, which works because the
 * constructor has already run applyXicConfig. Release has nothing to undo and reports true.
 */
package com.ant.xic.component.moduleconfig.apply;

import android.app.Application;

import com.ant.xic.library.librouter.moduleconfig.UserConfigService;
import com.ant.xic.library.librouter.moduleconfig.bean.HttpConsoleServerConfig;
import com.ant.xic.library.librouter.moduleconfig.bean.XicConfig;
import com.ant.xic.library.libcommon.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Xic连接模块的离线(本地)模式
 */
public class LocalUserConfigService implements UserConfigService {
    private HttpConsoleServerConfig consoleConfig;

    public LocalUserConfigService(Application application, XicConfig xicConfig) {
        applyXicConfig(xicConfig);
    }

    @Override
    public HttpConsoleServerConfig applyHttpConsoleServerConfig() {
        return consoleConfig;
    }

    @Override
    public boolean applyXicConfig(XicConfig xicConfig) {
        // A new object is built on each call, so a caller still holding the earlier config keeps
        // the old values.
        consoleConfig = new HttpConsoleServerConfig();
        consoleConfig.setUuid(xicConfig.getUuid());
        consoleConfig.setAppName(xicConfig.getAppName());
        consoleConfig.setBizName(xicConfig.getBizName());
        // Client IP, coturn IP, app version and peer ID are read through getInternalTestParam(),
        // so that object must be non-null or this call throws a NullPointerException.
        consoleConfig.setClientIp(xicConfig.getInternalTestParam().getClientIp());
        consoleConfig.setServerIp(xicConfig.getServerIp());
        consoleConfig.setCloudUrl(xicConfig.getCloudUrl());
        consoleConfig.setCoturnIp(xicConfig.getInternalTestParam().getCoturnIp());
        consoleConfig.setDevice(xicConfig.getDevice());
        consoleConfig.setIsMessageOnly(xicConfig.getMessageOnly());
        consoleConfig.setConnectMode(xicConfig.getConnectMode());
        consoleConfig.setCloudPhoneMode(xicConfig.getCloudPhoneMode());
        consoleConfig.setProtocolVersion(xicConfig.getProtocolVersion());
        consoleConfig.setUseAlphaChannel(xicConfig.getUseAlphaChannel());
        consoleConfig.setZOrderOnTop(xicConfig.getZOrderOnTop());
        consoleConfig.setOrientation(xicConfig.getOrientation());
        consoleConfig.setAppVer(xicConfig.getInternalTestParam().getAppVer());
        consoleConfig.setPeerId(xicConfig.getInternalTestParam().getPeerId());
        // Returns true unconditionally; no field is checked.
        return true;
    }

    @Override
    public String getConnectToken() {
        // The JSON has two keys, "host" from the server IP and "token" from the uuid. With a
        // HashMap, the key order in the output string is not fixed.
        Map<String, Object> map = new HashMap<>();
        map.put("host", consoleConfig.getServerIp());
        map.put("token", consoleConfig.getUuid());
        return new JSONObject(map).toString();
    }

    @Override
    public HttpConsoleServerConfig getHttpConsoleServerConfig() {
        Logger.info("getHttpConsoleServerConfig from Local");

        return consoleConfig;
    }

    @Override
    public boolean releaseHttpConsoleServerConfig() {
        return true;
    }
}
