/*
 * Extends the engine so each recording session also writes its raw audio to a local PCM file and
 * turns it into a WAV file on stop. start opens the file, onAudioData appends each chunk after the
 * engine has handled it, and stop closes the stream and then converts it. The PCM and WAV paths
 * both come from AudioPathUtil under the same name, so each session overwrites the previous files.
 */
package com.alipay.watch.ismis;

import com.alipay.stream.ismipcore.audio.WavFile;
import com.alipay.stream.ismipcore.manager.ISMIPConfig;
import com.alipay.stream.ismipcore.manager.ISMIPListener;
import com.alipay.stream.ismipcore.manager.ISMIPManager;
import com.alipay.watch.log.BehaviorLogger;
import com.alipay.watch.audio2.AudioPathUtil;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class RecordingManager extends ISMIPManager {
    private DataOutputStream recordingStream;

    public RecordingManager(ISMIPConfig audioConfig2, ISMIPListener listener) {
        super(audioConfig2, listener, null);
    }

    /**
     * 音频转码
     */
    public static void convertPcmToWav() {
        try {
            WavFile wavFile = new WavFile(16000, 4, 320, 16);
            wavFile.convertToWav(AudioPathUtil.getPcmPath("ismis_audio"), AudioPathUtil.getWavPath("ismis_audio"));
        } catch (IOException e) {
            BehaviorLogger.logExposureWithParams("ISMIS_AUDIO_RECORD_ERROR", "PcmToWav", e.getMessage());
        }
    }

    @Override
    public void onAudioData(byte[] audioData, int length) {
        // The engine gets the data first; a failed file write is only logged and does not affect
        // recognition.
        super.onAudioData(audioData, length);
        try {
            if (recordingStream != null) {
                recordingStream.write(audioData, 0, length);
            }
        } catch (IOException e) {
            BehaviorLogger.logExposureWithParams("ISMIS_AUDIO_RECORD_ERROR", "WriteData", e.getMessage());
        }

    }

    @Override
    public synchronized String start() {
        // The old file is deleted so a new session does not append to the previous recording.
        File file = new File(AudioPathUtil.getPcmPath("ismis_audio"));
        if (file.exists()) {
            file.delete();
        }

        try {
            file.createNewFile();
            recordingStream = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
        } catch (IOException e) {
            BehaviorLogger.logExposureWithParams("ISMIS_AUDIO_RECORD_ERROR", "Start", e.getMessage());
        }

        return super.start();
    }

    @Override
    public synchronized void stop() {
        super.stop();

        try {
            recordingStream.close();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        convertPcmToWav();
    }
}
