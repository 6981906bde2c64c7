// Stand-in for the Open WebRTC Toolkit client (owt, not served by any registry): the factory of local media streams. No
// capture device is opened here: a stream has an id and the tracks asked for.
package owt.base;

import org.webrtc.MediaStream;

import java.util.UUID;

public final class MediaStreamFactory {
    private static final MediaStreamFactory INSTANCE = new MediaStreamFactory();

    public static MediaStreamFactory instance() {
        return INSTANCE;
    }

    public MediaStream createMediaStream(VideoCapturer videoCapturer, MediaConstraints.AudioTrackConstraints audio) {
        return new MediaStream(UUID.randomUUID().toString());
    }

    public void onVideoSourceRelease(String mediaStreamId) {
    }

    public void onAudioSourceRelease() {
    }
}
