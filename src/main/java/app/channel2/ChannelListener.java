/*
 * Callbacks a channel uses to report connection state, text messages and errors.
 */
package app.channel2;

public interface ChannelListener {
    void onConnected();

    void onDisconnected(int code, String reason);

    void onMessage(String message);

    void onError(String errorMsg);
}
