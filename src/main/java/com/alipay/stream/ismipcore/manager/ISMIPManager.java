/*
 * Runs recognition sessions for callers and tracks each one with its own StateMachine, which
 * starts in stopped and shares a single TransitionTable built in initStateMachine. Public start
 * calls create a session id and post triggers, and so does stop. Channel callbacks
 * (SessionCallback) and audio callbacks (AudioEngineListener) also post triggers to the matching
 * machines, and the transition actions are objects built with a reference to this manager.
 * Captured audio flows from onAudioData to the channel client. Listener and statistic
 * notifications are posted as tasks to a dedicated HandlerThread. Per-session start and stop
 * timestamps are stored and consumed by the first matching server message to report latency.
 */
package com.alipay.stream.ismipcore.manager;

import android.os.Handler;
import android.os.HandlerThread;

import app.channel2.ChannelProcessor;
import app.channel2.NetworkConnectInfo;
import app.channel2.SessionCallback;
import app.channel2.SessionConfig;
import app.config.ParamDispatcher;
import app.log.AppLogger;
import app.log.LogCallback;
import app.version.VersionParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.stream.ismipcore.audio.AudioConfig;
import com.alipay.stream.ismipcore.audio.AudioEngine;
import com.alipay.stream.ismipcore.audio.AudioEngineListener;
import com.alipay.stream.ismipcore.statemachine.StateAction;
import com.alipay.stream.ismipcore.statemachine.StateMachine;
import com.alipay.stream.ismipcore.statemachine.TransitionTable;

import java.util.HashMap;
import java.util.Map;

/**
 * ISMIP服务对外的管理类，通过状态机管理各个会话的状态。
 * 1. 提供对外接口
 * 2. 接收网络通道回调，将状态变化通知给外部Listener
 * 3. 接收来自音频的回调，进行网络传输
 */
public class ISMIPManager implements SessionCallback, AudioEngineListener {

    /**
     * Receives session results and status through tasks posted to handler.
     */
    ISMIPListener listener;

    static final String TAG = "ISMIPManager";

    /**
     * Source of the session and audio settings; it is replaced by updateConfig.
     */
    private ISMIPConfig config;

    /**
     * The channel client that opens and exits sessions, sends audio packets and reports back
     * through the SessionCallback methods below.
     */
    private ChannelProcessor client;

    private AudioEngine audioEngine;

    /**
     * Only copied into signatureTime in reportResult.
     */
    private int sequence = 0; //签名时间

    /**
     * 是否已经开始
     */
    boolean started = false;

    /**
     * The most recently started session. stop and reportError act on this id, not on any older
     * one.
     */
    private String sessionId;
    /**
     * Seeded with the current millisecond time and bumped once per id, so if it was seeded at T
     * the first id is the decimal string of T + 1.
     */
    private long sessionIdCounter = System.currentTimeMillis();
    /**
     * Lock object held while the id counter is incremented.
     */
    private Object idLock = new Object();

    private HandlerThread handlerThread;

    /**
     * Every listener and statistic notification is posted to this handler, so they all run on the
     * one handler thread in the order they were posted.
     */
    private Handler handler;

    /**
     * 用于统计结果的监听接口
     */
    ISMIPStatisticListener statisticListener = null;

    private VersionParser eventReporter = new VersionParser();

    private String serverUrl = "wss://ismis.alipay.com/ws";

    /**
     * The one transition table every per-session machine uses; it is filled once in
     * initStateMachine before any session starts.
     */
    private TransitionTable<State, Trigger> stateMachine = null;

    /**
     * Maps session id to its machine. Entries are added in start and startWithFile and removed
     * only by clear in onComplete. Access goes through this manager's synchronized methods.
     */
    private Map<String, StateMachine<State, Trigger>> stateMachines = new HashMap<>();

    /**
     * These maps are locked on themselves because onValueNotify is not synchronized on the
     * manager.
     */
    private final Map<String, Long> startTimes = new HashMap<>();
    private final Map<String, Long> stopTimes = new HashMap<>();

    /**
     * Sent with every audio packet in onAudioData: 2 when the codec is opus, otherwise 1.
     */
    private int audioChannels;


    /**
     * Actions that the table runs on transitions; each one holds this manager.
     */
    private StateAction startAction = new StartActionHandler(this);
    private StateAction stopAction = new StopActionHandler(this);
    private StateAction netDisconnectAction = new NetErrorActionHandler(this);
    private StateAction audioErrorAction = new AudioErrorActionHandler(this);
    private StateAction errorAction = new ErrorActionHandler(this);

    /**
     * 使用相应的config初始化变量
     *
     * @param config 配置参数
     */
    public ISMIPManager(ISMIPConfig config, ISMIPListener listener, ISMIPStatisticListener statisticListener) {
        this.listener = listener;
        this.statisticListener = statisticListener;
        this.config = config;

        // The same SessionConfig field mapping is rebuilt in setServerUrl and updateConfig, so all
        // three places must change together.
        SessionConfig sessionConfig = new SessionConfig();
        sessionConfig.setServerUrl(serverUrl);
        sessionConfig.setBizName(config.getSubBiz());
        sessionConfig.setSubBiz(config.getFilePath());
        sessionConfig.setSign(config.getBizName());
        sessionConfig.setSampleRate(config.getSampleRate());
        sessionConfig.setAudioFormat(config.getCodec());
        sessionConfig.setUid(config.extraParams);
        sessionConfig.setProcType(config.channelCount);
        sessionConfig.setStartExtra(config.vocabulary);
        client = new ChannelProcessor(sessionConfig,this);
        AudioConfig audioConfig = new AudioConfig();
        audioConfig.setCodec(config.getCodec());
        audioConfig.setSampleRate(config.getSampleRate());
        audioConfig.setBitRate(config.getBitRate());

        // bitsPerSample selects the audio source: 16 for the microphone, 17 for a file, 18 for
        // PCM, and any other value falls back to the microphone. start still rejects such other
        // values with ismip.invalid.type.
        int sourceType = config.bitsPerSample;
        if (sourceType == 16) {
            audioConfig.sourceType = AudioConfig.SourceType.TYPE_MIC;
        } else if (sourceType == 17) {
            audioConfig.sourceType = AudioConfig.SourceType.TYPE_FILE;
        } else if (sourceType == 18) {
            audioConfig.sourceType = AudioConfig.SourceType.TYPE_PCM;
        } else {
            audioConfig.sourceType = AudioConfig.SourceType.TYPE_MIC;
        }
        audioEngine = new AudioEngine(audioConfig,this);

        if (config.getCodec().equalsIgnoreCase("opus")) {
            audioChannels = 2;
        } else {
            audioChannels = 1;
        }

        // 初始化handler
        handlerThread = new HandlerThread("ismipManager_handler_thread");
        // The thread must be running before its looper is handed to the Handler.
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());

        // The table must exist before start or startWithFile builds a machine on it.
        initStateMachine();
    }

    /**
     * 初始化状态机的状态转移表
     */
    private void initStateMachine() {
        // Normal path: stopped to preStart on start (startAction runs), to started on
        // startComplete, to preStop on stop (stopAction runs), then to stopped on stopComplete. In
        // preStart, started and preStop, netDisconnect, audioCaptureError and error each lead to
        // stopped through their own action. No transition is added for any other pair.
        stateMachine = new TransitionTable<> ();
        stateMachine.addTransition (
                ISMIPManager.State.preStart, Trigger.startComplete,
                null,
                ISMIPManager.State.started) ;
        // A stop during preStart moves to preStop with no action. The stopAction runs later, at
        // the preStop plus startComplete entry, once the start has been confirmed.
        stateMachine.addTransition (
                ISMIPManager.State.preStart, Trigger.stop,
                null,
                ISMIPManager.State.preStop);
        stateMachine.addTransition(
                State.preStart, Trigger.netDisconnect,
                netDisconnectAction,
                State.stopped);
        stateMachine.addTransition(
                State.preStart, Trigger.audioCaptureError,
                audioErrorAction,
                State.stopped);

        stateMachine.addTransition(
                State.preStart, Trigger.error,
                errorAction,
                State.stopped);

        stateMachine.addTransition(
                State.started, Trigger.stop,
                stopAction,
                State.preStop);

        stateMachine.addTransition(
                State.started, Trigger.netDisconnect,
                netDisconnectAction,
                State.stopped);

        stateMachine.addTransition(
                State.started, Trigger.audioCaptureError,
                audioErrorAction,
                State.stopped);

        stateMachine.addTransition(
                State.started, Trigger.error,
                errorAction,
                State.stopped);

        stateMachine.addTransition(
                State.preStop, Trigger.startComplete,
                stopAction,
                State.preStop);

        stateMachine.addTransition(
                ISMIPManager.State.preStop, Trigger.stopComplete,
                null,
                State.stopped);

        stateMachine.addTransition(
                State.preStop, Trigger.error,
                errorAction,
                State.stopped);

        stateMachine.addTransition(
                State.preStop, Trigger.netDisconnect,
                netDisconnectAction,
                State.stopped);

        stateMachine.addTransition(
                State.preStop, Trigger.audioCaptureError,
                audioErrorAction,
                State.stopped);

        stateMachine.addTransition(
                State.stopped, Trigger.start,
                startAction,
                State.preStart);
        // Stopping an already stopped machine loops back to stopped and runs nothing.
        stateMachine.addTransition(
                State.stopped, Trigger.stop,
                null,
                ISMIPManager.State.stopped);
    }

    /**
     * 开始asr服务，这里区分了mic或者其他
     * @return 返回sessionId
     */
    public synchronized String start() {
        AppLogger.debug(TAG, "start");

        String result;
        // Returns the new session id, ismip.invalid.type when the source is the file type, or
        // ismip.invalid.status while a session is marked started.
        if (this.started == false) {
            if (config.bitsPerSample == 16 || config.bitsPerSample == 18) {
                this.started = true;
                sessionId = generateSessionId();
                // Each session gets a fresh machine in stopped. The start trigger carries the bare
                // session id, whereas startWithFile sends a SessionFileInfo.
                StateMachine<State, Trigger> mStateMachine = new StateMachine<>(State.stopped, stateMachine);
                stateMachines.put(sessionId, mStateMachine);
                mStateMachine.postEvent (ISMIPManager.Trigger.start, sessionId);
                result = sessionId;

                // The start time is read by the first onValueNotify for this id to compute
                // first-result latency.
                synchronized (startTimes) {
                    startTimes.put(sessionId, System.currentTimeMillis());
                }
            } else {
                result = "ismip.invalid.type";
            }
        } else {
            result = "ismip.invalid.status";
        }
        return result;
    }

    /**
     * 实际启动asr服务的接口
     * @param sessionId sessionId
     */
    final void stopSession(String sessionId) {
        // Starts the channel session for the id, then starts audio capture.
        client.startSession(sessionId);
        audioEngine.start();
    }

    /**
     * 当音频服务结束后，需要释放相关资源
     * @param sessionId 当前asr服务的sessionId
     */
    final synchronized void releaseSession(String sessionId) {
        // The audio engine is reset and started is cleared only when the id is the current
        // session. The channel session is exited for any id.
        if (sessionId.equalsIgnoreCase(this.sessionId)) {
            audioEngine.reset();
            started = false;
        }
        client.exitSession(sessionId);
    }

    /**
     * 停止接口，直接命令状态机进行处理。
     */
    public synchronized void stop() {
        AppLogger.debug(TAG, "stop");
        // started is cleared at once, before the machine reaches stopped, so start can be called
        // again while the previous session is still stopping; the new id then replaces sessionId.
        this.started = false;
        // If no session has been started, sessionId is null and the lookup finds nothing, so only
        // the flag is cleared.
        StateMachine<ISMIPManager.State, ISMIPManager.Trigger> mStateMachine = stateMachines.get(sessionId);
        if (mStateMachine != null) {
            mStateMachine.postEvent (ISMIPManager.Trigger.stop, sessionId);
            synchronized (stopTimes) {
                // The stop time is read when the final message (statusType 1) arrives, to measure
                // the time until the final result.
                stopTimes.put(sessionId, System.currentTimeMillis());
            }
        }
    }

    /**
     * 建立网络连接
     */
    public void disconnect() {
        client.connect();
    }

    /**
     * 生成sessionId，这个是为了标志asr服务的唯一标识
     * @return sessionId
     */
    private String generateSessionId() {
        synchronized (idLock) {
            sessionIdCounter += 1;
        }
        return "" + sessionIdCounter;
    }

    /**
     * 设置签名时间
     * @param time 签名时间
     */
    public void setSequence(int time) {
        this.sequence = time;
    }

    /**
     * 处理网络断开，这里直接进行通知，停止相关的服务
     * @param sessionId 当前asr服务的sessionId
     */
    final void handleNetDisconnect(String sessionId) {
        // Releases the session first, then notifies the listener on the handler thread and records
        // error code 32.
        releaseSession(sessionId);
        handler.post(new ErrorCodeNotifyTask(this, sessionId));
        reportError(32, "onDisconnected");
    }

    /**
     * 处理音频状态，这里直接进行通知，停止相关的服务
     * @param sessionId 当前asr服务的sessionId
     */
    void handleAudioStatus(String sessionId, AudioEngine.Status status) {
        // Releases the session, then passes the audio status to the listener on the handler
        // thread.
        releaseSession(sessionId);
        handler.post(new AudioStatusTask(this, status, sessionId));
    }

    /**
     * 开始启动asr服务，并创建对应的状态机
     * @param filePath pcm文件路径
     * @return 生成的sessionId
     */
    public synchronized String startWithFile(String filePath) {
        AppLogger.debug(TAG, "start with file: " + filePath);

        String result;
        if (this.started == false) {
            // Only the file source type (17) is accepted here; start handles 16 and 18.
            if (config.bitsPerSample == 17) {
                this.started = true;
                sessionId = generateSessionId();
                StateMachine<State, Trigger> mStateMachine = new StateMachine<>(State.stopped, stateMachine);
                stateMachines.put(sessionId, mStateMachine);
                // The file path travels in the trigger payload together with the id, so the start
                // transition's action receives both.
                SessionFileInfo info = new SessionFileInfo();
                info.sessionId = sessionId;
                info.filePath = filePath;
                mStateMachine.postEvent (ISMIPManager.Trigger.start, info);
                result = sessionId;
                synchronized (startTimes) {
                    startTimes.put(sessionId, System.currentTimeMillis());
                }
            } else {
                result = "ismip.invalid.type";
            }
        } else {
            result = "ismip.invalid.status";
        }
        return result;
    }

    /**
     * 实际开始pcm文件进行asr服务的接口
     * @param sessionId sessionId
     * @param filePath pcm文件路径
     */
    final void startFileSession(String sessionId, String filePath) {
        client.startSession(sessionId);
        // The path is set before start so the engine reads from this file.
        audioEngine.setFilePath(filePath);
        audioEngine.start();
    }

    /**
     * 处理结束后进行服务相关统计
     * @param sessionId 当前asr服务的sessionId
     */
    final void reportResult(String sessionId) {
        // result 0 marks success. encodeType is 0 for opus and 1 for pcm, and any other codec
        // leaves it at its default.
        TimeCostStatistic timeCostStatistic = new TimeCostStatistic();
        timeCostStatistic.result = 0;
        timeCostStatistic.sessionId = sessionId;

        timeCostStatistic.bizName = config.bizName;
        timeCostStatistic.subBiz = config.subBiz;

        if (config.getCodec().equalsIgnoreCase("opus")) {
            timeCostStatistic.encodeType = 0;
        } else if (config.getCodec().equalsIgnoreCase("pcm")) {
            timeCostStatistic.encodeType = 1;
        }

        timeCostStatistic.procType = config.channelCount;

        // The client fills the timing fields. The report is posted only when sessionTime is
        // non-zero and a statistic listener is set.
        client.fillTimeCostStatistic(timeCostStatistic);
        timeCostStatistic.signatureTime = sequence;
        if (timeCostStatistic.sessionTime != 0) {
            if (statisticListener != null) {
                handler.post(new TimeCostStatisticTask(this, timeCostStatistic));
            }
        }
    }

    /**
     * 保存版本信息
     * @param versionInfo 版本信息
     */
    private void saveResult(String versionInfo) {
        eventReporter.updateVersion(versionInfo);
    }

    /**
     * 最后一次asr所传耗时，这里是只服务器结束返回后才能回调
     * @param sessionId asr服务唯一标识
     * @param cost 总耗时
     */
    private void reportFirstAsr(String sessionId, int cost) {
        FinalAsrTime timeCostStatistic = new FinalAsrTime();
        // If the client knows no server-side id, the statistic's sessionId is left unset.
        String serviceId = client.getServerSessionId(sessionId);
        if (serviceId != null) {
            timeCostStatistic.sessionId = serviceId;
        }
        timeCostStatistic.timeCost = cost;

        timeCostStatistic.bizName = config.bizName;
        timeCostStatistic.subBiz = config.subBiz;

        if (config.getCodec().equalsIgnoreCase("opus")) {
            timeCostStatistic.encodeType = 0;
        } else if (config.getCodec().equalsIgnoreCase("pcm")) {
            timeCostStatistic.encodeType = 1;
        }

        timeCostStatistic.procType = config.channelCount;

        if (statisticListener != null) {
            handler.post(new FinalAsrReportTask(this, timeCostStatistic));
        }
    }

    /**
     * 对外设置url
     * @param url 服务器地址
     */
    public void setServerUrl(String url) {
        // A null or empty url is ignored. Otherwise the full SessionConfig is rebuilt from the
        // current config with the new url and pushed to the client.
        if (url != null && url.length() > 0) {
            this.serverUrl = url;

            SessionConfig sessionConfig = new SessionConfig();
            sessionConfig.setServerUrl(serverUrl);
            sessionConfig.setBizName(config.getSubBiz());
            sessionConfig.setSubBiz(config.getFilePath());
            sessionConfig.setSign(config.getBizName());
            sessionConfig.setSampleRate(config.getSampleRate());
            sessionConfig.setAudioFormat(config.getCodec());
            sessionConfig.setUid(config.extraParams);
            sessionConfig.setProcType(config.channelCount);
            sessionConfig.setStartExtra(config.vocabulary);

            client.setConfig(sessionConfig);
        }
    }

    /**
     * 首次asr结果返回的耗时
     * @param sessionId asr服务唯一标识
     * @param cost 总耗时
     */
    private void reportAsrTime(String sessionId, int cost) {
        // Carries the latency of the first message, computed in onValueNotify.
        FirstAsrTime timeCostStatistic = new FirstAsrTime();
        String serviceId = client.getServerSessionId(sessionId);
        if (serviceId != null) {
            timeCostStatistic.sessionId = serviceId;
        }
        timeCostStatistic.timeCost = cost;

        timeCostStatistic.bizName = config.bizName;
        timeCostStatistic.subBiz = config.subBiz;

        if (config.getCodec().equalsIgnoreCase("opus")) {
            timeCostStatistic.encodeType = 0;
        } else if (config.getCodec().equalsIgnoreCase("pcm")) {
            timeCostStatistic.encodeType = 1;
        }

        timeCostStatistic.procType = config.channelCount;

        if (statisticListener != null) {
            handler.post(new FirstAsrReportTask(this, timeCostStatistic));
        }
    }

    /**
     * 上报错误统计
     * @param errno 错误码
     * @param errorDetail 错误细节
     */
    void reportError(int errno, String errorDetail) {
        TimeCostStatistic timeCostStatistic = new TimeCostStatistic();
        timeCostStatistic.result = errno;
        timeCostStatistic.errorDetail = errorDetail;
        // Uses the current sessionId field, so an error reported for an older session is filed
        // under the latest id.
        timeCostStatistic.sessionId = sessionId;

        timeCostStatistic.bizName = config.bizName;
        timeCostStatistic.subBiz = config.subBiz;

        if (config.getCodec().equalsIgnoreCase("opus")) {
            timeCostStatistic.encodeType = 0;
        } else if (config.getCodec().equalsIgnoreCase("pcm")) {
            timeCostStatistic.encodeType = 1;
        }

        timeCostStatistic.procType = config.channelCount;

        if (statisticListener != null) {
            handler.post(new TimeCostStatisticAltTask(this, timeCostStatistic));
        }
    }

    /**
     * 更新服务配置
     * @param config 服务配置
     */
    public void updateConfig(ISMIPConfig config) {
        // Pushes both a new SessionConfig and a new AudioConfig, built the same way as in the
        // constructor, and recomputes audioChannels.
        this.config = config;

        SessionConfig sessionConfig = new SessionConfig();
        sessionConfig.setServerUrl(serverUrl);
        sessionConfig.setBizName(config.getSubBiz());
        sessionConfig.setSubBiz(config.getFilePath());
        sessionConfig.setSign(config.getBizName());
        sessionConfig.setSampleRate(config.getSampleRate());
        sessionConfig.setAudioFormat(config.getCodec());
        sessionConfig.setUid(config.extraParams);
        sessionConfig.setProcType(config.channelCount);
        sessionConfig.setStartExtra(config.vocabulary);

        client.setConfig(sessionConfig);
        AudioConfig audioConfig = new AudioConfig();
        audioConfig.setCodec(config.getCodec());
        audioConfig.setSampleRate(config.getSampleRate());
        audioConfig.setBitRate(config.getBitRate());

        int sourceType = config.bitsPerSample;
        if (sourceType == 16) {
            audioConfig.sourceType = AudioConfig.SourceType.TYPE_MIC;
        } else if (sourceType == 17) {
            audioConfig.sourceType = AudioConfig.SourceType.TYPE_FILE;
        } else if (sourceType == 18) {
            audioConfig.sourceType = AudioConfig.SourceType.TYPE_PCM;
        } else {
            audioConfig.sourceType = AudioConfig.SourceType.TYPE_MIC;
        }
        audioEngine.setConfig(audioConfig);
        if (config.getCodec().equalsIgnoreCase("opus")) {
            audioChannels = 2;
        } else {
            audioChannels = 1;
        }
    }

    /**
     * 设置日志回调
     * @param logCallback 日志接口
     */
    public void logEvent(LogCallback logCallback) {
        AppLogger.setCallback(logCallback);
    }

    /**
     * 处理外部传入的统计信息
     * @param statisticType 统计类型
     * @param statisticInfo 统计信息
     */
    public void handleStatistic(int statisticType, String statisticInfo) {
        // Type 16 is an error report in JSON, type 18 is version info for saveResult, and any
        // other type is ignored.
        if (16 == statisticType) {
            AppLogger.info(TAG, "reportErrorStatistic, value = " + statisticInfo);
            JSONObject errorStatisticJson = JSON.parseObject(statisticInfo);
            if (errorStatisticJson != null) {
                int errorCode = -1;
                String errorMsg = null;
                try {
                    // If the code key is missing, getInteger yields null and unboxing it throws.
                    // The catch then keeps -1 and starts the message with a prefix. For example,
                    // input holding only errorDetail "x" reports code -1 with "Get Error Code
                    // failed!x".
                    errorCode = errorStatisticJson.getInteger("ismip.statistic.errorCode");
                } catch (Exception e) {
                    AppLogger.info(TAG, "get errorCode failed!");
                    errorMsg = "Get Error Code failed!";
                }

                if (errorMsg != null) {
                    errorMsg += errorStatisticJson.getString("ismip.statistic.errorDetail");
                } else {
                    errorMsg = errorStatisticJson.getString("ismip.statistic.errorDetail");
                }

                reportError(errorCode, errorMsg);
            }
        } else if (18 == statisticType) {
            saveResult(statisticInfo);
        }
    }

    /**
     * 当出现错误时进行相关处理，并回调给外部的ISMIPListener
     * @param sessionId 当前的asr服务标识
     * @param errorDetail 错误细节
     */
    void handleError(String sessionId, String errorDetail) {
        // Same order as handleNetDisconnect: release, notify the listener, then record error code
        // 34.
        releaseSession(sessionId);
        handler.post(new ErrorDetailNotifyTask(this, sessionId, errorDetail));
        reportError(34, errorDetail);
    }

    /**
     * 透传外部参数
     * @param params 外部传进来的参数
     */
    public void setCustomParams(Map<String, String> params) {
        ParamDispatcher.getInstance().dispatchParams(params);
    }

    /**
     * 处理网络信息，进行输出给监听的Listener
     * @param networkInfo 网络信息
     */
    private void handleTextResult(NetworkConnectInfo networkInfo) {
        // Copies the channel's connect result into the listener-facing type before posting it.
        NetworkConnect networkConnect = new NetworkConnect();
        networkConnect.detail = networkInfo.detail;
        networkConnect.result = networkInfo.result;
        networkConnect.timeCost = networkInfo.timeCost;

        if (statisticListener != null) {
            handler.post(new NetworkConnectReportTask(this, networkConnect));
        }
    }

    @Override
    public void onValueNotify(String sessionId, String json, int status, int statusType, int duration) {
        AppLogger.debug(TAG, "onMessage, sessionId: " + sessionId + ", message: " + json + ", error :" + status + ", type: " + statusType + ", begin_silence_duration: " + duration);
        // A non-zero status is recorded as an error with the raw message as detail, and the
        // message is still forwarded to the listener.
        if (status != 0) {
            reportError(status, json);
        }
        handler.post(new EngineStartTask(this, sessionId, json, status, statusType));
        synchronized (startTimes) {
            // Only the first message for a session finds an entry, and removing it stops later
            // messages from reporting again.
            if (startTimes.containsKey(sessionId)) {
                    long cost = System.currentTimeMillis() - startTimes.get(sessionId);
                    // Leading silence is subtracted. For example, a start at 1000, a message at
                    // 3500 and a duration of 800 give 1700 ms.
                    cost -= duration;
                    reportAsrTime(sessionId, (int)cost);
                    startTimes.remove(sessionId);
            }
        }
        // statusType 1 marks the final message; its latency is measured from stop.
        if (statusType == 1) {
            synchronized (stopTimes) {
                if (stopTimes.containsKey(sessionId)) {
                    long cost = System.currentTimeMillis() - stopTimes.get(sessionId);
                    reportFirstAsr(sessionId, (int)cost);
                    stopTimes.remove(sessionId);
                }
            }
        }

    }

    @Override
    public synchronized void onComplete() {
        AppLogger.debug(TAG, "onDisconnected");
        // Every session machine gets netDisconnect with its own id as payload. The maps are then
        // emptied, so no session survives a completed connection.
        for (Map.Entry<String, StateMachine<ISMIPManager.State, ISMIPManager.Trigger>> entry : stateMachines.entrySet()) {
            entry.getValue().postEvent(ISMIPManager.Trigger.netDisconnect, entry.getKey());
        }
        stateMachines.clear();

        synchronized (startTimes) {
            startTimes.clear();
        }
        synchronized (stopTimes) {
            stopTimes.clear();
        }
    }

    @Override
    public synchronized void onError(String sessionId, String errorDetail) {
        AppLogger.debug(TAG, "onError: " + errorDetail);
        // Errors for an id with no machine are only logged.
        StateMachine<ISMIPManager.State, ISMIPManager.Trigger> mStateMachine = stateMachines.get(sessionId);
        if (mStateMachine != null) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.sessionId = sessionId;
            errorInfo.errorDetail = errorDetail;
            mStateMachine.postEvent(ISMIPManager.Trigger.error, errorInfo);
        }
    }

    @Override
    public synchronized <T> void onResult(int eventType, T event, String sessionId) {
        AppLogger.debug(TAG, "onEvent: " + eventType + ", " + event.toString() + ", " + sessionId);
        StateMachine<ISMIPManager.State, ISMIPManager.Trigger> mStateMachine = stateMachines.get(sessionId);
        if (mStateMachine != null) {
            // Event 100 confirms start and 101 confirms stop; any other event for a known session
            // is ignored.
            if (100 == eventType) {
                mStateMachine.postEvent (ISMIPManager.Trigger.startComplete, sessionId);
            } else if (101 == eventType) {
                mStateMachine.postEvent (ISMIPManager.Trigger.stopComplete, sessionId);
            }
        } else {
            // Event 102 with network info is handled only when no machine matches the id.
            if (102 == eventType) {
                if (event instanceof NetworkConnectInfo) {
                    handleTextResult((NetworkConnectInfo)event);
                }
            } else {
                AppLogger.error(TAG, "onEvent, stateMachine is null!");
            }

        }
    }

    @Override
    public void onAudioData(byte[] audio, int length) {
        AppLogger.debug(TAG, "onAudioData: length = " + length + ", time: " + System.currentTimeMillis());
        // Copies exactly length bytes, so the client gets an array of that size that is separate
        // from the engine's buffer.
        byte[] temp = new byte[length];
        System.arraycopy (audio, 0, temp, 0, length);
        client.onBinaryData(audioChannels, temp);
    }

    @Override
    public synchronized void onStatus(AudioEngine.Status status) {
        AppLogger.debug(TAG, "onStatus: " + status);
        // These four failures send audioCaptureError to every session machine, each payload
        // carrying that machine's session id in errorDetail.
        if (status == AudioEngine.Status.ENCODE_FAIL
                || status == AudioEngine.Status.RECORD_FAIL
                || status == AudioEngine.Status.START_FAILED_INVALID
                || status == AudioEngine.Status.START_FAILED_NO_PERMISSION) {
            for (Map.Entry<String, StateMachine<ISMIPManager.State, ISMIPManager.Trigger>> entry : stateMachines.entrySet()) {
                AudioErrorInfo errorInfo = new AudioErrorInfo();
                errorInfo.errorDetail = entry.getKey();
                errorInfo.status = status;
                entry.getValue().postEvent(ISMIPManager.Trigger.audioCaptureError, errorInfo);
            }
        }
        // Only START and STOP are passed on to the listener; other statuses stop here.
        if (status == AudioEngine.Status.START || status == AudioEngine.Status.STOP) {
            handler.post(new AudioStatusDispatcher(this, status));
        }
    }

    @Override
    public void onAudioWorkingStatistic(long cost, long stopAudio, long audioRecordInitTime, long setSystemClockTime, long audioRecordReleaseTime, long allWorkingTime) {
        AppLogger.debug(TAG, "onAudioWorkingStatistic, startTime = " + cost + ", stopTime = " + stopAudio + ", audioRecordInitTime = " + audioRecordInitTime + ", startRecordingTime = " + setSystemClockTime + ", switchThreadTime = " + audioRecordReleaseTime + ", audioRecordReleaseTime = " + allWorkingTime);
        AudioWorkingStatistic timeCostStatistic = new AudioWorkingStatistic();
        timeCostStatistic.result = 0;
        // Each long value is narrowed to int and stored in parameter order, so values beyond the
        // int range wrap.
        timeCostStatistic.startTime = (int)cost;
        timeCostStatistic.stopTime = (int)stopAudio;
        timeCostStatistic.audioRecordInitTime = (int)audioRecordInitTime;
        timeCostStatistic.startRecordTime = (int)setSystemClockTime;
        timeCostStatistic.switchThreadTime = (int)audioRecordReleaseTime;
        timeCostStatistic.audioRecordReleaseTime = (int)allWorkingTime;
        if (statisticListener != null) {
            handler.post(new AudioWorkingStatisticTask(this, timeCostStatistic));
        }
    }

    @Override
    public void onIntensityOfSound(int intensity) {
        AppLogger.debug(TAG, "onIntensityOfSound, " + intensity);
        // Posted on every call, so the listener receives each intensity reading in order.
        handler.post(new IntensityTask(this, intensity));
    }


    /**
     * The states of a session's machine; a new machine begins in stopped.
     */
    public enum State {
        preStart, // 准备启动
        started, // 已经启动
        preStop, // 准备停止
        stopped // 已经停止
    }

    /**
     * The events posted to a session's machine; each State and Trigger pair added in
     * initStateMachine fixes the next state and the action to run.
     */
    public enum Trigger {
        start, // 准备开始，表示调用了start方法
        startComplete, // 开始完成
        stop, // 准备停止，表示调用stop方法
        stopComplete, // 停止完成
        netDisconnect, // 网络异常
        audioCaptureError, // 音频异常
        error // 其他异常
    }
}
