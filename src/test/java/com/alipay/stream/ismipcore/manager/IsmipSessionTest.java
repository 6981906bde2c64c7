package com.alipay.stream.ismipcore.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.asr.AsrServer;

/** The recognition client (ISMIPManager, ChannelProcessor, WssChannel, AudioEngine) against the loopback server stand-in. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS for the wss stand-in and okhttp
public class IsmipSessionTest {
    private static AsrServer server;
    private final List<Object[]> events = new CopyOnWriteArrayList<>();
    private String codec = "pcm";

    @BeforeClass
    public static void serve() throws Exception {
        server = AsrServer.start("asr-gateway.example", 443, new File("target/asr-standin"));
    }

    @AfterClass
    public static void close() throws Exception {
        AsrServer.shutdown(); // each Robolectric sandbox has its own copy of the stand-in
    }

    @Before
    public void issue() {
        AsrServer.setSignCheck("issued-sign"::equals); // the gateway issued this sign
        server.frames.clear();
    }

    private ISMIPManager manager(String sign) {
        ISMIPConfig c = new ISMIPConfig();
        c.codec = codec;
        c.bizName = sign;
        c.subBiz = "alipay_watch";
        c.filePath = "alipay_watch";
        c.extraParams = "watch-1";
        c.channelCount = 11;
        ISMIPManager m = new ISMIPManager(c, new ISMIPListener() {
            public void onMessage(String sessionId, String result, int errno, int type) {
                events.add(new Object[]{sessionId, result, errno, type});
            }

            public void onRecordingStart() {
            }

            public void onRecordingStop() {
            }

            public void onIntensityOfSound(int perDb) {
            }
        }, null);
        m.setServerUrl("wss://asr-gateway.example/ws");
        return m;
    }

    private boolean has(int errno, int type, String text) {
        return events.stream().anyMatch(e -> (int) e[2] == errno && (int) e[3] == type && String.valueOf(e[1]).startsWith(text));
    }

    /** Partial texts per second of audio, a dropped connection resumed (511/508), the final text on stop, the 206 acked (599). */
    @Test
    public void speechBecomesPartialThenFinalText() throws Exception {
        Microphone.speak(new File("target/asr-test"), 3, 8000);
        ISMIPManager m = manager("issued-sign");
        String id = m.start();
        assertEquals("ismip.invalid.status", m.start());
        assertTrue(Microphone.waitFor(() -> has(0, 0, "heard 1.0 s"), 20));
        server.dropConnections();
        assertTrue(Microphone.waitFor(() -> has(0, 0, "heard 2.0 s"), 20));
        assertTrue(server.received.stream().anyMatch(j -> j.getIntValue("opcmd") == 511));
        m.onAudioData(new byte[32763], 32763); // a frame of 32767 bytes, length in its 2-byte header
        assertTrue(Microphone.waitFor(() -> server.frames.stream().anyMatch(f -> f[1] == 32767), 10));
        m.stop();
        assertTrue(Microphone.waitFor(() -> has(0, 1, "heard "), 20));
        Object[] fin = events.stream().filter(e -> (int) e[3] == 1).findFirst().get();
        assertEquals(id, fin[0]);
        Matcher t = Pattern.compile("heard (\\d+\\.\\d) s of speech, level (\\d+) dB").matcher((String) fin[1]);
        assertTrue(t.matches());
        assertTrue(Double.parseDouble(t.group(1)) >= 2.0 && Integer.parseInt(t.group(2)) > 60);
        // [0x00, type, 1920 + 4]; frames buffered before the session was ready go out with type 0 (ChannelProcessor.voiceType)
        assertTrue(server.frames.stream().allMatch(f -> (f[1] == 1924 || f[1] == 32767) && (f[0] == 1 || f[0] == 0)));
        assertTrue(server.frames.stream().anyMatch(f -> f[0] == 1));
        assertTrue(Microphone.waitFor(() -> server.received.stream().anyMatch(j -> j.getIntValue("opcmd") == 599
                && j.getIntValue("ackOpcmd") == 206), 10));
        JSONObject start = server.received.stream().filter(j -> j.getIntValue("opcmd") == 501).findFirst().get();
        assertEquals(16000, start.getJSONObject("config").getIntValue("audioSampleRate"));
        assertEquals(id, start.getString("thirdId"));
    }

    /** A connection dropped again after a resumed one is resumed again: the session goes on to its final text. */
    @Test
    public void secondDroppedConnectionIsResumedToo() throws Exception {
        Microphone.speak(new File("target/asr-test"), 4, 8000);
        ISMIPManager m = manager("issued-sign");
        m.start();
        assertTrue(Microphone.waitFor(() -> has(0, 0, "heard 1.0 s"), 20));
        server.dropConnections();
        assertTrue(Microphone.waitFor(() -> has(0, 0, "heard 2.0 s"), 20));
        server.dropConnections();
        assertTrue(Microphone.waitFor(() -> has(0, 0, "heard 3.0 s"), 20));
        m.stop();
        assertTrue(Microphone.waitFor(() -> has(0, 1, "heard "), 20));
    }

    /** Opus: one packet per 60 ms frame, [0x00, type 2 (0 while buffered), packet + 4]; the server counts the decoded audio. */
    @Test
    public void opusFramesAreDecoded() throws Exception {
        codec = "opus";
        Microphone.speak(new File("target/asr-test"), 2, 8000);
        ISMIPManager m = manager("issued-sign");
        m.start();
        assertTrue(Microphone.waitFor(() -> has(0, 0, "heard 1.0 s"), 20));
        m.stop();
        assertTrue(Microphone.waitFor(() -> has(0, 1, "heard "), 20));
        String fin = (String) events.stream().filter(e -> (int) e[3] == 1).findFirst().get()[1];
        Matcher t = Pattern.compile("heard (\\d+\\.\\d) s of speech, level (\\d+) dB").matcher(fin);
        assertTrue(fin, t.matches() && Integer.parseInt(t.group(2)) > 60);
        assertEquals(server.frames.size() * 0.06, Double.parseDouble(t.group(1)), 0.2);
        assertTrue(server.frames.stream().allMatch(f -> (f[0] == 2 || f[0] == 0) && f[1] > 4 && f[1] < 1924));
        assertTrue(server.frames.stream().anyMatch(f -> f[0] == 2));
    }

    /** A sign the gateway did not issue ends the start with error 34 (SIGN_CHECK_FAIL); silence ends with error 40. */
    @Test
    public void errorCodes() throws Exception {
        Microphone.speak(new File("target/asr-test"), 0, 0);
        ISMIPManager forged = manager("forged-sign");
        String id = forged.start();
        assertTrue(Microphone.waitFor(() -> has(34, 0, "SessionInit error: SIGN_CHECK_FAIL"), 20));
        assertEquals(id, events.get(events.size() - 1)[0]);
        assertTrue(!id.equals(forged.start())); // the failed session released: a new one may start
        forged.stop();

        events.clear();
        ISMIPManager quiet = manager("issued-sign");
        quiet.start();
        Thread.sleep(1500);
        quiet.stop();
        assertTrue(Microphone.waitFor(() -> has(40, 1, "NO_VALID_AUDIO"), 20));
    }
}
