/*
 * Passes one frame's positive sound level from getSoundIntensity to the listener, and delivers
 * nothing when no listener is set.
 */
package com.alipay.stream.ismipcore.audio;

class SoundLevelNotifier implements Runnable {
    final AudioEngine engine;
    final int soundLevel;

    SoundLevelNotifier(AudioEngine engine, int soundLevel) {
        this.engine = engine;
        this.soundLevel = soundLevel;
    }

    @Override
    public void run() {
        if (engine.callback != null) {
            engine.callback.onIntensityOfSound(this.soundLevel);
        }
    }
}
