// Stand-in for the Open WebRTC Toolkit client (owt, not served by any registry): a video source a local stream is made of.
package owt.base;

public interface VideoCapturer {
    StreamSourceInfo.VideoSourceInfo getVideoSource();

    int getWidth();

    int getHeight();

    int getFps();
}
