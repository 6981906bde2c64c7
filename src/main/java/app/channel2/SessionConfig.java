/*
 * Mutable holder of connection and session settings: ids, credentials, endpoint and retry count,
 * all filled through setters before use. ConnectTask and PreCreateChannelTask read its session id
 * when calling the channel's connect.
 */
package app.channel2;

public class SessionConfig {
    /**
     * Passed to the channel's connect call by ConnectTask and PreCreateChannelTask.
     */
    private String sessionId;
    private String appKey;
    private String channelName;
    private String token;
    private String extra;
    private String deviceId = null;
    private String host;
    /**
     * port and retryCount stay 0 unless their setters are called, and the strings stay null
     * likewise.
     */
    private int port;
    private int retryCount;

    public void setPort(int port) {
        this.port = port;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getToken() {
        return token;
    }

    public int getPort() {
        return port;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getExtra() {
        return extra;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
