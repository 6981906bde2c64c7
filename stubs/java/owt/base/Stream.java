// Stand-in for the Open WebRTC Toolkit client (owt, not served by any registry): the base of the local and remote
// streams: its media stream and source description.
package owt.base;

import org.webrtc.MediaStream;

public abstract class Stream {
    protected MediaStream mediaStream;
    protected StreamSourceInfo streamSourceInfo;

    public abstract String id();

    public boolean hasVideo() {
        return streamSourceInfo != null && streamSourceInfo.videoSourceInfo != null;
    }

    public boolean hasAudio() {
        return streamSourceInfo != null && streamSourceInfo.audioSourceInfo != null;
    }
}
