/*
 * Connects to a remote app service through the Xic SDK in message-only mode, and tracks the
 * connection and each message with PerfMonitor start and end records under the given type.
 * subscribe builds an XicConfig from the subscription's "mode" extra, registers listeners, starts
 * Xic and arms a 3000 ms connect timeout on a private HandlerThread. send URL-encodes a message,
 * lists its msgToken in mMessageList and arms a 1000 ms ack timeout. Incoming text, handed in by
 * XicCommandListener, is split by its "type": acks close the pending record, and plain messages
 * are answered with an ack. unSubscribe releases Xic and resets timing state, tokens and flags so
 * the next subscribe opens a fresh record.
 */
package com.alipay.android.phone.antcloudrender.container;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.android.phone.antcloudrender.base.model.AntCloudRenderMessage;
import com.alipay.android.phone.antcloudrender.base.model.AntCloudRenderSubscribeInfo;
import com.ant.xic.library.librouter.moduleconfig.bean.XicConfig;
import com.ant.xic.library.librouter.modulewebrtc.bean.WebRtcConnectMode;
import com.ant.xic.library.librouter.modulewebrtc.bean.XicInfo;
import com.ant.xic.sdk.Xic;

import render.sdk.base.api.channel.core.ConnectStateListener;
import render.sdk.base.api.channel.core.RenderChannel;
import render.sdk.base.api.channel.core.ServerMessageListener;
import app.perf.PerfMonitor;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class XicChannel implements RenderChannel {
    static final String    TAG;

    private static Application mApp;

    /**
     * Listener supplied by the subscriber, kept here so XicCommandListener can report CONNECTED to
     * it.
     */
    ConnectStateListener       mXicStateCallback;

    private Handler            mHandler;
    String                     mPackageName;
    private String             mUuid;
    private String             mUtdId;

    /**
     * Runs the delayed timeout tasks; a started thread cannot be started again, so subscribe
     * replaces it once it is no longer NEW.
     */
    private HandlerThread      mHandlerThread = new HandlerThread("XicTimeOutMonitor");

    /**
     * Set to true by recordSubscribeSuccess when it records a success within the timeout, and
     * cleared by unSubscribe.
     */
    boolean                    mIsSubscribeFlag = false;

    /**
     * Guards recordSubscribeFail so one subscription reports at most one failure; volatile, so a
     * write on one thread is seen by reads on others.
     */
    private volatile boolean   mHasSubscribeFlag = false;

    /**
     * Tokens of sends not yet settled: recordStart adds them and the success and fail records
     * remove them. Duplicate tokens are kept, and each removal drops only one copy.
     */
    CopyOnWriteArrayList<String> mMessageList = new CopyOnWriteArrayList<>();

    /**
     * 端云建连超时时间设置
     */
    private static final long  mSubscribeTimeOut = 3000;

    /**
     * 消息发送超时时间设置
     */
    private static final long  mMessageTimeOut = 1000;

    /**
     * Static, so all instances share it; it is set only while it is 0, so repeated subscribe calls
     * keep the first start time, and with it the same "utdId_time" id, until unSubscribe resets
     * it.
     */
    static long                mSubscribedTime;

    /**
     * Static time of the latest send, read by XicCommandListener to log reply latency.
     */
    static long                mMessageTime;

    private String             mType = "";
    /**
     * Defaults to offline; init maps "online" to MODE_ONLINE, "stable" to MODE_STABLE and any
     * other value, including a missing one, to MODE_OFFLINE.
     */
    int                        mMode = MODE_OFFLINE;
    private static final int  MODE_ONLINE = 1;
    private static final int  MODE_STABLE = 2;
    private static final int  MODE_OFFLINE = 3;

    static {
        TAG = XicChannel.class.getSimpleName();
    }

    private void init(Application application, AntCloudRenderSubscribeInfo subscribeInfo) {
        try {
            boolean isStable = "stable".equals(subscribeInfo.extras.get("mode"));
            boolean isOnLine = "online".equals(subscribeInfo.extras.get("mode"));
            mMode = isOnLine ? MODE_ONLINE : (isStable ? MODE_STABLE : MODE_OFFLINE);
            Log.i(TAG, "init: mode is " + isOnLine + ", isStable " + isStable + ", mMode " + mMode);
            mUuid = subscribeInfo.uuid;
            mUtdId = subscribeInfo.utdId;
            mPackageName = subscribeInfo.packageName;
            XicConfig xicInitConfig = null;
            // Online mode connects by CONNECT_BY_SIGMA_ARM using the sigma IP, cloud URL, server
            // IP and device id from the subscription.
            if (isOnLine) {
                xicInitConfig = XicConfig.builder()
                        .setSigmaIp(subscribeInfo.sigmaIp)
                        .setSkipRelease(true)
                        .setIsMessageOnly(true)
                        .setAppName(subscribeInfo.appName)
                        .setBizName(subscribeInfo.bizName)
                        .setCloudUrl((String) subscribeInfo.extras.get("cloudUrl"))
                        .setUuid(subscribeInfo.uuid)
                        .setDevice(subscribeInfo.utdId)
                        .setEnableLog(true)
                        .setServerIp((String) subscribeInfo.extras.get("serverIp"))
                        .setConnectMode(WebRtcConnectMode.CONNECT_BY_SIGMA_ARM)
                        .setProtocolVersion("1.5")
                        .create();
            } else if (!isStable) {
                // Offline mode, for any mode other than online or stable, connects by
                // CONNECT_BY_ORIGINAL straight to serverIp, with the peer taken from "peerId".
                XicConfig.InternalTestConfig testConfig = new XicConfig.InternalTestConfig();
                testConfig.setPeerId((String)subscribeInfo.extras.get("peerId"));
                testConfig.setCoturnIp((String)subscribeInfo.extras.get("coturnId"));
                // 完全离线部署模式
                xicInitConfig = XicConfig.builder()
                        // 开启服务消息模式
                        .setIsMessageOnly(true)
                        .setAppName(subscribeInfo.appName)
                        .setBizName(subscribeInfo.bizName)
                        .setUuid(subscribeInfo.uuid)
                        // 设置直连的serverIp
                        .setServerIp((String)subscribeInfo.extras.get("serverIp"))
                        // 开启log
                        .setEnableLog(true)
                        .setCloudPhoneMode(true)
                        .setInternalTestParam(testConfig)
                        .setConnectMode(WebRtcConnectMode.CONNECT_BY_ORIGINAL)
                        .setProtocolVersion("1.5")
                        .create();
            } else if (isStable) {
                // Stable mode uses CONNECT_BY_SIGMA_ARM like online, but in cloud-phone mode with
                // a coturn IP and without a sigma IP or protocol version.
                XicConfig.InternalTestConfig internalTestConfig =
                        new XicConfig.InternalTestConfig();
                internalTestConfig.setCoturnIp((String) subscribeInfo.extras.get("coturnIp"));
                xicInitConfig = XicConfig.builder()
                        .setIsMessageOnly(true)
                        .setAppName(subscribeInfo.appName)
                        .setBizName(subscribeInfo.bizName)
                        .setUuid(subscribeInfo.uuid)
                        .setDevice(subscribeInfo.utdId)
                        .setCloudUrl((String) subscribeInfo.extras.get("cloudUrl"))
                        .setServerIp((String) subscribeInfo.extras.get("serverIp"))
                        // 开启log
                        .setEnableLog(true)
                        .setCloudPhoneMode(true)
                        .setInternalTestParam(internalTestConfig)
                        .setConnectMode(WebRtcConnectMode.CONNECT_BY_SIGMA_ARM)
                        .create();
            }
            Xic.Instance.init(application, xicInitConfig);
        } catch (Throwable e) {
            // Failure is only logged; subscribe still registers listeners and starts Xic.
            Log.e(TAG, "init: exception", e);
        }
    }

    @Override
    public void send(AntCloudRenderMessage message) {
        // Null or invalid messages are dropped without any PerfMonitor record.
        if (message == null
                || (!message.isValid())) {
            Log.i(TAG, "send: msg is null or inValid");
            return;
        }
        // 发送时间记录
        mMessageTime = SystemClock.elapsedRealtime();
        // A message without ext.commonParams is dropped below after mMessageTime has already been
        // updated; nothing is sent or recorded for it.
        try {
            // ext.commonParams 中携带 msgToken 和目标 packageName
            if (message.ext == null || message.ext.optJSONObject("commonParams") == null) {
                return;
            }
            // 消息唯一的token，以及目标包名
            JSONObject param = message.ext.optJSONObject("commonParams");
            // optString gives "" when msgToken is absent; that token is still listed, but
            // processAck ignores empty ids, so it is never acked.
            String bizId = param.optString("msgToken");
            String targetPackage = param.optString("packageName");
            // 记录消息发送开始
            recordStart(bizId);
            Log.i(TAG, "sendMsg2Remote: messageTime send is " + mMessageTime);
            // The whole message is URL-encoded as UTF-8, matching the URLDecoder decoding in
            // XicCommandListener.
            boolean result = Xic.Instance.sendMessageToRemoteApp(targetPackage, URLEncoder.encode(message.toString(), "UTF-8"));

            // A false return fails the record at once with code 1001 and unlists the token.
            if (!result) {
                recordMessageFail(bizId,  1001, "消息发送失败");
            } else {
                // 校验消息接收超时
                if (mHandler != null) {
                    // mHandler exists only after subscribe; without it no ack timeout is armed and
                    // the token stays listed until an ack or unSubscribe.
                    mHandler.postDelayed(new XicMessageTimeoutTask(this, bizId), mMessageTimeOut);
                }
            }
            Log.i(TAG, "sendMsg2Remote: result " + result);
        } catch (Throwable throwable) {
            Log.e(TAG, "send: exception", throwable);
        }
    }

    private void initListener(AntCloudRenderSubscribeInfo subscribeInfo) {
        Log.i(TAG, "initListener: ");
        try {
            if (subscribeInfo != null) {
                if (subscribeInfo.stateListener != null) {
                    setConnectStateChanged(subscribeInfo.stateListener);
                }
                if (subscribeInfo.messageListener != null) {
                    setServerMessageOnReceived(subscribeInfo.messageListener);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "initListener: exception", e);
        }
    }

    /**
     * The peer's ack carries the original msgToken in "msg", as sendAck builds it. Only tokens
     * still in mMessageList are recorded, so an ack that arrives after its token was failed or
     * cleared is ignored.
     */
    private void processAck(JSONObject result) {
        if (result == null) {
            Log.i(TAG, "processAck: msg is null");
            return;
        }
        String bizId = result.optString("msg");
        if (TextUtils.isEmpty(bizId)) {
            return;
        }
        if (mMessageList.contains(bizId)) {
            recordMessageSuccess(bizId);
        }
    }

    /**
     * 处理远端消息：ack 记录消息发送成功，msg 回复 ack
     * @param info
     */
    final void processMessageFromRemote(String info) {
        // Empty input, such as text XicCommandListener failed to decode, is ignored.
        if (TextUtils.isEmpty(info)) {
            return;
        }
        try {
            JSONObject msg = new JSONObject(info);
            String type = msg.optString("type");
            // Any other type, or none, is ignored here, though XicCommandListener still forwards
            // the text to the subscriber.
            if ("ack".equals(type)) {
                processAck(msg);
            } else if ("msg".equals(type)) {
                    // Passes the raw text, which sendAck parses again.
                    sendAck(info);
            }
        } catch (JSONException e) {
            Log.e(TAG, "processMessageFromRemote: exception", e);
        }
    }

    /**
     * The "token" extra ties the message to its subscription: utdId "u1" subscribed at 50000 ms
     * gives "u1_50000".
     */
    final void recordMessageFail(String token, int errCode, String msg) {
        HashMap extra = new HashMap();
        extra.put("bizId", token);
        extra.put("message", "fail");
        extra.put("reportType", "watch");
        extra.put("errorCode", errCode);
        extra.put("errorDetail", msg);
        extra.put("token", mUtdId + "_" + mSubscribedTime);
        PerfMonitor.getInstance(mType).recordEnd(extra);
        mMessageList.remove(token);
    }

    private void recordMessageSuccess(String token) {
        HashMap extra = new HashMap();
        extra.put("bizId", token);
        extra.put("message", "success");
        extra.put("reportType", "watch");
        extra.put("token", mUtdId + "_" + mSubscribedTime);
        PerfMonitor.getInstance(mType).recordEnd(extra);
        mMessageList.remove(token);
    }

    /**
     * Also used by subscribe for the connection id, so that id is listed in mMessageList too.
     */
    private void recordStart(String token) {
        HashMap extra = new HashMap();
        extra.put("bizId", token);
        PerfMonitor.getInstance(mType).recordStart(extra);
        mMessageList.add(token);
    }

    /**
     * Does nothing once a failure has been reported; otherwise it judges by elapsed time.
     * Subscribed at 50000 ms and called at 53500 ms, 3500 > 3000, so failure 3001 is reported
     * instead; called at 52000 ms, success is recorded under "utdId_50000".
     */
    final void recordSubscribeSuccess() {
        Log.i(TAG, "recordSubscribeSuccess: mHasSubscribeFlag is " + mHasSubscribeFlag);
        XicInfo xicInfo = Xic.Instance.getXicInfo();
        Log.i(TAG, "onStateChanged: ip is " + (xicInfo == null ? "default" : xicInfo.getPeerId()));
        if (mHasSubscribeFlag) {
            return;
        }
        // 建联时间校验，超过mSubscribeTimeOut直接当做失败处理
        if (SystemClock.elapsedRealtime() - mSubscribedTime > mSubscribeTimeOut) {
            Log.i(TAG, "recordSubscribeEnd: timeout");
            recordSubscribeFail(3001, "超时");
        } else {
            mIsSubscribeFlag = true;
            HashMap extra = new HashMap();
            // bizId：utdId_建联开始时间
            extra.put("bizId", mUtdId + "_" + mSubscribedTime);
            extra.put("subscribe", "success");
            extra.put("reportType", "watch");
            PerfMonitor.getInstance(mType).recordEnd(extra);
        }
    }

    final void recordSubscribeFail(int errCode, String msg) {
        // 一次建联只上报一次失败
        Log.i(TAG, "recordSubscribeFail: mHasSubscribeFlag is " + mHasSubscribeFlag + ", errorCode " + errCode + ", msg " + msg);
        if (mHasSubscribeFlag) {
            return;
        }
        // Set before recording, so later calls here or in recordSubscribeSuccess return early
        // until unSubscribe clears it.
        mHasSubscribeFlag = true;
        HashMap extra = new HashMap();
        extra.put("bizId", mUtdId + "_" + mSubscribedTime);
        extra.put("subscribe", "fail");
        extra.put("reportType", "watch");
        extra.put("errorCode", errCode);
        extra.put("errorDetail", msg);
        PerfMonitor.getInstance(mType).recordEnd(extra);
    }

    /**
     * Replies to a peer "msg" with an ack whose msg is the peer's msgToken, sent to mPackageName;
     * text without ext.commonParams gets no ack.
     */
    private void sendAck(String info) {
        try {
            JSONObject result = new JSONObject(info);
            if (result.optJSONObject("ext") == null
                    || result.optJSONObject("ext").optJSONObject("commonParams") == null) {
                return;
            }
            String token = result.optJSONObject("ext").optJSONObject("commonParams").optString("msgToken");
            AntCloudRenderMessage message = new AntCloudRenderMessage();
            message.type = "ack";
            message.msg = token;
            boolean ackResult = Xic.Instance.sendMessageToRemoteApp( mPackageName,
                    URLEncoder.encode(message.toString(), "UTF-8"));
            Log.i(TAG, "sendMsg2Remote: result " + ackResult);
        } catch (Exception e) {
            Log.e(TAG, "sendAck: exception", e);
        }
    }

    private void setConnectStateChanged(ConnectStateListener callback) {
        mXicStateCallback = callback;
        // Both callbacks receive this channel so they can reach its state and listener.
        Xic.Instance.setXicStateCallback(new XicStateListener(this));
        Xic.Instance.setXicErrorCallback(new XicErrorListener(this));
    }

    /**
     * XicCommandListener feeds each incoming message to this channel first and then to callBack.
     */
    private void setServerMessageOnReceived(ServerMessageListener callBack) {
        if (callBack != null) {
            Xic.Instance
                    .setXicCommandCallback(new XicCommandListener(this, callBack));
        }
    }

    private void start(Application application) {
        Log.i(TAG, "start: ");
        mApp = application;
        Xic.Instance.startXic();
    }

    /**
     * Xic is configured and its callbacks set before startXic, and the connection record opens
     * before it; every step shares one try, so a failure skips the rest, including the timeout.
     */
    @Override
    public void subscribe(Application application, AntCloudRenderSubscribeInfo subscribeInfo, String type) {
        Log.i(TAG, "subscribe " + type + ", mSubscribedTime " + mSubscribedTime);
        try {
           mType = type;
           mApp = application;
           init(application, subscribeInfo);
           initListener(subscribeInfo);
           if (mSubscribedTime == 0) {
               mSubscribedTime = SystemClock.elapsedRealtime();
           }
           Log.i(TAG, "subscribe: mSubscribedTime is " + mSubscribedTime);
           // bizId：utdId_建联开始时间
           recordStart(mUtdId + "_" + mSubscribedTime);
           start(application);
            // 建联时间校验
           if (mHandlerThread.getState() != Thread.State.NEW) {
               // quitSafely still delivers tasks already due on the old thread, but drops delayed
               // timeouts that are still pending.
               mHandlerThread.quitSafely();
               mHandlerThread = new HandlerThread("XicTimeOutMonitor");
           }
           mHandlerThread.start();
           mHandler = new Handler( mHandlerThread.getLooper());
           // The connect timeout task gets this channel and is due 3000 ms after subscribe unless
           // unSubscribe clears the handler first.
           mHandler.postDelayed(new XicConnectTimeoutTask(this), mSubscribeTimeOut);
        } catch (Throwable t) {
            Log.e(TAG, "subscribe: exception", t);
        }
    }

    @Override
    public void unSubscribe(AntCloudRenderSubscribeInfo subscribeInfo) {
        Log.i(TAG, "unSubscribe: info " + subscribeInfo + ", mSubscribedTime " + mSubscribedTime);
        try {
            Xic.Instance.release();
            mApp = null;
            // Zeroing lets the next subscribe take a new start time and connection id.
            mSubscribedTime = 0;
            mMessageTime = 0;
            mMessageList.clear();
            mIsSubscribeFlag = false;
            mHasSubscribeFlag = false;
            mHandlerThread.quitSafely();
            // Drops pending timeout tasks; if subscribe never created mHandler this throws, and
            // the catch only logs it after the resets above have run.
            mHandler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            Log.e(TAG, "unSubscribe: exception", e);
        }
    }
}
