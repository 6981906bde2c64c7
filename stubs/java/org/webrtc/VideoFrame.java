// Stand-in for the WebRTC Android library (org.webrtc; the maker's build is not served by any registry):
// a decoded frame with its rotation (read by reflection by the xic renderer).
package org.webrtc;

public class VideoFrame {
    private int rotation;

    public VideoFrame(int rotation) {
        this.rotation = rotation;
    }

    public int getRotation() {
        return rotation;
    }
}
