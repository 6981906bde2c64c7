/*
 * Builds an HttpConsoleServerConfig from a XicConfig and fills in its session fields by parsing a
 * JSON apply result, without any request of its own. The constructor runs applyXicConfig, so
 * config and xicConfig are set from the start. applyHttpConsoleServerConfig then parses
 * xicConfig's apply result into that same config and creates the ConsoleServerManager used for
 * release. getConnectToken reads appName, traceId and bizName, which only a successful apply sets,
 * so apply must come first.
 */
package com.ant.xic.component.moduleconfig.apply;

import android.app.Application;

import com.ant.xic.component.moduleconfig.ModuleConfigAppLike;
import com.ant.xic.component.moduleconfig.consoleserver.ConsoleServerManager;
import com.ant.xic.library.libcommon.Logger;
import com.ant.xic.library.libcommon.bean.ErrorType;
import com.ant.xic.library.libcommon.util.StringUtil;
import com.ant.xic.library.librouter.moduleconfig.UserConfigService;
import com.ant.xic.library.librouter.moduleconfig.bean.HttpConsoleServerConfig;
import com.ant.xic.library.librouter.moduleconfig.bean.XicConfig;
import com.ant.xic.library.librouter.modulelog.HandleErrorService;
import com.ant.xic.library.librouter.modulewebrtc.bean.TypedException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyResultConfigService implements UserConfigService {

    private final Application application;

    private ConsoleServerManager httpClient;
    private HttpConsoleServerConfig config;
    private XicConfig xicConfig;

    public ApplyResultConfigService(Application application, XicConfig xicConfig) {
        this.application = application;
        applyXicConfig(xicConfig);
    }

    /**
     * Precondition: the JSON needs non-null "data" and "traceId"; any missing data field makes
     * getString throw JSONException.
     */
    private void parseApplyResult(String applyResult) throws JSONException, TypedException {
        if (StringUtil.isEmpty(applyResult)) {
            throw new TypedException("apply result is empty", config);
        }
        JSONObject jsonObject = new JSONObject(applyResult);

        if (jsonObject.isNull("data") || jsonObject.isNull("traceId")) {
            throw new TypedException("apply result 无data或traceid返回", config);
        }

        String traceId = jsonObject.getString("traceId");

        JSONObject data = jsonObject.getJSONObject("data");

        String appName = data.getString("appName");
        String bizName = data.getString("xicBizName");
        String instanceId = data.getString("instanceId");
        int instanceIdLength = instanceId.length();
        String podIndex = data.getString("podIndex");
        // Uses the last 8 characters of instanceId, so it must hold at least 8; for example
        // instanceId "abcd12345678" with podIndex "3" gives "s12345678-3".
        String partnerId = "s" + instanceId.substring(instanceIdLength - 8, instanceIdLength)  + "-" + podIndex;
        String publicIp = data.getString("publicIp");

        config.setAppName(appName);
        config.setBizName(bizName);
        config.setTraceId(traceId);
        config.setPeerId(partnerId);
        // The public IP from the apply result replaces the coturn IP copied from the internal test
        // params in applyXicConfig.
        config.setCoturnIp(publicIp);

        if (config != null) {
            httpClient = new ConsoleServerManager(application, config);
        } else {
            Logger.error("httpConsoleServerConfig is null");
        }

    }

    @Override
    public HttpConsoleServerConfig applyHttpConsoleServerConfig() throws Exception {

        // Both parse failures are reported as STAGE_PARSING errors when a handler is registered,
        // then rethrown so the caller still sees them.
        try {
            parseApplyResult(xicConfig.getApplyResult());
        } catch (JSONException e) {
            HandleErrorService handleErrorService = ModuleConfigAppLike.sHandleErrorService;
            if (handleErrorService != null) {
                handleErrorService
                        .handleError(ErrorType.STAGE_PARSING.getErrorInfo(e.getMessage()));
            }
            throw e;
        } catch (TypedException e) {
            HandleErrorService handleErrorService = ModuleConfigAppLike.sHandleErrorService;
            if (handleErrorService != null) {
                handleErrorService
                        .handleError(ErrorType.STAGE_PARSING.getErrorInfo(e.getMessage()));
            }
            throw e;
        }

        // On success parseApplyResult has just created this manager; its last-config state is
        // released and then reset with nulls.
        if (httpClient != null) {
            httpClient.releaseLastConfig();
            httpClient.updateLastConfig(null, null);
        }
        return config;
    }


    /**
     * Starts a new config each call, discarding any values parsed before, so
     * applyHttpConsoleServerConfig must run again afterwards; it always returns true.
     */
    @Override
    public boolean applyXicConfig(XicConfig xicConfig) {
        this.xicConfig = xicConfig;
        config = new HttpConsoleServerConfig();
        config.setUuid(xicConfig.getUuid());
        // A fresh 32-character hex transaction id, the UUID with its four dashes removed, is made
        // per call.
        config.setTransactionId(UUID.randomUUID().toString().replace("-", ""));
        // getInternalTestParam() must be non-null, since it is dereferenced three times here.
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
        Map<String, String> connectTokenMap = new HashMap<>();
        connectTokenMap.put("host", config.getServerIp());
        connectTokenMap.put("uuid", config.getUuid());
        connectTokenMap.put("deviceId", config.getDevice());
        connectTokenMap.put("appName", config.getAppName());
        connectTokenMap.put("traceId", config.getTraceId());
        connectTokenMap.put("bizName", config.getBizName());
        connectTokenMap.put("transactionId", config.getTransactionId());
        connectTokenMap.put("apiVer", "1.0.0");
        return new JSONObject(connectTokenMap).toString();
    }


    @Override
    public HttpConsoleServerConfig getHttpConsoleServerConfig() {
        Logger.info("getHttpConsoleServerConfig from apply result");
        return config;
    }

    /**
     * Reports true when no manager exists yet, i.e. no successful apply; otherwise it returns the
     * manager's own release result.
     */
    @Override
    public boolean releaseHttpConsoleServerConfig() {
        if (httpClient == null) {
            return true;
        }
        return httpClient.releaseCurrent();
    }
}
