// Stand-in for the Open WebRTC Toolkit client (owt, not served by any registry): the audio constraints of a local stream.
package owt.base;

public class MediaConstraints {
    public static class AudioTrackConstraints {
    }
}
