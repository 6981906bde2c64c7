package com.alipay.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.alipay.stream.ismipcore.manager.Microphone;
import com.alipay.watch.audio.AudioPlayer;
import com.alipay.watch.context.WatchApplication;
import com.alipay.watch.ismis.rpc.SignatureClient;
import com.alipay.watch.ismis.rpc.SignatureResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAudioTrack;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicLong;

import standin.asr.AsrServer;
import standin.gateway.Gateway;
import standin.gateway.VoiceHandlers;

/** Speech input: AsrController -> IsmisManager (sign by RPC) -> the recognition client -> the loopback server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WatchApplication.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS for the wss stand-in and okhttp
public class AsrControllerTest {
    private final List<String> texts = new CopyOnWriteArrayList<>();
    private final List<String> recordings = new CopyOnWriteArrayList<>();

    private final AsrController.AsrCallback callback = new AsrController.AsrCallback() {
        public void onStateChanged(int state) {
        }

        public void onError(int code, String message) {
        }

        public void onResult(String audioPath) {
            recordings.add(audioPath);
        }

        public void onPartialResult(String text, String command, int subScene, int finish) {
            texts.add(finish + ":" + subScene + ":" + command);
        }

        public void onVolumeChanged(int volume) {
        }
    };

    @After
    public void close() throws Exception {
        AsrServer.shutdown(); // each Robolectric sandbox has its own copy of the stand-ins
        Gateway.stop();
    }

    private boolean said(String prefix) {
        return texts.stream().anyMatch(t -> t.startsWith(prefix));
    }

    @Test
    public void speechBecomesTextAndARecording() throws Exception {
        Gateway.start();
        AsrServer.start("asr-gateway.example", 443, new File("target/asr-standin"));
        Microphone.speak(new File("target/asr-test"), 2.5, 8000);
        AsrController asr = new AsrController(callback);
        asr.start();
        assertTrue(Microphone.waitFor(() -> said("0:0:heard 1.0 s"), 20));
        asr.stop();
        assertTrue(Microphone.waitFor(() -> said("1:0:heard "), 20));
        assertTrue(Microphone.waitFor(() -> !recordings.isEmpty(), 10));
        try (RandomAccessFile wav = new RandomAccessFile(recordings.get(0), "r")) {
            wav.seek(22);
            assertEquals(1, wav.read()); // mono
            wav.seek(32);
            assertEquals(2, wav.read()); // block align: 16-bit mono
            assertTrue(wav.length() >= 44 + 32000); // at least the second of audio heard before stop
        }
        // the replay (AudioPlayer) writes the whole recording to the speaker
        AtomicLong played = new AtomicLong();
        CountDownLatch stopped = new CountDownLatch(1);
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.addAndGet(data.length));
        AudioPlayer.getInstance().playAsync(recordings.get(0), stopped::countDown);
        assertTrue(Microphone.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle(); // the task's result comes on the main thread
            return stopped.getCount() == 0;
        }, 10));
        assertEquals(new File(recordings.get(0)).length(), played.get());

        // mid-session the gateway lets the sign expire and the network drops: the resume (511) fails
        // SIGN_CHECK_FAIL and the client fetches a new sign
        texts.clear();
        asr.start();
        assertTrue(Microphone.waitFor(() -> said("0:0:heard 1.0 s"), 20));
        Map<String, Long> signs = Gateway.state().get("voice.signs");
        int issued = signs.size();
        VoiceHandlers.expireSigns();
        AsrServer.start("asr-gateway.example", 443, null).dropConnections();
        assertTrue(Microphone.waitFor(() -> said("0:34:can not recovery, SIGN_CHECK_FAIL"), 20));
        assertTrue(Microphone.waitFor(() -> signs.size() == issued + 1, 10));
        // the sign is kept for as long as the gateway says it lasts
        assertEquals(VoiceHandlers.SIGN_TIMEOUT_SECONDS, SignatureClient.getInstance().requestSign("app", "user", "device").timeout);
        asr.release();
    }

    @Test
    public void signAnswerWithoutCodeOrTimeoutIsASign() {
        Gateway.start();
        // the optional code and timeout fields left out: code 0, the default timeout
        Gateway.on("alipay.sictrlczone.getSignWithoutLogin", (op, a, s) -> new JSONObject().fluentPut("sign", "s1"));
        SignatureResult result = SignatureClient.getInstance().requestSign("app", "user", "device");
        assertEquals("s1", result.sign);
        assertEquals(0, result.code);
        assertEquals(21600, result.timeout);
    }
}
