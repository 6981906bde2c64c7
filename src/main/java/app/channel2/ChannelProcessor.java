/*
 * Runs one WebSocket session channel and routes the server's replies back to caller-side session
 * ids. startSession queues a biz session id and then does one of three things: it creates the
 * channel, it starts init at once on a live connection, or it waits for onConnected. Channel
 * events and incoming text are posted as tasks onto one shared handler thread, and the handle*
 * methods parse the server replies. Three maps tie the sides together: requestMap links request
 * ids to biz ids, sessionMap links server session ids to biz ids, and pending lists hold voice and
 * requests until init succeeds. Separate monitors guard each shared collection, and the timing
 * fields feed fillTimeCostStatistic.
 */
package app.channel2;

import android.os.Handler;
import android.os.HandlerThread;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alipay.stream.ismipcore.manager.TimeCostStatistic;

import app.log.AppLogger;
import app.net.message.MessageBuilder;
import app.net.message.ServerResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class ChannelProcessor implements ChannelListener {

    /**
     * All instances share this one thread, so every task any processor posts runs in order on it.
     */
    private static HandlerThread handlerThread = new HandlerThread("thread_channel_processer");
    static Handler handler = null;

    static {
        // The thread must be started before getLooper(), which returns null for a thread that is
        // not running.
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    int retryLimit = 10;
    /**
     * commandLock guards pendingCommands and voiceLock guards pendingVoice; the other collections
     * are locked on themselves.
     */
    final Object commandLock = new Object();
    final Object voiceLock = new Object();
    private final int idleTimeout = 60000;
    int connectCost = 0;
    private int initCost = 0;
    private int sessionCost = 0;
    private int totalInitCost = 0;
    private boolean stateChanged = false;
    private Object stateLock = new Object();
    long connectStartTime;
    long sessionStartTime;
    long initStartTime;
    private long exitTime;
    private long createTime = System.currentTimeMillis();
    /**
     * Set only by a code-3 disconnect. It makes onConnected choose scheduleReconnect over
     * initSession, and it is cleared after each connect.
     */
    private boolean reconnecting = false;
    boolean sessionReady = false;
    boolean channelCreated = false;
    private boolean connected = false;
    /**
     * Set by connect() when the channel is pre-created with no session; startSession clears it.
     */
    private boolean standby = false;
    boolean started = false;
    /**
     * The same Runnable instance is reused, so startSession's removeCallbacks cancels whichever
     * delayed post is pending: one from a standby connect or one from exitSession.
     */
    private Runnable timeoutTask = new ClearChannelTask(this);
    SessionConfig config;
    SessionCallback callback;
    WssChannel wssChannel;
    /**
     * Biz id of the newest startSession call; serverSessionId holds the id that the last
     * successful init returned.
     */
    String currentSessionId;
    String serverSessionId;
    /**
     * Server session id mapped to biz session id; findServerSessionId does the reverse lookup by
     * scanning.
     */
    Map<String, String> sessionMap = new HashMap();
    final LinkedList<String> sessionQueue = new LinkedList();
    /**
     * Stores the request id of each sent start or stop message, so that replies carrying only a
     * requestId can be traced to their biz session.
     */
    final Map<Long, String> requestMap = new HashMap();
    List<byte[]> pendingVoice = new ArrayList<>();
    List<String> pendingCommands = new ArrayList<>();
    int voiceType;
    /**
     * Requests that are re-sent with the server session id attached once handleSessionInit
     * succeeds.
     */
    final List<String> pendingRequests = new ArrayList<>();

    public ChannelProcessor(SessionConfig sessionConfig, SessionCallback sessionCallback) {
        this.config = sessionConfig;
        this.callback = sessionCallback;
    }

    public void onConnected() {
        // Elapsed time since connectStartTime, which is set elsewhere before connecting or by
        // startSession while a connect is still pending.
        this.connectCost = (int) (System.currentTimeMillis() - this.connectStartTime);
        AppLogger.debug("ChannelProcessor", "connect cost time: " + this.connectCost);
        this.connected = true;
        // A standby channel does not init; it only arms the 60 s timeout, so an unused channel
        // gets cleared.
        if (!this.standby) {
            AppLogger.debug("ChannelProcessor", "onChannelConnected");
            if (!this.reconnecting) {
                this.initSession();
            } else {
                this.scheduleReconnect();
            }
        } else {
            handler.postDelayed(this.timeoutTask, 60000L);
        }

        // Cleared after either branch, so a later code-3 disconnect may try one reconnect again.
        this.reconnecting = false;
        handler.post(new SuccessNotifyTask(this));
    }

    /**
     * Reverse lookup by linear scan, case-insensitive on the biz id, returning the first matching
     * key or null. If two server ids map to the same biz id, HashMap iteration order decides which
     * one is returned.
     */
    private String findServerSessionId(String bizSessionId) {
        String serverSessionId = null;
        synchronized (this.sessionMap) {
            Iterator it = this.sessionMap.entrySet().iterator();

            while (true) {
                if (!it.hasNext()) {
                    break;
                }

                Entry next = (Entry) it.next();
                if (((String) next.getValue()).equalsIgnoreCase(bizSessionId)) {
                    serverSessionId = (String) next.getKey();
                    break;
                }
            }
        }
        return serverSessionId;
    }

    void handleStartResponse(JSONObject data) {
        // Uses the stored serverSessionId rather than a value in data to find the biz session
        // being resumed.
        String bizSessionId = this.findBizSessionId(this.serverSessionId);
        int code;
        byte[] voiceData;
        try {
            // With fastjson a missing code reads as 0 and counts as success; only a value that
            // cannot be converted throws.
            code = data.getIntValue("code");
        } catch (JSONException e) {
            if (bizSessionId != null) {
                handler.post(new RecoveryFailTask(this, bizSessionId, e));
            }

            return;
        }

        if (code == 0) {

            // Flushing and clearing under voiceLock means no buffered packet is sent twice or
            // dropped by a concurrent clear.
            synchronized (this.voiceLock) {
                if (this.pendingVoice.size() > 0) {
                    for (byte[] item : this.pendingVoice) {
                        voiceData = item;
                        this.sendVoiceContentInner(this.voiceType, voiceData);
                    }

                    this.pendingVoice.clear();
                }
            }

            this.sessionReady = true;
        } else if (bizSessionId != null) {
            // A biz id that cannot be resolved suppresses the failure notification entirely.
            handler.post(new CannotRecoverTask(this, bizSessionId, data, code));
        }

    }

    public String getServerSessionId(String bizSessionId) {
        return this.findServerSessionId(bizSessionId);
    }


    public void startSession(String bizSessionId) {
        // Leaving standby and cancelling the idle timeout keep a pre-created channel from being
        // cleared under the new session.
        this.standby = false;
        this.sessionStartTime = System.currentTimeMillis();
        AppLogger.debug("ChannelProcessor", "session start time: " + this.sessionStartTime);
        handler.removeCallbacks(this.timeoutTask);
        synchronized (this.sessionQueue) {
            this.sessionQueue.add(bizSessionId);
            this.currentSessionId = bizSessionId;
        }

        // Commands and voice buffered for an earlier session are dropped so they are not replayed
        // into this one.
        synchronized (this.commandLock) {
            this.pendingCommands.clear();
        }

        synchronized (this.voiceLock) {
            this.pendingVoice.clear();
        }

        // No channel yet: build one and connect, and onConnected will init. Channel already
        // connected: init now with zero connect cost. Channel created but not connected: only
        // restart the connect timer and let onConnected init.
        if (!this.channelCreated) {
            this.channelCreated = true;
            this.wssChannel = new WssChannel(handler, this);
            this.reconnecting = false;
            handler.post(new ConnectTask(this, bizSessionId));
        } else if (this.connected) {
            this.connectCost = 0;
            this.initSession();
        } else {
            this.connectStartTime = System.currentTimeMillis();
        }

        // Stays false until handleSessionInit or handleStartResponse sets it after a successful
        // reply.
        this.sessionReady = false;
    }


    public void exitSession(String bizSessionId) {
        this.exitTime = System.currentTimeMillis();
        // Measured from the latest startSession, whichever session is being exited.
        this.sessionCost = (int) (this.exitTime - this.sessionStartTime);
        AppLogger.debug("ChannelProcessor", "exitSession, session lasted time = " + this.sessionCost);

        // Can be null if init never completed for this biz id; the stop message is then built with
        // a null server id.
        String serverSessionId = this.findServerSessionId(bizSessionId);
        String message = MessageBuilder.buildStopMessage(serverSessionId);
        if (message != null) {
            this.sendWssMessage(this.wssChannel, message, true);
            synchronized (this.requestMap) {
                // The request id is read back by parsing the built message so that
                // handleSessionStop can find the biz id.
                JSONObject jo = JSON.parseObject(message);
                this.requestMap.put(jo.getLong("requestId"), bizSessionId);
            }
        }

        // bizSessionId must be non-null here. The idle timeout is armed only when the current
        // session exits, not an older one.
        if (bizSessionId.equals(this.currentSessionId)) {
            handler.postDelayed(this.timeoutTask, 60000L);
        }

    }

    public void fillTimeCostStatistic(TimeCostStatistic statistic) {
        // Only the current session gets real timings. Its biz id is swapped for the server id when
        // one is known, and any other session gets zeros and a null id.
        if (statistic.sessionId.equals(this.currentSessionId)) {
            statistic.connectTime = this.connectCost;
            statistic.initTime = this.initCost;
            statistic.sessionTime = this.sessionCost;
            String sessionId = this.findServerSessionId(statistic.sessionId);
            statistic.sessionId = sessionId == null ? statistic.sessionId : sessionId;
        } else {
            AppLogger.debug("ChannelProcessor", "getTimeCostStatistic from invalid session!");
            statistic.connectTime = 0;
            statistic.initTime = 0;
            statistic.sessionTime = 0;
            statistic.sessionId = null;
        }

    }

    private void initSession() {
        AppLogger.debug("ChannelProcessor", "initSession");
        handler.post(new InitSessionTask(this));
    }

    /**
     * Pre-creates the channel before any session exists; standby makes onConnected arm the idle
     * timeout instead of initializing.
     */
    public void connect() {
        this.standby = true;
        this.channelCreated = true;
        this.wssChannel = new WssChannel(handler, this);
        this.reconnecting = false;
        handler.post(new PreCreateChannelTask(this));
    }

    void handleTextMessage(JSONObject jo) {
        ServerResponse response = MessageBuilder.parseResponse(jo);
        this.matchPendingRequest(response);
    }

    /**
     * Header layout: byte 0 is 0, byte 1 is the low 8 bits of voiceType, and bytes 2 and 3 hold
     * the big-endian total length including the 4 header bytes. For example, 320 data bytes give
     * voiceSize 324 = 0x0144, so packet[2]=1 and packet[3]=68.
     */
    final void sendVoiceContentInner(int voiceType, byte[] data) {
        // The 2-byte length field limits data to 65531 bytes; anything larger wraps the length in
        // the header.
        int voiceSize = data.length + 4;
        byte[] packet = new byte[voiceSize];
        packet[0] = 0;
        packet[1] = (byte) (voiceType & 255);
        packet[2] = (byte) (voiceSize >> 8 & 255);
        packet[3] = (byte) (voiceSize & 255);
        System.arraycopy(data, 0, packet, 4, data.length);
        // With no channel the packet is logged and dropped.
        if (this.wssChannel == null) {
            AppLogger.error("ChannelProcessor", "sendVoiceContentInner failed cause wssChannel == null!");
        } else {
            this.wssChannel.sendVoice(packet);
        }

    }

    public void setConfig(SessionConfig sessionConfig) {
        this.config = sessionConfig;
    }

    void handleSessionInit(JSONObject data) {
        ServerResponse response = MessageBuilder.parseResponse(data);
        // The reply is routed by its requestId through requestMap; an unknown id is reported with
        // an empty session id.
        String bizSessionId = this.findSessionByRequestId(response.requestId);
        if (bizSessionId == null) {
            this.callback.onError("", "sessionInit error, get bizSessionId failed");
        } else {
            // The request entry is removed before matching, so a repeated reply with the same id
            // ends in the onError branch above.
            this.removeRequest(response.requestId);
            // Nothing further happens unless a pending command with this requestId exists and its
            // opcode pairs with the reply's opcode.
            if (this.matchPendingRequest(response)) {
                if (response.code == 0) {
                    this.serverSessionId = data.getString("sessionId");
                    // A null or empty server id counts as a failure even when code is 0.
                    if (this.serverSessionId != null && this.serverSessionId.length() != 0) {
                        // initCost runs from when the start message was handed off, and
                        // totalInitCost runs from startSession.
                        this.initCost = (int) (System.currentTimeMillis() - this.initStartTime);
                        this.totalInitCost = (int) (System.currentTimeMillis() - this.sessionStartTime);
                        synchronized (this.sessionMap) {
                            this.sessionMap.put(this.serverSessionId, bizSessionId);
                        }

                        synchronized (this.voiceLock) {
                            if (this.pendingVoice.size() > 0) {
                                for (byte[] item : this.pendingVoice) {
                                    byte[] voiceData = item;
                                    this.sendVoiceContentInner(this.voiceType, voiceData);
                                }

                                this.pendingVoice.clear();
                            }
                        }

                        // Each queued request gets the new server id attached and is sent, then
                        // the list is cleared under the same lock.
                        synchronized (this.pendingRequests) {
                            for (String request : this.pendingRequests) {
                                String message = MessageBuilder.attachSessionId(request, this.serverSessionId);
                                this.sendWssMessage(this.wssChannel, message, true);
                            }

                            this.pendingRequests.clear();
                        }

                        this.sessionReady = true;
                        AppLogger.debug("ChannelProcessor", "session init complete time: " + this.initCost + ", total init time: " + this.totalInitCost);
                        handler.post(new InitCompleteTask(this, bizSessionId));
                    } else {
                        handler.post(new SessionIdErrorTask(this, bizSessionId));
                    }
                } else {
                    handler.post(new InitFailedTask(this, bizSessionId, response));
                }
            }

        }
    }

    private String findBizSessionId(String serverSessionId) {
        synchronized (this.sessionMap) {
            // Returns null for any unknown key, including a null serverSessionId.
            return this.sessionMap.containsKey(serverSessionId) ? this.sessionMap.get(serverSessionId) : null;
        }
    }

    public void onError(String errorMsg) {
        handler.post(new SessionNotifyTask(this, errorMsg));
    }

    void handleRecvMessage(JSONObject data) {
        String serverSessionId = data.getString("sessionId");
        // Messages for server ids not in sessionMap are ignored. The msg field is itself a JSON
        // string and is parsed a second time.
        if (this.sessionMap.containsKey(serverSessionId)) {
            String bizSessionId = this.sessionMap.get(serverSessionId);
            JSONObject msg = JSON.parseObject(data.getString("msg"));
            int resultType = 0;
            int errorCode = 0;
            String errMsg = "";
            int vadDuration = 0;

            // Each field is read in its own try, so one bad field keeps its default (0 or "")
            // while the rest are still read.
            try {
                resultType = msg.getIntValue("type");
            } catch (JSONException e) {
                AppLogger.error("ChannelProcessor", "get type failed, " + e.getMessage());
            }

            try {
                errorCode = msg.getIntValue("err_code");
            } catch (JSONException e) {
                AppLogger.error("ChannelProcessor", "get error_code failed, " + e.getMessage());
            }

            try {
                errMsg = msg.getString("err_msg");
            } catch (JSONException e) {
                AppLogger.error("ChannelProcessor", "get error_msg failed, " + e.getMessage());
            }

            try {
                vadDuration = msg.getIntValue("vad_duration");
            } catch (JSONException e) {
                AppLogger.error("ChannelProcessor", "get vad_duration failed, " + e.getMessage());
            }

            AppLogger.debug("ChannelProcessor", "handleMessageRecv: " + msg.toJSONString());
            // err_code 10001 maps to type 40, 10002 to type 41, and anything else to 30. For
            // 10002, ValueNotifyTask is posted first, then ValueOffsetNotifyTask with type 41, and
            // the handler runs them in that order.
            if (errorCode != 0) {
                int errorType = 30;
                if (errorCode == 10001) {
                    errorType = 40;
                } else if (errorCode == 10002) {
                    errorType = 41;
                    handler.post(new ValueNotifyTask(this, bizSessionId, msg, resultType));
                }

                handler.post(new ValueOffsetNotifyTask(this, bizSessionId, errMsg, errorType, resultType));
            } else {
                handler.post(new ValueOffsetLengthTask(this, bizSessionId, msg, resultType, vadDuration));
                // For resultType 1 it logs the time since exitSession.
                if (resultType == 1) {
                    AppLogger.debug("ChannelProcessor", "finalAsrTimeCost = " + (int) (System.currentTimeMillis() - this.exitTime));
                }
            }

        }
    }

    private void postWssSend(WssChannel channel, String message, boolean isBm, boolean needReconnect) {
        // The actual send happens later on the handler thread; the only caller, sendWssMessage,
        // passes needReconnect false.
        handler.post(new SendCommandTask(this, channel, needReconnect, message, isBm));
    }

    void sendWssMessage(WssChannel channel, String message, boolean isBm) {
        this.postWssSend(channel, message, isBm, false);
    }

    public void onBinaryData(int type, byte[] data) {
        handler.post(new ReceiveDataTask(this, type, data));
    }

    void closeChannel(WssChannel channel) {
        channel.disconnect();
    }

    @Override
    public void onDisconnected(int code, String reason) {
        AppLogger.debug("ChannelProcessor", "onDisconnected, code = " + code + ", reason = " + reason);
        // Both branches clear channelCreated, so a startSession call made during a reconnect
        // builds a new WssChannel.
        this.channelCreated = false;
        this.connected = false;


        // Only one reconnect is tried per run of disconnects: a second code-3 disconnect arrives
        // with reconnecting still true and takes the teardown branch.
        if (code == 3 && !this.reconnecting) {
            this.reconnecting = true;
            this.wssChannel.reconnect();
            this.sessionReady = false;
        } else {
            // Teardown drops the queued sessions and all server-to-biz mappings.
            handler.post(new CompleteNotifyTask(this));
            synchronized (this.sessionQueue) {
                this.sessionQueue.clear();
            }

            synchronized (this.sessionMap) {
                this.sessionMap.clear();
            }
        }

    }

    private void scheduleReconnect() {
        handler.post(new SignSessionTask(this));
    }


    void handleSessionStop(JSONObject data) {
        ServerResponse response = MessageBuilder.parseResponse(data);
        this.matchPendingRequest(response);
        // The biz id must be looked up before removeRequest deletes the entry at the end.
        String bizSessionId = this.findSessionByRequestId(response.requestId);
        if (bizSessionId != null) {
            handler.post(new ExitCompleteTask(this, bizSessionId));
        }

        this.removeRequest(response.requestId);
    }

    private void removeRequest(long requestId) {
        synchronized (this.requestMap) {
            this.requestMap.remove(requestId);
        }
    }

    @Override
    public void onMessage(String message) {
        // Parsing and routing are deferred to the handler thread, so listener callbacks return
        // quickly.
        AppLogger.debug("ChannelProcessor", "WSS->C: " + message);
        handler.post(new CommandDispatchTask(this, message));
    }


    void handleCodeMessage(JSONObject data) {
        String serverSessionId = data.getString("sessionId");
        // Unknown server ids are ignored, and a code that cannot be converted drops the message.
        if (this.sessionMap.containsKey(serverSessionId)) {
            String bizSessionId = this.sessionMap.get(serverSessionId);

            int code;
            try {
                code = data.getIntValue("code");
            } catch (JSONException e) {
                return;
            }

            handler.post(new DisconnectTask(this, bizSessionId, data, code));
        }

    }

    void postResult(int code, long requestId, String message) {
        handler.post(new SendRequestTask(this, code, requestId, message));
    }

    private String findSessionByRequestId(long requestId) {
        synchronized (this.requestMap) {
            // Returns null when the request id was never recorded or has already been removed.
            return this.requestMap.get(requestId);
        }
    }

    /**
     * 取类型匹配的response
     */
    private boolean matchPendingRequest(ServerResponse response) {
        // Finds the pending command with the same requestId and removes it whatever its opcode. It
        // returns true only for the reply/command opcode pairs 502/501, 506/505 and 508/507, and
        // false for a null response or no match.
        boolean match = false;
        if (response != null) {
            synchronized (this.commandLock) {
                for (String command : this.pendingCommands) {
                    JSONObject jsonObject = JSON.parseObject(command);
                    if (jsonObject.getLongValue("requestId") == response.requestId) {
                        int opcmd = jsonObject.getIntValue("opcmd");
                        match = response.opcmd == 502 && opcmd == 501 ||
                                response.opcmd == 506 && opcmd == 505 ||
                                response.opcmd == 508 && opcmd == 507;
                        // Removing inside the for-each is tolerated only because the loop breaks
                        // right after.
                        this.pendingCommands.remove(command);
                        break;
                    }
                }
            }
        }
        return match;
    }
}
