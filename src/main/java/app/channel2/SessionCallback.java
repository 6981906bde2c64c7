package app.channel2;

/**
 * Receives session results, errors and timing from ChannelProcessor.
 */
public interface SessionCallback {
    void onReady();

    void onError(String sessionId, String msg);

    <T> void onResponse(int type, T response, String sessionId);

    void onStatistics(String sessionId, String time, int time1, int time2, int time3);
}
