// Stand-in for the WebRTC Android library (org.webrtc; the maker's build is not served by any registry):
// the audio device module the xic module builds, holding its record state callback (the data-only
// session records nothing, so the callback is not called).
package org.webrtc.audio;

import android.content.Context;

public class JavaAudioDeviceModule {
    public interface AudioRecordStateCallback {
        void onWebRtcAudioRecordStart();

        void onWebRtcAudioRecordStop();
    }

    private final AudioRecordStateCallback recordStateCallback;

    private JavaAudioDeviceModule(AudioRecordStateCallback callback) {
        recordStateCallback = callback;
    }

    public static Builder builder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private AudioRecordStateCallback callback;

        public Builder setAudioRecordStateCallback(AudioRecordStateCallback audioRecordStateCallback) {
            callback = audioRecordStateCallback;
            return this;
        }

        public JavaAudioDeviceModule createAudioDeviceModule() {
            return new JavaAudioDeviceModule(callback);
        }
    }
}
