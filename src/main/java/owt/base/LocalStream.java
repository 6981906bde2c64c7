package owt.base;

/**
 * The LocalStream represents the stream captured from local client.
 */
public final class LocalStream extends Stream {

    /**
     * The width of video resolution.
     */
    public final int resolutionWidth;

    /**
     * The height of video resolution.
     */
    public final int resolutionHeight;

    /**
     * The frameRate of video.
     */
    public final int frameRate;

    /**
     * Construct a LocalStream with specified VideoCapturer.
     *
     * @param videoCapturer The videoCapturer of this stream.
     */
    public LocalStream(VideoCapturer videoCapturer) {
        this(videoCapturer, (MediaConstraints.AudioTrackConstraints) null);
    }

    /**
     * Construct a LocalStream with specified audio track constraints.
     *
     * @param audioTrackConstraints Constraints to be applied when creating the audio part of this
     * MediaStream.
     */
    public LocalStream(MediaConstraints.AudioTrackConstraints audioTrackConstraints) {
        // With no capturer there is no video source, and resolution and frame rate stay 0.
        this(null, audioTrackConstraints);
    }

    /**
     * Construct a LocalStream with specified VideoCapturer and audio track constraints.
     *
     * @param videoCapturer The videoCapturer of this stream.
     * @param audioTrackConstraints Constraints to be applied when creating the audio part of this
     * MediaStream.
     */
    public LocalStream(VideoCapturer videoCapturer,
            MediaConstraints.AudioTrackConstraints audioTrackConstraints) {
        // Set StreamSourceInfo.
        streamSourceInfo = new StreamSourceInfo(
                (videoCapturer == null) ? null : videoCapturer.getVideoSource(),
                StreamSourceInfo.AudioSourceInfo.MIC);
        // Create MediaStream.
        mediaStream = MediaStreamFactory.instance().createMediaStream(videoCapturer,
                audioTrackConstraints);
        // Set resolution
        resolutionWidth = (videoCapturer == null) ? 0 : videoCapturer.getWidth();
        // A value of 0 marks an audio-only stream rather than a real resolution.
        resolutionHeight = (videoCapturer == null) ? 0 : videoCapturer.getHeight();
        frameRate = (videoCapturer == null) ? 0 : videoCapturer.getFps();
    }

    /**
     * The sources are released while mediaStream is still set, because the video release needs its
     * id. Afterwards mediaStream is null, so a second dispose or id() fails its DCHECK.
     */
    public void dispose() {
        CheckCondition.DCHECK(mediaStream);
        if (hasVideo()) {
            MediaStreamFactory.instance().onVideoSourceRelease(mediaStream.getId());
        }
        if (hasAudio()) {
            MediaStreamFactory.instance().onAudioSourceRelease();
        }
        mediaStream.dispose();
        mediaStream = null;
    }

    @Override
    public String id() {
        CheckCondition.DCHECK(mediaStream);
        return mediaStream.getId();
    }
}
