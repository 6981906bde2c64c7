/*
 * Applies for and releases a remote console backend through signed HTTP calls, and remembers the
 * last successfully applied backend in a JSON file under the app's files directory so that it can
 * be released on a later run. releaseAndApply is the main path: it releases the remembered
 * backend, waits one second, and applies with the shared serverConfig. It then handles an
 * app-conflict error by releasing and applying again, and a service-locked error by retrying. On
 * success the apply response is parsed into serverConfig (peer id, coturn or Sigma IP, trace id,
 * names, operator), and the remembered backend is rewritten from it. errorCode and subErrorCode
 * are instance state that each apply updates and reports to the log service.
 */
package com.ant.xic.component.moduleconfig.consoleserver;

import android.app.Application;

import com.ant.xic.component.moduleconfig.ModuleConfigAppLike;
import com.ant.xic.component.moduleconfig.UserConfigServiceImpl;
import com.ant.xic.component.moduleconfig.network.SignedApiClient;
import com.ant.xic.library.libcommon.Logger;
import com.ant.xic.library.libcommon.util.FileUtils;
import com.ant.xic.library.libcommon.util.JsonFileStore;
import com.ant.xic.library.libcommon.util.StringUtil;
import com.ant.xic.library.libcommon.util.ThreadUtil;
import com.ant.xic.library.libcommon.exception.HttpConnectException;
import com.ant.xic.library.libcommon.exception.HttpUnauthorizedException;
import com.ant.xic.library.librouter.moduleconfig.bean.HttpConsoleServerConfig;
import com.ant.xic.library.librouter.moduleconfig.bean.HttpConsoleServerRespond;
import com.ant.xic.library.librouter.moduleconfig.bean.LastConsoleServerConfig;
import com.ant.xic.library.librouter.modulelog.SLSService;
import com.ant.xic.library.librouter.modulewebrtc.bean.TypedException;
import com.ant.xic.library.librouter.modulewebrtc.bean.WebRtcConnectMode;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实现Http申请/释放远端后台
 */
public class ConsoleServerManager {
    /**
     * Android端APP当前的状态信息
     */
    private final HttpConsoleServerConfig serverConfig;
    /**
     * 上一次APP正确申请的后台信息
     */
    private LastConsoleServerConfig lastConfig;

    /**
     * Reads and writes lastConfig as JSON at cacheFilePath; loadLastConfig and updateLastConfig
     * are its only users.
     */
    private final JsonFileStore<LastConsoleServerConfig> configStore;
    private final String cacheFilePath;
    private final SLSService slsService;

    /**
     * Starts at -1000 and is overwritten by setRespondResult or by the number parsed from an HTTP
     * exception; it persists across apply calls and is reported in the telemetry line.
     */
    private int errorCode = -1000;
    /**
     * Set only by parseErrorCode when the raw response names a known condition; it is never reset,
     * so a later response with none of those markers reports the previous value.
     */
    private int subErrorCode = 0;

    public ConsoleServerManager(Application application, HttpConsoleServerConfig serverConfig) {
        this.serverConfig = serverConfig;
        this.configStore = new JsonFileStore<>();
        // The cache lives at <filesDir>/xic_temp/last_config.fps and survives restarts, which is
        // what lets a backend applied in an earlier session be released now.
        this.cacheFilePath = application.getFilesDir() + File.separator
                + "xic_temp" + File.separator + "last_config.fps";
        // Captured once at construction, so a log service set on ModuleConfigAppLike afterwards is
        // not seen by this instance.
        this.slsService = ModuleConfigAppLike.slsService;
        // Loading here means lastConfig is non-null for every public method after construction.
        this.loadLastConfig();
    }

    /**
     * 执行申请Case的逻辑，不负责申请失败时的reTry
     *
     * @return 返回申请后台结果是否成功
     */
    private HttpConsoleServerRespond applyHttpConsoleServer() {
        Logger.info("Start applyHttpConsoleServer");
        // A random UUID with its four dashes removed gives a 32-character hex id, and a fresh one
        // is set as the transaction id for each apply attempt.
        String traceId = UUID.randomUUID().toString().replace("-", "");
        serverConfig.setTransactionId(traceId);
        String serverResponse = null;
        HttpConsoleServerRespond respond = new HttpConsoleServerRespond();
        try {
            serverResponse = SignedApiClient.apply(serverConfig.getConnectMode(), serverConfig.getCloudUrl(), serverConfig.getCloudUrlPath(),
                    serverConfig.getUuid(), serverConfig.getDevice(), serverConfig.getClientIp(),
                    serverConfig.getAppName(), serverConfig.getBizName(), serverConfig.getTransactionId(),
                    serverConfig.getApplyConnectTimeout());
            // Runs before JSON parsing, so the sub code is recorded even when the body later fails
            // to parse.
            parseErrorCode(serverResponse);
            JSONObject jsonObject = new JSONObject(serverResponse);
            boolean status = jsonObject.getBoolean("success");
            // The server's "code" becomes errorCode; a missing "success" or "code" key throws
            // JSONException and is mapped to 1001 below.
            setRespondResult(respond, status, serverResponse, jsonObject.getInt("code"));
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException | InvalidKeyException e) {
            // Failures while building the signed request are reported as 1002.
            setRespondResult(respond, false, e.getMessage(), 1002);
        } catch (JSONException e) {
            setRespondResult(respond, false, e.getMessage(), 1001);
        } catch (HttpConnectException | HttpUnauthorizedException e) {
            respond.message = e.getMessage();
            // A locked service returns here with code 1002 and skips the telemetry log at the end,
            // so no ApplyRet line is sent for this attempt.
            if (respond.isServiceAppLocked()) {
                setRespondResult(respond, false, e.getMessage(), 1002);
                return respond;
            }

            if (StringUtil.isNotEmpty(e.getMessage())) {
                // The regex removes everything up to the last non-digit that comes before the
                // trailing digits, leaving only the number at the end. For example, "HTTP error
                // 503" becomes 503. If the message is empty or does not end in a number, errorCode
                // keeps its previous value.
                try {
                    errorCode = Integer.parseInt(e.getMessage().replaceAll(".*[^\\d](?=(\\d+))", ""));
                } catch (NumberFormatException ignored) {
                    // errorCode keeps its previous value
                }
                // Only a non-empty message sets status and code; with an empty message respond
                // keeps its default status and errorCode is unchanged.
                setRespondResult(respond, false, e.getMessage(), errorCode);
            }
        } catch (IOException e) {
            // Any other I/O failure is reported as 1003.
            setRespondResult(respond, false, e.getMessage(), 1003);
        }
        // The telemetry uses UserConfigServiceImpl's log service, not the slsService field, and
        // sends the codes left by this attempt.
        if (UserConfigServiceImpl.slsService != null) {
            Logger.debug(" code " + errorCode + " SubErrorCode " + subErrorCode);
            UserConfigServiceImpl.slsService.sendTTFSLog("TTFS ApplyRet: code " + errorCode + " SubErrorCode " + subErrorCode);
        }
        return respond;
    }

    /**
     * 重试applyHttpConsoleServer
     *
     * @return 最后一次申请的结果
     */
    private HttpConsoleServerRespond retryWhenServiceLocked() {
        // The counter is incremented before the loop test, so the loop makes at most six apply
        // attempts: after the sixth, reTryCount is 6 and 6 <= 5 ends it. Each attempt waits 1s
        // first when sleeping is enabled.
        int reTryCount = 0;
        HttpConsoleServerRespond respond;
        do {
            reTryCount++;
            Logger.warn("Find SERVICEAPP_LOCKED Error, try again after 1s. tryTimes=" + reTryCount);
            ThreadUtil.sleepIfEnabled(1000L);
            respond = applyHttpConsoleServer();
        } while (!respond.status && reTryCount <= 5 && respond.isServiceAppLocked());
        return respond;
    }

    private void deleteLastConfig() {
        FileUtils.deleteFile(cacheFilePath);
    }

    private void loadLastConfig() {
        File file = new File(this.cacheFilePath);
        // If the file is absent or readJson returns null, an empty LastConsoleServerConfig is
        // used, so releaseLastConfig sees no appName and skips the release.
        if (file.exists()) {
            this.lastConfig = this.configStore.readJson(file, LastConsoleServerConfig.class);
        }
        if (this.lastConfig == null) {
            Logger.debug("lastConsoleServerConfig is null");
            this.lastConfig = new LastConsoleServerConfig();
        }
    }

    /**
     * 释放上一次申请/分配的后台，再申请当前输入的后台
     *
     * @return 返回申请结果
     */
    public HttpConsoleServerRespond releaseAndApply() {
        Logger.info("First Release: " + lastConfig);
        // Releasing first frees the backend recorded by the previous successful apply before a new
        // one is requested.
        HttpConsoleServerRespond respond = releaseLastConfig();

        //释放上次后台的结果是否超时
        if (respond.isReleaseTimeout()) {
            // On a release timeout no apply is attempted, and httpConsoleServerConfig is not
            // attached to the returned respond.
            return respond;
        }

        //等待1s后再申请
        ThreadUtil.sleepIfEnabled(1000L);

        //申请后台
        respond = applyHttpConsoleServer();
        Logger.info("First applyHttpConsoleServer result: " + respond);

        //申请后台失败时，分析申请失败的原因
        respond = handleApplyError(respond);

        //申请后台成功时，更新最近申请成功的后台
        if (respond.status) {
            try {
                // Parsing must come before updateLastConfig(null, null), because the parse
                // overwrites serverConfig's appName and bizName with the server-assigned values
                // that then get persisted.
                parseApplyResponse(respond.message);
                updateLastConfig(null, null);
                if (slsService != null) {
                    slsService.setTraceId(serverConfig.getTraceId());
                }
            } catch (Exception e) {
                // A parse or persistence failure turns a successful apply into a failed result
                // that carries the exception message.
                respond.status = false;
                respond.message = e.getMessage();
            }
        }
        respond.httpConsoleServerConfig = serverConfig;
        return respond;
    }

    /**
     * 上报释放当前申请的后台
     *
     * @return 上报结果
     */
    public boolean releaseCurrent() {
        if (serverConfig != null) {
            // serverConfig is final, so this null check only matters when the constructor received
            // null.
            return releaseHttpConsoleServer(serverConfig).status;
        }
        return false;
    }

    /**
     * 执行释放逻辑，当满足释放条件时才上报给服务端
     *
     * @return 业务端释放上次后台的结果
     */
    public HttpConsoleServerRespond releaseLastConfig() {
        HttpConsoleServerRespond respond = new HttpConsoleServerRespond();
        //获取上次申请的后台信息
        if (lastConfig == null || !StringUtil.isNotEmpty(lastConfig.appName)) {
            Logger.info("Have no lastConsoleServerConfig");
            respond.status = false;
            respond.message = "Have no lastConsoleServerConfig or appName";
        } else {
            Logger.debug("httpConsoleServerConfig.getConnectMode():" + serverConfig.getConnectMode()
                    + "\tappName:" + lastConfig.appName + "  " + serverConfig.getAppName()
                    + "\tbizName:" + lastConfig.bizName + "  " + serverConfig.getBizName()
                    + "\tuuid:" + lastConfig.uuid + "  " + serverConfig.getUuid()
                    + "\tdeviceId:" + lastConfig.deviceId + "  " + serverConfig.getDevice()
                    + "\tapplyConnectTimeout:" + lastConfig.applyConnectTimeout + "  " + serverConfig.getApplyConnectTimeout());
            //检测是否跳过释放逻辑
            if (WebRtcConnectMode.CONNECT_BY_ALREADY_APPLY.equals(serverConfig.getConnectMode())
                    && lastConfig.appName.equals(serverConfig.getAppName())
                    && lastConfig.bizName.equals(serverConfig.getBizName())
                    && lastConfig.uuid.equals(serverConfig.getUuid())
                    && lastConfig.deviceId.equals(serverConfig.getDevice())) {

                Logger.info("lastConsoleServerConfig same as httpConsoleServerConfig");
                respond.status = false;
                respond.message = "lastConsoleServerConfig same as httpConsoleServerConfig";
                return respond;
            }

            //执行释放逻辑
            respond = releaseHttpConsoleServer(lastConfig.transToHttpConsoleServerConfig());
            Logger.info("Release result: " + respond);
            // The cache file is deleted only when the server reports success or the response
            // counts as a pass; otherwise it is kept and the release is tried again on the next
            // call.
            if (respond.status || respond.isReleasePass()) {
                //删除上次申请的后台信息
                deleteLastConfig();
            }
        }
        return respond;
    }

    private void parseApplyResponse(String message) throws JSONException, TypedException {
        // 解析分配的Console Server信息
        String serverResponse = message;
        if (StringUtil.isEmpty(serverResponse)) {
            // An empty body is turned into a TypedException carrying serverConfig, which
            // releaseAndApply catches and reports as failure.
            throw new TypedException("http apply \u65e0json string\u8fd4\u56de", serverConfig);
        }

        JSONObject jsonObject = new JSONObject(serverResponse);
        if (jsonObject.isNull("data") || jsonObject.isNull("traceId")) {
            throw new TypedException("http apply \u65e0data\u6216traceid\u8fd4\u56de", serverConfig);
        }
        //trace id
        String traceId = jsonObject.getString("traceId");
        JSONObject dataObject = jsonObject.getJSONObject("data");
        String instanceId = dataObject.getString("instanceId");
        int len = instanceId.length();
        //peerId: s + instanceId后8位 + "-" + podIndex
        String podIndex = dataObject.getString("podIndex");
        // The peer id is "s" + the last 8 characters of instanceId + "-" + podIndex; for example
        // instanceId "abcdef0123456789" with podIndex "3" gives "s23456789-3". An instanceId
        // shorter than 8 characters makes substring throw, which the caller turns into a failed
        // result.
        String consoleServerIP = "s" + instanceId.substring(len - 8, len) + "-" + podIndex;

        //public IP，非Sigma类型时作为coTurn IP
        String publicIP = dataObject.getString("publicIp");
        String appName = dataObject.getString("appName");
        String bizName = dataObject.getString("xicBizName");
        String scheduledIsp = dataObject.getString("scheduledIsp");

        String type = dataObject.getString("type");
        if ("Sigma".equals(type)) {
            String ip = dataObject.getJSONObject("podInfo").getString("ip");
            serverConfig.setSigmaIp(ip);
            consoleServerIP = "s" + ip + "-0";
            serverConfig.setPeerId(consoleServerIP);
        } else {
            serverConfig.setCoturnIp(publicIP);
            serverConfig.setPeerId(consoleServerIP);
        }

        serverConfig.setTraceId(traceId);
        serverConfig.setAppName(appName);
        serverConfig.setBizName(bizName);
        serverConfig.setOperator(scheduledIsp);
    }

    private HttpConsoleServerRespond handleApplyError(HttpConsoleServerRespond respond) {
        if (!respond.status) {
            if (respond.isApplyErrorApp()) {
                // The conflicting backend's app and biz names are cut out of the failure message.
                // The second release is attempted only when both are found.
                String appName = respond.getLastApplyAppOrBizName("name: ", "\\");
                String bizName = respond.getLastApplyAppOrBizName("biz: ", " name:");
                if (StringUtil.isNotEmpty(appName) && StringUtil.isNotEmpty(bizName)) {
                    // Persisting the extracted names makes releaseLastConfig target the backend
                    // the server reported as conflicting, not the one just requested.
                    updateLastConfig(appName, bizName);
                    Logger.info("Second Release: " + lastConfig);
                    respond = releaseLastConfig();

                    if (respond.isReleaseTimeout()) {
                        return respond;
                    }

                    //等待1s后再申请
                    ThreadUtil.sleepIfEnabled(1000L);

                    // A second apply happens only if the release succeeded; otherwise respond
                    // stays the failed release result, which the locked check below then examines.
                    if (respond.status) {
                        respond = applyHttpConsoleServer();
                        Logger.info("Second applyHttpConsoleServer result: " + respond);
                    }
                }
            }

            // Service-locked errors, from either the first apply or the second, go to the bounded
            // retry loop.
            if (respond.isServiceAppLocked()) {
                respond = retryWhenServiceLocked();
            }
            if (!respond.status) {
                //其他错误，当前业务暂时不定制处理
                Logger.info("applyHttpConsoleServer find other error");
            }
        }
        return respond;
    }

    private void parseErrorCode(String res) {
        if (StringUtil.isNotEmpty(res)) {
            // The checks run in order and stop at the first match, so a body containing both
            // SERVICEAPP_LOCKED and UUID_LOCKED is recorded as 20001.
            if (res.contains("SERVICEAPP_LOCKED")) {
                subErrorCode = 20001;
            } else if (res.contains("Read timed out")) {
                subErrorCode = 20002;
            } else if (res.contains("UUID_LOCKED")) {
                subErrorCode = 20003;
            }
        }
    }

    private void setRespondResult(HttpConsoleServerRespond respond, boolean status, String message, int code) {
        respond.status = status;
        respond.message = message;
        // Every result path writes errorCode, so it always reflects the most recent outcome, not
        // just failures.
        this.errorCode = code;
    }

    public void updateLastConfig(String appName, String bizName) {
        //没有取到配置信息时的处理
        if (serverConfig == null || lastConfig == null) {
            Logger.error("httpConsoleServerConfig or lastConsoleServerConfig is null");
            return;
        }

        //更新成更换成功后的后台信息
        Logger.info("update new appName:" + serverConfig.getAppName() + "\tnew bizName:" + bizName);
        lastConfig.uuid = serverConfig.getUuid();
        // Non-empty arguments override serverConfig's names; releaseAndApply passes null to keep
        // serverConfig's, and handleApplyError passes names parsed from an error.
        lastConfig.appName = StringUtil.isNotEmpty(appName) ? appName : serverConfig.getAppName();
        lastConfig.cloudUrl = serverConfig.getCloudUrl();
        lastConfig.cloudUrlPath = serverConfig.getCloudUrlPath();
        lastConfig.bizName = StringUtil.isNotEmpty(bizName) ? bizName : serverConfig.getBizName();
        lastConfig.deviceId = serverConfig.getDevice();
        lastConfig.clientIp = serverConfig.getClientIp();
        lastConfig.applyConnectTimeout = serverConfig.getApplyConnectTimeout();

        //写入到文件当中
        File file = FileUtils.createFile(this.cacheFilePath);
        this.configStore.writeJson(file, lastConfig);
    }

    /**
     * 执行释放Case的逻辑，不负责重试
     *
     * @param httpConsoleServerConfig 要释放的后台配置
     * @return 返回释放后台结果是否成功
     */
    private HttpConsoleServerRespond releaseHttpConsoleServer(HttpConsoleServerConfig httpConsoleServerConfig) {
        Logger.info("Start releaseHttpConsoleServer:" + lastConfig.appName);
        String serverResponse = null;
        HttpConsoleServerRespond respond = new HttpConsoleServerRespond();
        // A config marked to skip release reports success without contacting the server, so
        // releaseLastConfig then deletes the cache file.
        if (httpConsoleServerConfig.isSkipRelease()) {
            respond.status = true;
            respond.message = "isSkipRelease";
            return respond;
        }

        try {
            serverResponse = SignedApiClient.release(httpConsoleServerConfig.getConnectMode(), httpConsoleServerConfig.getCloudUrl(), httpConsoleServerConfig.getCloudUrlPath(),
                    httpConsoleServerConfig.getUuid(), httpConsoleServerConfig.getDevice(), httpConsoleServerConfig.getClientIp(),
                    httpConsoleServerConfig.getAppName(), httpConsoleServerConfig.getBizName(), httpConsoleServerConfig.getTransactionId(),
                    httpConsoleServerConfig.getApplyConnectTimeout());
            Logger.debug("Release result:" + serverResponse);
            JSONObject jsonObject = new JSONObject(serverResponse);
            boolean status = jsonObject.getBoolean("success");
            // The transaction and trace ids are cleared once a response has parsed, whatever its
            // success value, so the log service receives the cleared trace id on the next line.
            httpConsoleServerConfig.setTransactionId(null);
            httpConsoleServerConfig.setTraceId(null);
            if (slsService != null) {
                slsService.setTraceId(httpConsoleServerConfig.getTraceId());
            }
            respond.status = status;
            respond.message = serverResponse;
        } catch (Exception e) {
            respond.status = false;
            respond.message = e.getMessage();
        }
        return respond;
    }
}
