// Stand-in for the cloud-render SDK's message callback (render.sdk, not served): the one member its
// callers call, with the remote app's message (decoded JSON text).
package render.sdk.base.api.channel.core;

public interface ServerMessageListener {
    void onMessage(String message);
}
