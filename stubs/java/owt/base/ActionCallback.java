// Stand-in for the Open WebRTC Toolkit client (owt, not served by any registry): the result callback of its
// asynchronous calls.
package owt.base;

public interface ActionCallback<T> {
    void onSuccess(T result);

    void onFailure(OwtError error);
}
