// Stand-in for the WebRTC Android library (org.webrtc; the maker's build is not served by any registry):
// the members the xic module calls. No GL context exists here; the context object only travels to
// the renderers.
package org.webrtc;

public class EglBase {
    public interface Context {
    }

    private final Context context = new Context() {
    };

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return context;
    }
}
