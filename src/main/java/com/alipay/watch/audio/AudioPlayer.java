/*
 * Plays a raw mono 16-bit PCM file at 16000 Hz through a streaming AudioTrack, either on the
 * calling thread or through TaskExecutor. One shared instance keeps the most recently created
 * track, so stopAndRelease can end playback from another thread.
 */
package com.alipay.watch.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.alipay.android.phone.inside.log.agent.LogAgent;
import com.alipay.watch.log.BehaviorLogger;
import com.alipay.watch.sdk.task.TaskExecutor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * AudioTrack播放
 *
 */
public class AudioPlayer {
    private static final AudioPlayer instance = new AudioPlayer();
    /**
     * Each play call overwrites this, so stopAndRelease acts only on the latest track.
     */
    private AudioTrack audioTrack;

    private AudioPlayer() {
    }

    public static AudioPlayer getInstance() {
        return instance;
    }

    /**
     * Failures, including when no track has been created yet, are logged rather than thrown.
     */
    public void stopAndRelease() {
        try {
            audioTrack.stop();
            audioTrack.release();
        } catch (Throwable e) {
            LogAgent.getLogger().error("AudioPlayer", "stop", e);
        }
    }

    public void playAsync(String fullName, OnStopListener onStopListener) {
        TaskExecutor.execute(new AudioPlayTask(this, fullName, onStopListener));
    }

    public void play(String fullName) {
        FileInputStream fis = null;
        AudioTrack track = null;
        try {
            File soundFile = new File(fullName);
            fis = new FileInputStream(soundFile);
            int frequency = 16000;
            int channelConfiguration = AudioFormat.CHANNEL_OUT_MONO;
            int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;

            // The track's buffer is the platform minimum for this format, with no extra margin.
            int minBufferSize = AudioTrack.getMinBufferSize(frequency, channelConfiguration, audioEncoding);
            audioTrack = track = new AudioTrack(AudioManager.STREAM_MUSIC, frequency, channelConfiguration, audioEncoding, minBufferSize, AudioTrack.MODE_STREAM);
            try {
                // Each write on a MODE_STREAM track blocks until its data is queued, so play
                // returns only after the whole file has been fed to the track.
                int bufferSize = 512;
                byte[] buffer = new byte[bufferSize];
                audioTrack.play();
                while (true) {
                    int read = fis.read(buffer);
                    if (read == -1) {
                        break;
                    } else {
                        audioTrack.write(buffer, 0, read);
                    }
                }
            } catch (IOException e) {
                LogAgent.getLogger().error("AudioPlayer", "play", e);
                BehaviorLogger.logExposureWithParams("AUDIO_PLAY_ERROR", "PlayError0", e.getMessage());
            } finally {
                try {
                    fis.close();
                } catch (Throwable ignore) {
                }
            }
            audioTrack.stop();
            audioTrack.release();
        } catch (Throwable ex) {
            BehaviorLogger.logExposureWithParams("AUDIO_PLAY_ERROR", "PlayError1", ex.getMessage());
            LogAgent.getLogger().error("AudioPlayer", "play", ex);
            // This uses the local track rather than the field, which another call may already have
            // replaced.
            if (track != null) {
                track.release();
            }
        }
    }

    public interface OnStopListener {
        void onStop();
    }
}
