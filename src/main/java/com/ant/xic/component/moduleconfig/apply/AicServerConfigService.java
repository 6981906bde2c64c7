/*
 * Strategy for server-based connects: it turns the app's XicConfig into a console server config,
 * then on first apply leases a real one from the console server through ConsoleServerManager and
 * caches it until released. In Sigma mode with a preset IP the lease is skipped and the locally
 * built config is used. The connect token is a JSON map of fields from whichever config is
 * current.
 */
package com.ant.xic.component.moduleconfig.apply;

import android.app.Application;

import com.ant.xic.component.moduleconfig.consoleserver.ConsoleServerManager;
import com.ant.xic.library.libcommon.Logger;
import com.ant.xic.library.libcommon.util.StringUtil;
import com.ant.xic.library.librouter.moduleconfig.UserConfigService;
import com.ant.xic.library.librouter.moduleconfig.bean.HttpConsoleServerConfig;
import com.ant.xic.library.librouter.moduleconfig.bean.HttpConsoleServerRespond;
import com.ant.xic.library.librouter.moduleconfig.bean.XicConfig;
import com.ant.xic.library.librouter.modulewebrtc.bean.TypedException;
import com.ant.xic.library.librouter.modulewebrtc.bean.WebRtcConnectMode;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AicServerConfigService implements UserConfigService {

    private final Application application;

    private ConsoleServerManager httpClient;
    private HttpConsoleServerConfig config;
    private XicConfig xicConfig;

    /**
     * True between a successful apply and the next release; while true, apply returns the cached
     * config without contacting the server.
     */
    private boolean applied = false;

    public AicServerConfigService(Application application,
            XicConfig xicConfig) {
        this.application = application;
        applyXicConfig(xicConfig);
    }

    @Override
    public HttpConsoleServerConfig applyHttpConsoleServerConfig() throws Exception {
        Logger.info("getHttpConsoleServerConfig from AIC Server");

        // 配置已经申请过了
        if (applied) {
            return config;
        }

        // Example: sigmaIp "X" in Sigma mode marks the config applied at once, keeping the peerId
        // "sX-0" set when the config was built.
        if (StringUtil.isNotEmpty(xicConfig.getSigmaIp()) && xicConfig.getConnectMode() == WebRtcConnectMode.CONNECT_BY_SIGMA_ARM) {
            Logger.info("use watch pre-setting mode");
            applied = true;
            return config;
        }

        HttpConsoleServerRespond respond = httpClient.releaseAndApply();
        // On failure the exception carries the response's config and applied stays false, so the
        // next call asks the server again.
        if (!respond.status) {
            Logger.error(respond.message);
            throw new TypedException(respond.message, respond.httpConsoleServerConfig);
        }
        Logger.info(config.toString());
        // The server's config replaces the locally built one, so later tokens and getters show
        // server-side values.
        config = respond.httpConsoleServerConfig;

        applied = true;
        return config;
    }

    @Override
    public boolean applyXicConfig(XicConfig xicConfig) {
        // On rejection xicConfig, config and httpClient are left as they were, which in a fresh
        // instance means null; UserConfigServiceImpl checks the same three fields before building
        // this class.
        if(StringUtil.isEmpty(xicConfig.getAppName())
                || StringUtil.isEmpty(xicConfig.getBizName())
                || StringUtil.isEmpty(xicConfig.getUuid())) {

            Logger.error("appName or bizName or uuid is empty");
            return false;
        }
        this.xicConfig = xicConfig;

        config = new HttpConsoleServerConfig();
        config.setUuid(xicConfig.getUuid());
        config.setAppName(xicConfig.getAppName());
        config.setBizName(xicConfig.getBizName());
        config.setClientIp(xicConfig.getInternalTestParam().getClientIp());
        config.setServerIp(xicConfig.getServerIp());
        config.setCloudUrl(xicConfig.getCloudUrl());
        config.setCloudUrlPath(xicConfig.getCloudUrlPath());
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
        config.setApplyConnectTimeout(xicConfig.getApplyConnectTimeout());
        config.setSkipRelease(xicConfig.isSkipRelease());

        config.setSigmaIp(xicConfig.getSigmaIp());

        config.setShowWebrtcLog(xicConfig.getInternalTestParam().isEnableWebrtcLog());

        // The peer ID is built from the Sigma IP; with an empty IP it is left unset.
        if (StringUtil.isNotEmpty(xicConfig.getSigmaIp())) {
            config.setPeerId("s" + xicConfig.getSigmaIp() + "-0");
        }

        if (config != null) {
            // A new manager is made for each accepted config and tied to that config object.
            httpClient = new ConsoleServerManager(application, config);
        } else {
            Logger.error("httpConsoleServerConfig is null");
            return false;
        }

        return true;
    }

    @Override
    public String getConnectToken() {
        Map<String, String> connectTokenMap = new HashMap<>();
        connectTokenMap.put("host", config.getServerIp());
        connectTokenMap.put("uuid", config.getUuid());
        connectTokenMap.put("deviceId", config.getDevice());
        connectTokenMap.put("appName", config.getAppName());
        connectTokenMap.put("traceId", config.getTraceId());
        connectTokenMap.put("bizName", config.getBizName());
        // Sigma mode adds a token built like the peer ID but with a "c" prefix: sigmaIp "X" gives
        // "cX-0".
        if (xicConfig.getConnectMode() == WebRtcConnectMode.CONNECT_BY_SIGMA_ARM) {
            connectTokenMap.put("token", "c" + config.getSigmaIp() + "-0");
        }
        // traceId and transactionId are not set in applyXicConfig, so before a lease they hold
        // whatever a new config starts with.
        connectTokenMap.put("transactionId", config.getTransactionId());
        connectTokenMap.put("apiVer", "1.0.0");
        return new JSONObject(connectTokenMap).toString();
    }

    @Override
    public HttpConsoleServerConfig getHttpConsoleServerConfig() {
        return config;
    }

    @Override
    public boolean releaseHttpConsoleServerConfig() {
        // The flag is cleared first, so the next apply contacts the server again even if this
        // release fails.
        applied = false;
        return httpClient.releaseCurrent();
    }
}
