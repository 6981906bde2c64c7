/*
 * Coordinates one streaming speech-recognition client: it fetches a signature for the app and
 * user, keeps it fresh, and starts or stops recording through an ISMIPManager engine. Public calls
 * such as init, startRecognitionSession and stopRecording only post tasks to a single handler
 * thread, so signing, starting and stopping run one at a time off the caller's thread. Shared
 * state lives in package-private fields that StartTask, ListenerForwarder and the other tasks read
 * and write directly. init must run before a start, because StartTask compares the start request's
 * appId and userId with the ones stored by init.
 */
package com.alipay.watch.ismis;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.HandlerThread;

import com.alipay.android.phone.inside.log.agent.LogAgent;
import com.alipay.stream.ismipcore.manager.ISMIPConfig;
import com.alipay.stream.ismipcore.manager.ISMIPListener;
import com.alipay.stream.ismipcore.manager.ISMIPManager;
import com.alipay.watch.device.DeviceIdentity;
import com.alipay.watch.context.WatchApplication;
import com.alipay.watch.log.BehaviorLogger;
import com.alipay.watch.ismis.rpc.SignatureClient;
import com.alipay.watch.ismis.rpc.SignatureResult;

import app.log.LogCallback;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IsmisManager {
    /**
     * Eager singleton: the first use of the class runs the constructor, which starts the handler
     * thread and reads the package info of WatchApplication.getApplication().
     */
    private static IsmisManager instance = new IsmisManager();
    /**
     * 签名结果
     */
    SignatureResult signature = null;
    /**
     * 请求签名的时间
     */
    private long signatureTime = -1L;
    /**
     * 上一次开始请求签名的时间
     */
    long lastStartTime = 0L;
    /**
     * 1800000 ms is 30 minutes.
     */
    long timeoutMillis = 1800000L;
    private SignatureClient signatureClient = SignatureClient.getInstance();
    /**
     * Created lazily, by ensureIsmipManager or by StartTask, and then reused for later sessions.
     */
    ISMIPManager ismipManager = null;
    /**
     * StartTask rejects a start with code 22 while this is true.
     */
    boolean recording = false;
    LogAdapter logger;
    /**
     * Time of the last successful signature request in milliseconds; StartTask passes it to
     * setSequence and reportError logs it.
     */
    int signatureCostMs = 0;
    Map<String, String> headers = null;
    /**
     * ListenerForwarder drops callback messages for session ids in this list; access is guarded by
     * the list's own monitor.
     */
    final List<String> pendingSessions = new LinkedList<String>();
    /**
     * Maps a session id to the handler message code of its timer; guarded by synchronizing on the
     * map; an entry is removed on a final message or on timeout.
     */
    final Map<String, Integer> timerIndexMap = new HashMap<String, Integer>();
    private final int minTimerIndex = 256;
    private final int maxTimerIndex = 2457;
    private int timerOffset = 256;
    String appId;
    String userId;
    String deviceId;
    String appVersion;
    String asrResult;
    /**
     * Copy of the encodeMode used by the most recent start.
     */
    int pendingMode;
    String wsUrl = "wss://asr-gateway.example/ws";
    Callback2 callback;
    /**
     * A MessageHandler on handlerThread's looper, so every posted task runs one after another on
     * that thread.
     */
    Handler handler;
    private HandlerThread handlerThread;
    /**
     * A single instance, so removeCallbacks in fetchSignature can cancel the expiry run scheduled
     * earlier.
     */
    private Runnable expiryTask = new ExpireTask(this);
    /**
     * Receives engine events and forwards them to callback.
     */
    ISMIPListener ismipListener = new ListenerForwarder(this);

    /**
     * The placeholder signature has a null sign and timeout 0, so isSignatureValid stays false
     * until the first fetch. The thread is started before getLooper is called, because a
     * HandlerThread only has a looper once it is running.
     */
    private IsmisManager() {
        signature = new SignatureResult();
        signature.sign = null;
        signature.timeout = 0;
        handlerThread = new HandlerThread("rpc_sync_processor");
        handlerThread.start();
        handler = new MessageHandler(this, handlerThread.getLooper());
        logger = new LogAdapter();
        Application application = WatchApplication.getApplication();
        appVersion = getAppVersion(application);
        resetWsUrl(application);
    }

    /**
     * Requests a signature synchronously and returns true only when a non-null sign came back.
     * Every failure reports onError(10) and logs; success schedules expiryTask and stamps
     * signatureTime.
     */
    final boolean fetchSignature() {
        long startTime = System.currentTimeMillis();
        logger.info("ISMISManager", "start getSignature.");

        try {
            signature = signatureClient.requestSign(appId, userId, deviceId);
        } catch (Exception e) {
            logger.error("ISMISManager", "getSignature error: " + e.getMessage());
            if (callback != null) {
                callback.onError(10);
            }

            BehaviorLogger.logExposureWithExtras("ISMIS_ASR_SIGNATURE", "GetSignatureError", String.valueOf(10), e.getMessage());
            return false;
        }

        // Measured only when the request did not throw.
        signatureCostMs = (int) (System.currentTimeMillis() - startTime);
        if (signature == null || signature.sign == null) {
            if (callback != null) {
                callback.onError(10);
            }

            if (signature != null) {
                BehaviorLogger.logExposureWithExtras("ISMIS_ASR_SIGNATURE", "GetSignatureFailed", "Code_" + signature.code, signature.message);
            } else {
                BehaviorLogger.logExposureWithParams("ISMIS_ASR_SIGNATURE", "GetSignatureFailed", "Code_NULL");
            }

            if (signature != null) {
                logger.info("ISMISManager", "Get signature failed! code = " + signature.code + ", msg = " + signature.message);
            } else {
                logger.info("ISMISManager", "Get signature failed for signatureInfo == null");
            }

            return false;
        } else {
            logger.info("ISMISManager", "getSignature success with timeout = " + signature.timeout + ", signature = " + signature.sign);
            int timeout = signature.timeout;
            // refresh the signature a few seconds before it expires
            int delay = timeout - 5 > 0 ? timeout - 5 : timeout;
            // Keeps at most one expiry pending, even after repeated refreshes.
            handler.removeCallbacks(expiryTask);
            handler.postDelayed(expiryTask, (long) (delay * 1000));
            // Stored in seconds so it can be compared with signature.timeout.
            signatureTime = System.currentTimeMillis() / 1000L;
            BehaviorLogger.logExposureWithValue("ISMIS_ASR_SIGNATURE", "GetSignatureSuccess");
            return true;
        }
    }

    final String newSessionId() {
        return DeviceIdentity.getTerminalType();
    }

    /**
     * The signature is valid while the seconds since signatureTime are below its timeout. Example:
     * fetched at 1000 with timeout 60, it is valid at 1059 but not at 1060. With the placeholder,
     * now - (-1) is never below 0, so the check fails.
     */
    final boolean isSignatureValid() {
        return signature != null && System.currentTimeMillis() / 1000L - this.signatureTime < signature.timeout;
    }

    /**
     * Builds the engine only if none exists, with a fixed opus, 16000 Hz, two-channel config and
     * no signature. Unlike StartTask, it neither calls updateConfig nor sends the app-version
     * statistic.
     */
    final void ensureIsmipManager() {
        if (ismipManager == null) {
            logger.info("ISMISManager", "create ISMIPManager");
            ISMIPConfig audioConfig = new ISMIPConfig();
            audioConfig.codec = "opus";
            audioConfig.subBiz = appId;
            audioConfig.filePath = userId;
            audioConfig.bizName = null;
            audioConfig.sampleRate = 16000;
            audioConfig.channelCount = 2;
            audioConfig.extraParams = newSessionId();
            ismipManager = new RecordingManager(audioConfig, ismipListener);
            ismipManager.logEvent(logger);
            ismipManager.setServerUrl(wsUrl);
            ismipManager.disconnect();
            JSONObject statJson = new JSONObject();

            try {
                statJson.put("ismip.statistic.appVersion", appVersion);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (headers != null) {
                ismipManager.setCustomParams(headers);
            }
        }

    }

    /**
     * 停止录音
     */
    public void stopRecording() {
        // Returns at once; the stop runs later on the handler thread, after any tasks already
        // queued.
        handler.post(new StopTask(this));
    }

    public void setup(String appId, String userId, String deviceId, Callback2 callback) {
        init(appId, userId, deviceId, callback);
    }

    public void clearCallback() {
        callback = null;
    }

    public static IsmisManager getInstance() {
        return instance;
    }

    @Deprecated
    public void init(String appId, String userId, String deviceId, Callback2 callback) {
        logger.info("ISMISManager", "init: " + appId + "_" + userId + "_" + deviceId + "_" + callback);
        this.appId = appId;
        this.userId = userId;
        this.deviceId = deviceId == null ? newSessionId() : deviceId;
        this.callback = callback;
        lastStartTime = System.currentTimeMillis();
        if (this.appId != null && this.userId != null) {
            handler.post(new SignTask(this));
        } else {
            this.callback.onError(12);
            reportError(12);
        }

    }

    /**
     * Forcing encodeMode 0 and passing a null session id always sends StartTask down the start()
     * path with 16 bits per sample.
     */
    public void startRecognition(IsmisManager.SignInfo signInfo, Callback2 callback) {
        signInfo.encodeMode = 0;
        startRecognitionSession(signInfo, callback, (String)null);
    }

    /**
     * The callback is stored before posting, so engine events that arrive before the task runs
     * already reach the new callback.
     */
    public void startRecognitionSession(SignInfo signInfo, IsmisManager.Callback2 callback, String sessionId) {
        this.callback = callback;
        handler.post(new StartTask(this, signInfo, sessionId, callback));
    }

    /**
     * Drops the session's timer entry, then feeds the listener a final message with code 41.
     * ListenerForwarder then passes it to the callback, reports it as an error and, because the
     * code is non-zero, calls stopRecording.
     */
    void onTimeout(int timerIndex, String sessionId) {
        logger.info("ISMISManager", "onTimeout, timerIndex = " + timerIndex + ", sessionId = " + sessionId);
        synchronized(timerIndexMap) {
            if (timerIndexMap.containsKey(sessionId)) {
                timerIndexMap.remove(sessionId);
            }
        }

        if (ismipListener != null) {
            ismipListener.onMessage(sessionId, "", 41, 1);
        }

    }

    private void resetWsUrl(Application application) {
        wsUrl = "wss://asr-gateway.example/ws";
    }

    /**
     * Returns null if the package info cannot be read.
     */
    private String getAppVersion(Context context) {
        String appversion = null;

        try {
            String pkgName = context.getPackageName();
            PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
            appversion = pkgInfo.versionName;
        } catch (Exception e) {
        }

        return appversion;
    }

    /**
     * Logs the code together with the latest signature cost.
     */
    void reportError(int errCode) {
        BehaviorLogger.logExposureWithExtras("ISMIS_ASR_ERROR", "ISMISError", String.valueOf(errCode), String.valueOf(signatureCostMs));
    }

    /**
     * Receives results, errors and recording events; calls arrive on the handler thread or on
     * whatever thread the engine uses for its listener.
     */
    public interface Callback2 {
        void onResult(int code, String result);

        void onError(int code);

        void onMessage(String sessionId, String result, int errorCode, int isFinal);

        void onRecordingStart();

        void onRecordingStop();

        void onIntensityOfSound(int intensity);
    }

    /**
     * In StartTask, audioFormat 0 selects opus and any other value pcm. encodeMode 0, 1 or 2 picks
     * the start path, and an empty sessionId is replaced by newSessionId().
     */
    public static class SignInfo {
        public String sessionId = null;
        public String appId = null;
        public String userId = null;
        public int channels = 0;
        public int audioFormat = 0;
        public int encodeMode = 0;
        public String extraParams = null;
    }

    /**
     * Handed to the engine through logEvent, so engine log lines go to LogAgent under the given
     * tag.
     */
    class LogAdapter extends LogCallback {
        private LogAdapter() {
        }

        @Override
        public void debug(String tag, String message) {
            LogAgent.getLogger().debug(tag, message);
        }

        @Override
        public void error(String tag, String message) {
            LogAgent.getLogger().error(tag, message);
        }

        @Override
        public void info(String tag, String message) {
            LogAgent.getLogger().info(tag, message);
        }
    }
}
