package com.alipay.stream.ismipcore.manager;

import com.alipay.stream.ismipcore.audio.WavFile;

import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/** The device's microphone for the speech tests: Robolectric's audio-record shadow fed, in real time, with a WAV made here. */
public final class Microphone {
    private Microphone() {
    }

    /** Makes a 16 kHz mono WAV of seconds of a tone (amplitude 0 gives silence) and speaks it, then silence. */
    public static File speak(File dir, double seconds, int amplitude) throws Exception {
        dir.mkdirs();
        File pcm = new File(dir, "tone.pcm"), wav = new File(dir, "tone.wav");
        byte[] bytes = new byte[(int) (seconds * 16000) * 2];
        for (int i = 0; i < bytes.length / 2; i++) {
            short v = (short) (amplitude * Math.sin(2 * Math.PI * (300 + i / 64.0) * i / 16000));
            bytes[2 * i] = (byte) v;
            bytes[2 * i + 1] = (byte) (v >> 8);
        }
        try (FileOutputStream out = new FileOutputStream(pcm)) {
            out.write(bytes);
        }
        new WavFile(16000, 4, 320, 16).convertToWav(pcm.getPath(), wav.getPath());
        hear(wav);
        return wav;
    }

    /** The microphone hears a 16 kHz mono 16-bit WAV file, in real time, then silence. */
    public static void hear(File wav) throws Exception {
        byte[] data = Files.readAllBytes(wav.toPath());
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            int pos = 44;

            @Override
            public int readInShortArray(short[] buf, int off, int len, boolean blocking) {
                try {
                    Thread.sleep(len / 16);
                } catch (InterruptedException e) {
                    return 0;
                }
                for (int i = 0; i < len; i++, pos += 2) {
                    buf[off + i] = pos + 1 < data.length ? (short) ((data[pos] & 0xff) | (data[pos + 1] << 8)) : 0;
                }
                return len;
            }
        });
    }

    public static boolean waitFor(java.util.function.BooleanSupplier done, int seconds) throws InterruptedException {
        for (long end = System.currentTimeMillis() + seconds * 1000L; System.currentTimeMillis() < end; Thread.sleep(50)) {
            if (done.getAsBoolean()) {
                return true;
            }
        }
        return done.getAsBoolean();
    }
}
