// Stand-in for the Open WebRTC Toolkit client (owt, not served by any registry): the one-time set-up of the WebRTC
// context (application context, hardware video contexts, audio module).
package owt.base;

import android.content.Context;

import org.webrtc.EglBase;
import org.webrtc.audio.JavaAudioDeviceModule;

public class ContextInitialization {
    private static volatile Context applicationContext;
    private JavaAudioDeviceModule audioDeviceModule;

    public static ContextInitialization create() {
        return new ContextInitialization();
    }

    public ContextInitialization setApplicationContext(Context context) {
        applicationContext = context;
        return this;
    }

    public ContextInitialization setVideoHardwareAccelerationOptions(EglBase.Context encoderContext, EglBase.Context decoderContext) {
        return this;
    }

    public ContextInitialization setCustomizedAudioDeviceModule(JavaAudioDeviceModule module) {
        audioDeviceModule = module;
        return this;
    }

    public void initialize() {
        if (applicationContext == null) {
            throw new IllegalStateException("no application context");
        }
    }
}
