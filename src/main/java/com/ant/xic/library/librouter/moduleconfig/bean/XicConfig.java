/*
 * Holds the settings one session is started with: the signalling and instance-service addresses,
 * rendering flags, connect mode, timeouts and test options. It can only be built through the
 * nested Builder, because the constructor is private. Builder starts every field at a default, and
 * its chained setters overwrite those defaults. create() then fills any empty signalling address,
 * cloud address, cloud path and coturn address from one of two default sets, chosen by the connect
 * mode, and hands all fields to the constructor. The InternalTestConfig object is passed by
 * reference, so the builder, the built config and any caller holding it share one mutable
 * instance.
 */
package com.ant.xic.library.librouter.moduleconfig.bean;

import android.os.Build;

import com.ant.xic.library.libcommon.util.StringUtil;
import com.ant.xic.library.librouter.modulewebrtc.bean.WebRtcConnectMode;

/**
 * Outside InternalTestConfig, the class exposes getters only. applyResult, applyConnectTimeout and
 * internalTestConfig are not final, but nothing in this class reassigns them after construction.
 */
public final class XicConfig {

    /**
     * Builder defaults protocolVersion to PROTOCOL_VERSION_15. setProtocolVersion stores any
     * string, so values other than these two constants pass through unchecked.
     */
    public static final String PROTOCOL_VERSION_13 = "1.3";
    public static final String PROTOCOL_VERSION_15 = "1.5";

    /**
     * 是否只走信令
     */
    private final boolean isMessageOnly;

    /**
     * rpc 唯一id
     */
    private final String uuid;

    /**
     * 业务appname
     */
    private final String appName;

    /**
     * 业务bizname
     */
    private final String bizName;

    /**
     * 业务协议版本
     */
    private final String protocolVersion;

    /**
     * 信令ip
     */
    private final String serverIp;

    /**
     * 申请实例的服务地址
     */
    private final String cloudUrl;

    /**
     * 拼接在cloudUrl后的路径，例如 /v1/CloudInstance/Lock
     */
    private final String cloudUrlPath;

    /**
     * sigma ip
     */
    private final String sigmaIp;

    /**
     * 是否跳过释放
     */
    private final boolean skipRelease;

    /**
     * 投屏端设备信息，例如 OPPO, VIVO 等, 不设置会使用 Build.DEVICE 作为默认值
     */
    private final String device;

    /**
     * 投屏画面方向
     */
    private final int orientation;

    /**
     * 渲染表面是否为透明，true则绘制透明区域
     */
    private final boolean useAlphaChannel;

    /**
     * 渲染表面是否放到最上层，true则开启
     */
    private final boolean isZOrderOnTop;

    /**
     * 是否开启真机模式
     */
    private final boolean cloudPhoneMode;

    /**
     * 是否开启可视化log日志输出
     */
    private final boolean enableLog;

    /**
     * webrtc连接模式
     */
    private final WebRtcConnectMode connectMode;

    /**
     * Builder starts this at an empty string, so it is non-null unless setApplyResult(null) was
     * called. toString is the one place that leaves it out.
     */
    private String applyResult;

    /**
     * 开机+申请资源超时时间, 默认值10s
     */
    private int applyConnectTimeout;

    /**
     * 内测参数，线上环境不要使用
     */
    private InternalTestConfig internalTestConfig;

    /**
     * Copies each argument as given, with no checks or defaulting; all defaults come from
     * Builder.create(). The parameter order differs from the field declaration order, so the
     * single call in create() must match this signature position by position.
     */
    private XicConfig(boolean isMessageOnly, String uuid, String appName,
                      String bizName, String device,
                      String protocolVersion, String serverIp, String cloudUrl,
                      int orientation,
                      boolean useAlphaChannel, boolean cloudPhoneMode,
                      boolean enableLog, WebRtcConnectMode connectMode,
                      boolean isZOrderOnTop, String applyResult, int applyConnectTimeout,
                      String cloudUrlPath, String sigmaIp, boolean skipRelease,
                      InternalTestConfig internalTestConfig) {
        this.isMessageOnly = isMessageOnly;
        this.uuid = uuid;
        this.appName = appName;
        this.bizName = bizName;
        this.device = device;
        this.protocolVersion = protocolVersion;
        this.serverIp = serverIp;
        this.cloudUrl = cloudUrl;
        this.orientation = orientation;
        this.useAlphaChannel = useAlphaChannel;
        this.cloudPhoneMode = cloudPhoneMode;
        this.enableLog = enableLog;
        this.connectMode = connectMode;
        this.isZOrderOnTop = isZOrderOnTop;
        this.applyResult = applyResult;
        this.applyConnectTimeout = applyConnectTimeout;
        this.cloudUrlPath = cloudUrlPath;
        this.sigmaIp = sigmaIp;
        this.skipRelease = skipRelease;
        this.internalTestConfig = internalTestConfig;
    }

    /**
     * Each call gives a fresh Builder with its own defaults and its own new InternalTestConfig, so
     * configs built from separate builders share no test-config object.
     */
    public static Builder builder() {
        return new Builder();
    }

    public String getAppName() {
        return appName;
    }

    /**
     * Returns the builder value unchanged, 10 when never set. No unit conversion or range check
     * happens here.
     */
    public int getApplyConnectTimeout() {
        return applyConnectTimeout;
    }

    public String getApplyResult() {
        return applyResult;
    }

    public String getBizName() { return bizName; }

    public boolean getCloudPhoneMode() {
        return cloudPhoneMode;
    }

    public String getCloudUrl() {
        return cloudUrl;
    }

    public String getCloudUrlPath() {
        return cloudUrlPath;
    }

    public WebRtcConnectMode getConnectMode() {
        return connectMode;
    }

    public String getDevice() {
        return device;
    }

    public boolean getEnableLog() {
        return enableLog;
    }

    /**
     * Returns the very instance the builder held, so changes made through its setters after
     * create() show up here and in the builder too.
     */
    public InternalTestConfig getInternalTestParam() {
        return internalTestConfig;
    }

    public boolean getMessageOnly() {
        return isMessageOnly;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }

    public String getServerIp() {
        return serverIp;
    }

    public String getSigmaIp() { return sigmaIp; }

    public boolean getUseAlphaChannel() {
        return useAlphaChannel;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean getZOrderOnTop() {
        return isZOrderOnTop;
    }

    public boolean isSkipRelease() {
        return skipRelease;
    }

    @Override
    public String toString() {
        // Lists every field except applyResult. isMessageOnly and the first six string fields are
        // wrapped in quotes; the later values, including cloudUrlPath and sigmaIp, are not.
        // internalTestConfig prints through its own toString, or as null when absent.
        return "XicConfig{" +
                "isMessageOnly='" + isMessageOnly + '\'' +
                ", uuid='" + uuid + '\'' +
                ", appName='" + appName + '\'' +
                ", bizName='" + bizName + '\'' +
                ", protocolVersion='" + protocolVersion + '\'' +
                ", serverIp='" + serverIp + '\'' +
                ", cloudUrl='" + cloudUrl + '\'' +
                ", device='" + device + '\'' +
                ", orientation=" + orientation +
                ", useAlphaChannel=" + useAlphaChannel +
                ", isZOrderOnTop=" + isZOrderOnTop +
                ", cloudPhoneMode=" + cloudPhoneMode +
                ", enableLog=" + enableLog +
                ", connectMode=" + connectMode +
                ", applyConnectTimeout=" + applyConnectTimeout +
                ", cloudUrlPath=" + cloudUrlPath +
                ", internalTestConfig=" + internalTestConfig +
                ", sigmaIp=" + sigmaIp +
                ", skipRelease=" + skipRelease +
                '}';
    }

    /**
     * Mutable holder whose fields start at the defaults below and change only through its setters
     * or create(). create() reads and may write coturnIp directly, which Java permits for private
     * members of a nested class.
     */
    public static class InternalTestConfig {

        /**
         * 是否开启webrtc库日志, 默认关闭
         */
        private boolean enableWebrtcLog = false;

        /**
         * 标志位, 用于标记是否是极速模式, 默认关闭
         */
        private boolean isFastMode = false;

        /**
         * 是否开启网络质量检测, 默认关闭
         */
        private boolean enableNetworkQuality = false;

        /**
         * 是否开启日志上报SLS, 默认关闭
         */
        private boolean enableSLS = false;

        /**
         *  appVer 用于区分集成的应用
         */
        private String appVer = "未知版本";

        /**
         * clientIp 客户端（投屏端）IP, 用于标记请求的来源IP
         */
        private String clientIp;

        /**
         * peerId 用于标记此次连接的peerId
         */
        private String peerId;

        /**
         * coturnIp coturn服务器ip
         */
        private String coturnIp;

        public String getAppVer() {
            return appVer;
        }

        public String getClientIp() {
            return clientIp;
        }

        public String getCoturnIp() {
            return coturnIp;
        }

        public String getPeerId() {
            return peerId;
        }

        public boolean isEnableNetworkQuality() {
            return enableNetworkQuality;
        }

        public boolean isEnableSLS() {
            return enableSLS;
        }

        public boolean isEnableWebrtcLog() {
            return enableWebrtcLog;
        }

        public boolean isFastMode() {
            return isFastMode;
        }

        public void setAppVer(String appVer) {
            this.appVer = appVer;
        }

        public void setClientIp(String clientIp) {
            this.clientIp = clientIp;
        }

        public void setCoturnIp(String coturnIp) {
            this.coturnIp = coturnIp;
        }

        public void setEnableNetworkQuality(boolean enableNetworkQuality) {
            this.enableNetworkQuality = enableNetworkQuality;
        }

        public void setEnableSLS(boolean enableSLS) {
            this.enableSLS = enableSLS;
        }

        public void setEnableWebrtcLog(boolean enableWebrtcLog) {
            this.enableWebrtcLog = enableWebrtcLog;
        }

        public void setFastMode(boolean fastMode) {
            isFastMode = fastMode;
        }

        public void setPeerId(String peerId) {
            this.peerId = peerId;
        }

        @Override
        public String toString() {
            // Prints all eight fields. The string fields are quoted, so a null prints as 'null'.
            return "InternalTestConfig{" +
                    "enableWebrtcLog=" + enableWebrtcLog +
                    ", isFastMode=" + isFastMode +
                    ", enableNetworkQuality=" + enableNetworkQuality +
                    ", enableSLS=" + enableSLS +
                    ", appVer='" + appVer + '\'' +
                    ", clientIp='" + clientIp + '\'' +
                    ", peerId='" + peerId + '\'' +
                    ", coturnIp='" + coturnIp + '\'' +
                    '}';
        }
    }

    /**
     * Every setter stores its argument without validation and returns this for chaining. Calls may
     * come in any order; only the state at the moment of create() counts.
     */
    public static final class Builder {
        /**
         * 是否只走信令
         */
        private boolean isMessageOnly = false;

        /**
         * rpc 唯一id
         */
        private String uuid;

        /**
         * 业务appname
         */
        private String appName;

        /**
         * 业务bizname
         */
        private String bizName;

        /**
         * 协议版本
         */
        private String protocolVersion = XicConfig.PROTOCOL_VERSION_15;

        /**
         * 信令ip
         */
        private String serverIp;

        /**
         * aic服务控制台
         */
        private String cloudUrl;

        /**
         * sigma ip
         */
        private String sigmaIp;

        /**
         * cloudurl拼接url
         * 例如：/v1/CloudInstance
         */
        private String cloudUrlPath;

        /**
         * 投屏端设备信息，例如 OPPO, VIVO 等, 不设置会使用 Build.DEVICE 作为默认值
         */
        private String device = Build.DEVICE;

        /**
         * 投屏画面方向
         */
        private int orientation = 1;

        /**
         * 渲染表面是否为透明，true则绘制透明区域
         */
        private boolean useAlphaChannel = false;

        /**
         * 渲染表面是否放到最上层，true则开启
         */
        private boolean isZOrderOnTop = false;

        /**
         * 是否开启真机模式
         */
        private boolean cloudPhoneMode = false;

        /**
         * 是否开启可视化log日志输出
         */
        private boolean enableLog = false;

        /**
         * 是否跳过云手机释放
         */
        private boolean skipRelease = false;

        /**
         * webrtc连接模式
         */
        private WebRtcConnectMode connectMode = WebRtcConnectMode.CONNECT_BY_SERVER;

        /**
         * Empty string rather than null, so getApplyResult never returns null by default.
         */
        private String applyResult = "";

        /**
         * 开机+申请资源超时时间, 默认值10s
         */
        private int applyConnectTimeout = 10;

        /**
         * 内测参数，线上环境不要使用
         */
        private InternalTestConfig internalTestConfig = new InternalTestConfig();

        /**
         * Private so that XicConfig.builder() is the only way to get a Builder.
         */
        private Builder() {
        }

        /**
         * Defaults replace only the values StringUtil.isEmpty reports as empty, so explicit
         * settings always win. The defaults are written back into the builder's own fields, so a
         * second create() on the same builder treats them as set. Switching connectMode between
         * two create() calls therefore does not bring in the other mode's defaults. If
         * setInternalTestParam(null) was called, reading coturnIp throws NullPointerException.
         */
        public XicConfig create() {
            // Only CONNECT_BY_SIGMA_ARM enters this branch. Any other mode, including the default
            // CONNECT_BY_SERVER or a null set through setConnectMode, takes the else branch.
            // Example: with nothing set, cloudUrlPath becomes "/v1/CloudInstance" here and
            // "/v1/CloudInstance/Lock" there.
            if (connectMode == WebRtcConnectMode.CONNECT_BY_SIGMA_ARM) {
                serverIp = StringUtil.isEmpty(serverIp) ? "https://203.0.113.1:8096" : serverIp;
                cloudUrl = StringUtil.isEmpty(cloudUrl) ? "http://aicconsole.example" : cloudUrl;
                // 设置默认拼接url
                cloudUrlPath = StringUtil.isEmpty(cloudUrlPath) ? "/v1/CloudInstance" : cloudUrlPath;
                // 设置coturn默认配置
                if (StringUtil.isEmpty(internalTestConfig.coturnIp)) {
                    // Writes into the shared InternalTestConfig, so a caller who passed in their
                    // own instance finds coturnIp filled in after create().
                    internalTestConfig.coturnIp = "203.0.113.1";
                }
            } else {
                // 业务环境（默认）
                serverIp = StringUtil.isEmpty(serverIp) ? "https://owtserver.example:443" : serverIp;
                // Same three-step defaulting as the branch above, using the second set of
                // defaults.
                cloudUrl = StringUtil.isEmpty(cloudUrl) ? "https://aicconsole.example" : cloudUrl;
                // 设置默认拼接url
                cloudUrlPath = StringUtil.isEmpty(cloudUrlPath) ? "/v1/CloudInstance/Lock" : cloudUrlPath;
                // 设置coturn默认配置
                if (StringUtil.isEmpty(internalTestConfig.coturnIp)) {
                    // As in the other branch, an existing non-empty coturnIp is kept and only an
                    // empty one is replaced.
                    internalTestConfig.coturnIp = "203.0.113.2";
                }
            }
            // Passes the builder's InternalTestConfig reference rather than a copy. Later builder
            // or caller changes to that object reach this config.
            return new XicConfig(isMessageOnly, uuid, appName,
                    bizName, device, protocolVersion, serverIp,
                    cloudUrl, orientation, useAlphaChannel,
                    cloudPhoneMode, enableLog, connectMode, isZOrderOnTop,
                    applyResult, applyConnectTimeout,
                    cloudUrlPath, sigmaIp, skipRelease,
                    internalTestConfig);
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        /**
         * No range check, so zero or negative values are stored as given.
         */
        public Builder setApplyConnectTimeout(int applyConnectTimeout) {
            this.applyConnectTimeout = applyConnectTimeout;
            return this;
        }

        public Builder setApplyResult(String applyResult) {
            this.applyResult = applyResult;
            return this;
        }

        public Builder setBizName(String bizName) {
            this.bizName = bizName;
            return this;
        }

        public Builder setCloudPhoneMode(boolean cloudPhoneMode) {
            this.cloudPhoneMode = cloudPhoneMode;
            return this;
        }

        public Builder setCloudUrl(String cloudUrl) {
            this.cloudUrl = cloudUrl;
            return this;
        }

        public Builder setCloudUrlPath(String cloudUrlPath) {
            this.cloudUrlPath = cloudUrlPath;
            return this;
        }

        /**
         * Only takes effect if called before create(). It picks the default set only for fields
         * still empty at that point.
         */
        public Builder setConnectMode(WebRtcConnectMode connectMode) {
            this.connectMode = connectMode;
            return this;
        }

        /**
         * Replaces the platform device default taken when the Builder was created. Passing null
         * stores null, because create() does not refill device.
         */
        public Builder setDevice(String device) {
            this.device = device;
            return this;
        }

        public Builder setEnableLog(boolean enableLog) {
            this.enableLog = enableLog;
            return this;
        }

        /**
         * Replaces the builder's default instance. A null here makes create() throw when it reads
         * coturnIp.
         */
        public Builder setInternalTestParam(InternalTestConfig config) {
            this.internalTestConfig = config;
            return this;
        }

        public Builder setIsMessageOnly(boolean messageOnly) {
            isMessageOnly = messageOnly;
            return this;
        }

        /**
         * Stored as given. Builder starts it at 1, and no range is enforced.
         */
        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setProtocolVersion(String protocolVersion) {
            this.protocolVersion = protocolVersion;
            return this;
        }

        /**
         * If left empty, create() substitutes the default for the current connect mode.
         */
        public Builder setServerIp(String serverIp) {
            this.serverIp = serverIp;
            return this;
        }

        public Builder setSigmaIp(String sigmaIp) {
            this.sigmaIp = sigmaIp;
            return this;
        }

        public Builder setSkipRelease(boolean skipRelease) {
            this.skipRelease = skipRelease;
            return this;
        }

        public Builder setUseAlphaChannel(boolean useAlphaChannel) {
            this.useAlphaChannel = useAlphaChannel;
            return this;
        }

        public Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder setZOrderOnTop(boolean zOrderOnTop) {
            isZOrderOnTop = zOrderOnTop;
            return this;
        }
    }
}
