/*
 * Receives a session's completion, errors, results and value notifications, keyed by session id.
 */
package app.channel2;

public interface SessionCallback {
    void onComplete();

    void onError(String sessionId, String msg);

    <T> void onResult(int type, T response, String sessionId);

    void onValueNotify(String sessionId, String json, int status, int statusType, int duration);
}
