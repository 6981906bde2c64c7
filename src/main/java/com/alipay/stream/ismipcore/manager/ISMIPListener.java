/*
 * Callbacks to the host app: per-session messages with an error code and type, recording start and
 * stop, and sound intensity.
 */
package com.alipay.stream.ismipcore.manager;

public interface ISMIPListener {
    enum ChannelStatus {
        CONNECTED,
        OPENED,
        CLOSED,
        DISCONNECTED,
        NETWORK_NOT_AVAILABLE,
        ERROR
    }
    void onMessage(String sessionId, String result, int errno, int type);
    void onRecordingStart();
    void onRecordingStop();
    void onIntensityOfSound(int perDb);
}
