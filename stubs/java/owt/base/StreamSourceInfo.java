// Stand-in for the Open WebRTC Toolkit client (owt, not served by any registry): where a stream's video and audio
// come from.
package owt.base;

public class StreamSourceInfo {
    public enum VideoSourceInfo { CAMERA, SCREEN_CAST }

    public enum AudioSourceInfo { MIC }

    public final VideoSourceInfo videoSourceInfo;
    public final AudioSourceInfo audioSourceInfo;

    public StreamSourceInfo(VideoSourceInfo videoSourceInfo, AudioSourceInfo audioSourceInfo) {
        this.videoSourceInfo = videoSourceInfo;
        this.audioSourceInfo = audioSourceInfo;
    }
}
