// Stand-in for the WebRTC Android library (org.webrtc; the maker's build is not served by any registry):
// a media stream with its id.
package org.webrtc;

public class MediaStream {
    private final String id;

    public MediaStream(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void dispose() {
    }
}
