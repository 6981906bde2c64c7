/*
 * Relays speech-recognition events from IsmisManager to the callback currently set on the owning
 * AsrController. Each event reads owner.callback when it arrives and is dropped if that callback
 * is null.
 */
package com.alipay.watch;

import com.alipay.watch.ismis.IsmisManager;
import com.alipay.watch.audio2.AudioPathUtil;

class AsrListenerAdapter implements IsmisManager.Callback2 {
    @Override
    public void onResult(int code, String result) {
        if (owner.callback != null) {
            // The result code and text are passed on through the callback's onError method.
            owner.callback.onError(code, result);
        }
    }

    @Override
    public void onError(int code) {
        if (owner.callback != null) {
            // The code received here is passed on as a volume change.
            owner.callback.onVolumeChanged(code);
        }
    }

    @Override
    public void onMessage(String message, String cmdName, int subscene, int finish) {
        if (owner.callback != null) {
            owner.callback.onPartialResult(message, cmdName, subscene, finish);
        }
    }

    public AsrListenerAdapter(AsrController owner) {
        this.owner = owner;
    }

    /**
     * Recording start notifies no callback.
     */
    @Override
    public void onRecordingStart() {

    }

    @Override
    public void onRecordingStop() {
        // On stop, the callback receives the path of the recorded WAV file for the name
        // ismis_audio, not recognized text.
        if (owner.callback != null) {
            owner.callback.onResult(AudioPathUtil.getWavPath("ismis_audio"));
        }
    }
    

    @Override
    public void onIntensityOfSound(int intensity) {
        if (owner.callback != null) {
            owner.callback.onStateChanged(intensity);
        }
    }
    final AsrController owner;
}
