// Stand-in for the Open WebRTC Toolkit client (owt, not served by any registry): a stream received from the remote peer,
// its observers, the renderers it is attached to, and its audio switch.
package owt.base;

import org.webrtc.SurfaceViewRenderer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class RemoteStream extends Stream {
    public interface StreamObserver {
        void onEnded();

        void onUpdated();
    }

    protected final List<StreamObserver> observers = new CopyOnWriteArrayList<>();
    protected final List<SurfaceViewRenderer> renderers = new CopyOnWriteArrayList<>();
    protected volatile boolean audioEnabled = true;

    public void addObserver(StreamObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(StreamObserver observer) {
        observers.remove(observer);
    }

    public void attach(SurfaceViewRenderer renderer) {
        renderers.add(renderer);
    }

    public void detach(SurfaceViewRenderer renderer) {
        renderers.remove(renderer);
    }

    public void enableAudio() {
        audioEnabled = true;
    }

    public void disableAudio() {
        audioEnabled = false;
    }
}
