/*
 * Runs a cloud-rendered page session over ChannelBridge through one lazily created manager.
 * startRender picks a connection profile, lets a manifest meta-data value replace the server
 * address, fills a subscribe config with a CloudMessageForwarder and a RenderStateListener, and
 * subscribes. Once the state listener sees SUCCESS it calls startPage, and inputMoney and
 * startTrade then send further JSON messages on the same channel. Each incoming server message
 * goes to whichever MessageCallback was registered last. stopRender unsubscribes and, for a
 * session started less than five minutes earlier, asks IotPayManager to query the stream's status.
 */
package com.alipay.watch.cloudrender;

import android.content.pm.PackageManager;
import android.os.Bundle;

import app.channel.ChannelBridge;
import app.wallet.IotPayManager;
import app.wallet.OtpManager;

import com.alipay.android.phone.antcloudrender.base.model.AntCloudRenderMessage;
import com.alipay.android.phone.antcloudrender.base.model.AntCloudRenderSubscribeInfo;
import com.alipay.watch.WatchBaseApplication;
import com.alipay.watch.binding.WatchConfig;

import org.json.JSONObject;

public class CloudRenderManager {
    public static CloudRenderManager instance;
    /**
     * Package-private so CloudMessageForwarder can read it. startPage, startRender and inputMoney
     * overwrite it on every call, even with null, while startTrade keeps the old one when it is
     * given null.
     */
    MessageCallback messageListener;
    private AntCloudRenderSubscribeInfo renderConfig;
    /**
     * Together with stable, this chooses the connection profile in startRender: online takes
     * precedence, otherwise stable selects the stable profile, and if neither is set the local one
     * is used. The constructor sets online to true and stable to false.
     */
    private boolean online;
    private boolean stable;
    private String appId;
    private String sceneName;
    private String packageName;
    private String cloudUrl;
    private String appKey;
    private String deviceId;
    private String serverUrl;
    private String peerId;
    private String coturnIp;
    private String clientVersion;
    private String channel;
    private String scene;
    private String pageUrl;
    /**
     * startRender sets this to the wall-clock time of the subscribe. The initial -1 keeps
     * stopRender from querying status before any start.
     */
    private long lastStartTime;
    private String streamId;
    /**
     * True from the end of startRender until stopRender. It is set once subscribe returns, not
     * when the channel reports SUCCESS.
     */
    private boolean rendering;

    private CloudRenderManager() {
        this.messageListener = null;
        this.renderConfig = null;
        this.online = true;
        this.stable = false;
        this.appId = "AlipayWatch";
        this.sceneName = "CloadScanPay";
        this.packageName = "";
        this.cloudUrl = "";
        this.clientVersion = "";
        this.channel = "";
        this.scene = "";
        this.lastStartTime = -1L;
        this.rendering = false;
    }

    public String getPageUrl() {
        return this.pageUrl;
    }

    public boolean isRendering() {
        return this.rendering;
    }

    /**
     * Answers from WatchConfig's proxy-pay cloud model setting, not from any session state kept
     * here.
     */
    public boolean isLoggedIn() {
        return WatchConfig.getInstance().isProxyPayCloudModel();
    }

    public void stopRender() {
        this.rendering = false;
        ChannelBridge.unSubscribe(this.renderConfig);
        // Status is queried only when the session began less than 300000 ms (five minutes) ago. A
        // start at t=1000 and a stop at t=200000 give a difference of 199000, which triggers the
        // query. With lastStartTime still -1 the difference is huge and nothing is queried.
        if (System.currentTimeMillis() - this.lastStartTime < 300000L) {
            IotPayManager.getInstance().queryIotStatus(this.streamId);
        }

    }

    public static CloudRenderManager getInstance() {
        // Creates the manager on first use and returns the stored instance on later calls.
        if (instance == null) {
            instance = new CloudRenderManager();
        }

        return instance;
    }

    /**
     * Sends the startPage message asking the remote side to open url. RenderStateListener calls
     * this on connection SUCCESS, so it runs after startRender's subscribe.
     */
    public void startPage(String url, MessageCallback callback) {
        this.messageListener = callback;
        AntCloudRenderMessage message = new AntCloudRenderMessage();
        message.type = "msg";
        message.msg = "startPage";
        message.ext = new JSONObject();
        JSONObject commonParams = new JSONObject();
        JSONObject bizParams = new JSONObject();

        try {
            long now = System.currentTimeMillis();
            // token and msgToken share one timestamp and are therefore equal: tid T1 at now=5000
            // gives T1_5000 for both.
            String token = OtpManager.getInstance().getTid() + "_" + now;
            String msgToken = OtpManager.getInstance().getTid() + "_" + now;
            commonParams.put("token", token);
            commonParams.put("msgToken", msgToken);
            commonParams.put("uid", WatchConfig.getInstance().getPayerUid());
            commonParams.put("tid", OtpManager.getInstance().getTid());
            commonParams.put("packageName", "com.alipay.miniapp");
            commonParams.put("url", url);
            message.ext.put("commonParams", commonParams);
            message.ext.put("url", url);
            message.ext.put("uid", WatchConfig.getInstance().getPayerUid());
            message.ext.put("tid", OtpManager.getInstance().getTid());
            bizParams.put("url", url);
            message.ext.put("bizParams", bizParams);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        ChannelBridge.send(message);
    }

    /**
     * Stores url, callback and streamId, fills renderConfig from the chosen profile and
     * subscribes. The page itself is opened later by RenderStateListener.
     */
    public void startRender(String url, MessageCallback callback, String streamId) {
        this.messageListener = callback;
        this.renderConfig = new AntCloudRenderSubscribeInfo();
        this.pageUrl = url;
        this.streamId = streamId;
        if (this.online) {
            this.appId = "com-alipay-miniapp";
            this.sceneName = "aic-arm";
            this.packageName = "com.eg.android.AlipayGphone";
            this.cloudUrl = "http://cloud-admin.example";
            this.appKey = "YOUR_APP_KEY";
            // In this profile the device id is the terminal id from OtpManager, read again at each
            // start.
            this.deviceId = OtpManager.getInstance().getTid();
            this.serverUrl = "https://203.0.113.10:8096";
            this.coturnIp = "";
        } else if (!this.stable) {
            this.appId = "local_vm";
            this.sceneName = "dogfooding";
            this.packageName = "com.eg.android.AlipayGphone.d";
            this.appKey = "c9";
            this.peerId = "s9";
            this.serverUrl = "https://203.0.113.20:8096";
            this.coturnIp = "203.0.113.20";
        } else if (this.stable) {
            this.appId = "com-alipay-miniapp";
            this.sceneName = "aic-arm-stable";
            this.packageName = "com.eg.android.AlipayGphone";
            this.cloudUrl = "http://cloud-admin-test.example";
            this.appKey = "YOUR_APP_KEY";
            this.deviceId = "deviceid";
            this.serverUrl = "https://203.0.113.10:8096";
            this.coturnIp = "";
        }

        // A setting (the manifest's meta-data "CLOUD_RENDER_SERVER") points the server at this machine.
        try {
            Bundle meta = WatchBaseApplication.getApplication().getPackageManager().getApplicationInfo(WatchBaseApplication.getApplication().getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A missing meta-data bundle or key leaves the profile's serverUrl in place.
            this.serverUrl = meta == null ? this.serverUrl : meta.getString("CLOUD_RENDER_SERVER", this.serverUrl);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Produces online, stable or offline, using the same precedence as the profile choice
        // above.
        this.renderConfig.extras.put("mode", this.online ? "online" : (this.stable ? "stable" : "offline"));
        if (this.online) {
            this.renderConfig.appName = this.appId;
            this.renderConfig.bizName = this.sceneName;
            this.renderConfig.packageName = this.packageName;
            this.renderConfig.extras.put("cloudUrl", this.cloudUrl);
            this.renderConfig.uuid = this.appKey;
            this.renderConfig.utdId = this.deviceId;
            // Only this profile passes the caller's streamId, as sigmaIp.
            this.renderConfig.sigmaIp = streamId;
            this.renderConfig.extras.put("serverIp", this.serverUrl);
        } else if (!this.stable) {
            this.renderConfig.appName = this.appId;
            this.renderConfig.bizName = this.sceneName;
            this.renderConfig.uuid = this.appKey;
            this.renderConfig.packageName = this.packageName;
            // The local profile sends an empty utdId and a peer id instead of cloudUrl and
            // deviceId.
            this.renderConfig.utdId = "";
            this.renderConfig.extras.put("peerId", this.peerId);
            this.renderConfig.extras.put("serverIp", this.serverUrl);
            this.renderConfig.extras.put("coturnId", this.coturnIp);
        } else if (this.stable) {
            this.renderConfig.appName = this.appId;
            this.renderConfig.bizName = this.sceneName;
            this.renderConfig.packageName = this.packageName;
            this.renderConfig.extras.put("cloudUrl", this.cloudUrl);
            this.renderConfig.uuid = this.appKey;
            this.renderConfig.utdId = this.deviceId;
            this.renderConfig.extras.put("serverIp", this.serverUrl);
        }

        // The forwarder and the state listener hold this manager and the url and callback, which
        // ties channel events back to this session.
        this.renderConfig.messageListener = new CloudMessageForwarder(this);
        this.renderConfig.stateListener = new RenderStateListener(this, url, callback);
        ChannelBridge.subscribe(WatchBaseApplication.getApplication(), this.renderConfig, "watch");
        // rendering and lastStartTime are set only after subscribe returns, so an exception thrown
        // by subscribe leaves both unchanged.
        this.rendering = true;
        this.lastStartTime = System.currentTimeMillis();
    }

    /**
     * Sends money as bizParams.money, in the same envelope as startPage but without the url
     * fields.
     */
    public void inputMoney(String money, MessageCallback callback) {
        this.messageListener = callback;
        AntCloudRenderMessage message = new AntCloudRenderMessage();
        message.type = "msg";
        message.msg = "moneyInput";
        message.ext = new JSONObject();
        JSONObject commonParams = new JSONObject();
        JSONObject bizParams = new JSONObject();

        try {
            long now = System.currentTimeMillis();
            String token = OtpManager.getInstance().getTid() + "_" + now;
            String msgToken = OtpManager.getInstance().getTid() + "_" + now;
            commonParams.put("token", token);
            commonParams.put("msgToken", msgToken);
            // Unlike startPage, the uid here comes from OtpManager's user id rather than
            // WatchConfig's payer uid.
            commonParams.put("uid", OtpManager.getInstance().getUserId());
            commonParams.put("tid", OtpManager.getInstance().getTid());
            commonParams.put("packageName", "com.alipay.miniapp");
            message.ext.put("commonParams", commonParams);
            bizParams.put("money", money);
            message.ext.put("bizParams", bizParams);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        ChannelBridge.send(message);
    }

    /**
     * Sends startTrade with empty bizParams. A null callback keeps the listener set by an earlier
     * call.
     */
    public void startTrade(MessageCallback callback) {
        if (callback != null) {
            this.messageListener = callback;
        }

        AntCloudRenderMessage message = new AntCloudRenderMessage();
        message.type = "msg";
        message.msg = "startTrade";
        message.ext = new JSONObject();
        JSONObject commonParams = new JSONObject();
        JSONObject bizParams = new JSONObject();

        try {
            long now = System.currentTimeMillis();
            String token = OtpManager.getInstance().getTid() + "_" + now;
            String msgToken = OtpManager.getInstance().getTid() + "_" + now;
            commonParams.put("token", token);
            commonParams.put("msgToken", msgToken);
            commonParams.put("uid", OtpManager.getInstance().getUserId());
            // The terminal id goes under utdId here, where startPage and inputMoney use tid.
            commonParams.put("utdId", OtpManager.getInstance().getTid());
            commonParams.put("packageName", "com.alipay.miniapp");
            message.ext.put("commonParams", commonParams);
            message.ext.put("bizParams", bizParams);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        ChannelBridge.send(message);
    }

    /**
     * Receives the raw server message strings that CloudMessageForwarder passes on.
     */
    public interface MessageCallback {
        void onMessage(String message);
    }
}
