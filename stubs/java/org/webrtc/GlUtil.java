// Stand-in for the WebRTC Android library (org.webrtc; the maker's build is not served by any registry):
// the maker's switch between RGB and RGBA drawing, kept as a flag.
package org.webrtc;

public class GlUtil {
    private static volatile boolean alphaChannel = true;

    public static void setAlphaChannel(boolean enabled) {
        alphaChannel = enabled;
    }
}
