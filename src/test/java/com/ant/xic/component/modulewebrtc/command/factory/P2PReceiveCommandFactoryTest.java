/*
 * Robolectric tests of the WebRTC module's command factory, file sender, RTT monitor and service.
 * They share a recording P2PCommandSender that stores delivered local commands and sent file
 * paths, and it can fail file sends on demand. The factory test feeds raw JSON strings and checks
 * what reaches the sender. The upload test sends one temp file twice and counts the recorded
 * paths. The RTT test overrides P2PClient.getStats with a report that has no round-trip time and
 * collects anything the callback throws. The service tests point the static
 * ModuleWebrtcAppLike.sUserConfigService at a config whose signaling address refuses connections,
 * then start and stop the service or its proxy.
 */
package com.ant.xic.component.modulewebrtc.command.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ant.xic.component.modulewebrtc.ModuleWebRtcServiceProxy;
import com.ant.xic.component.modulewebrtc.ModuleWebrtcAppLike;
import com.ant.xic.component.modulewebrtc.command.interfaces.P2PCommandSender;
import com.ant.xic.component.modulewebrtc.impl.ModuleWebRtcServiceImpl;
import com.ant.xic.component.modulewebrtc.p2p.PeerConnector;
import com.ant.xic.component.modulewebrtc.p2p.RttMonitor;
import com.ant.xic.component.modulewebrtc.p2p.XicStatsUtils;
import com.ant.xic.component.modulewebrtc.view.FileSender;
import com.ant.xic.library.librouter.moduleconfig.UserConfigService;
import com.ant.xic.library.librouter.moduleconfig.bean.HttpConsoleServerConfig;
import com.ant.xic.library.librouter.moduleconfig.bean.XicConfig;
import com.ant.xic.library.librouter.modulewebrtc.bean.LocalCommand;
import com.ant.xic.library.librouter.modulewebrtc.bean.WebRtcConnectMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.webrtc.RTCStats;
import org.webrtc.RTCStatsReport;

import owt.base.ActionCallback;
import owt.base.LocalStream;
import owt.base.OwtError;
import owt.p2p.P2PClient;
import owt.p2p.Publication;

/** The wrapping of the remote app's messages: key / key_child routing, raw content that is not valid JSON, unknown keys; a picked file's upload; the RTT poll; the service started again after a stop, a touch without config, a callback set during a session. */
@RunWith(RobolectricTestRunner.class)
public class P2PReceiveCommandFactoryTest {
    /**
     * Filled by sendLocalCommand; only the message-unwrapping test reads it.
     */
    private final List<LocalCommand> delivered = new ArrayList<>();
    /**
     * A copy-on-write list, because the test polls its size while sends are being recorded.
     */
    private final List<String> files = new CopyOnWriteArrayList<>();
    /**
     * volatile, so a change made on the test thread is seen by sendFile wherever it runs. When it
     * is true, only paths containing "sending" fail and all other paths succeed.
     */
    private volatile boolean chunksFail;

    private final P2PCommandSender sender = new P2PCommandSender() {
        public void sendFile(String path, ActionCallback<Void> callback) {
            files.add(path);
            if (chunksFail && path.contains("sending")) {
                callback.onFailure(new OwtError(0, "lost"));
            } else {
                callback.onSuccess(null);
            }
        }

        public void sendAudioRecording(boolean recording) {
        }

        public void sendPublishStream(LocalStream localStream, ActionCallback<Publication> callback) {
        }

        public void sendLocalCommand(LocalCommand localCommand) {
            delivered.add(localCommand);
        }

        // Reports that the command was not sent and records nothing.
        public boolean sendCommand(String command) {
            return false;
        }

        public void sendP2PStreamStatus(String stream) {
        }
    };

    @Test
    public void remoteAppMessagesAreUnwrapped() throws Exception {
        P2PReceiveCommandFactory factory = new P2PReceiveCommandFactory(sender);
        String head = "{\"key\":\"cloud-integration-message\",\"key_child\":\"receive-custom-message\",\"content\":";
        // The content is a JSON string holding percent-encoded text. The assertions below expect
        // it to be delivered as is, without decoding.
        factory.createReceivedCommand(head + "\"%7B%22type%22%3A%22msg%22%7D\"}").invokeCommand();
        // The whole message is not valid JSON here, yet the factory must still deliver the text
        // between the outer quotes, inner quotes included.
        factory.createReceivedCommand(head + "\"say \"hi\" twice\"}").invokeCommand(); // quotes break the JSON
        assertEquals(2, delivered.size());
        assertEquals(LocalCommand.REMOTE_APP_MESSAGE, delivered.get(0).getType());
        assertEquals("%7B%22type%22%3A%22msg%22%7D", delivered.get(0).getMessage());
        assertEquals("say \"hi\" twice", delivered.get(1).getMessage());
        // An unknown key_child yields no command at all, so delivered keeps its two entries.
        assertNull(factory.createReceivedCommand("{\"key\":\"cloud-integration-message\",\"key_child\":\"unknown\"}"));
    }

    @Test
    public void uploadAfterAFailedOneSendsItsData() throws Exception {
        File picked = File.createTempFile("picked", ".txt");
        // The file holds the five bytes of "photo".
        Files.write(picked.toPath(), "photo".getBytes());
        FileSender fileSender = new FileSender(sender);
        chunksFail = true;
        fileSender.sendFile(picked); // begin, then its chunk is lost
        // Polls for up to 100 × 50 ms = 5 s until the failed upload's two sends are recorded.
        for (int i = 0; i < 100 && files.size() < 2; i++) Thread.sleep(50);
        chunksFail = false;
        Thread.sleep(500);
        fileSender.sendFile(picked); // begin, chunk, end
        // The failed upload's 2 paths plus the begin, chunk and end of the second upload make 5.
        // Index 3 is the second upload's chunk, so it must be a path containing "sending".
        for (int i = 0; i < 100 && files.size() < 5; i++) Thread.sleep(50);
        assertEquals(5, files.size());
        assertTrue(files.get(3).contains("sending"));
    }

    @Test
    public void statsWithoutRoundTripTimeDoNotThrow() throws Exception {
        List<RuntimeException> thrown = new CopyOnWriteArrayList<>();
        List<RTCStatsReport> polled = new CopyOnWriteArrayList<>();
        P2PClient client = new P2PClient(null, new PeerConnector(null)) {
            @Override
            public void getStats(String peerId, ActionCallback<RTCStatsReport> callback) {
                // a video report before any round trip was measured
                RTCStats stat = new RTCStats("remote-outbound-rtp", Collections.singletonMap("kind", "video"));
                // The report's only stat has kind video and no round-trip time member.
                RTCStatsReport report = new RTCStatsReport(Collections.singletonMap("RTCRemoteOutboundRTPVideoStream", stat));
                // Catching here keeps an exception from the callback off the polling thread and
                // records it for the assertion.
                try {
                    callback.onSuccess(report);
                } catch (RuntimeException e) {
                    thrown.add(e);
                }
                polled.add(report);
            }
        };
        // The connected flag on the shared XicStatsUtils instance is set before the timer starts.
        XicStatsUtils.Instance.setRtcConnected(true);
        RttMonitor monitor = new RttMonitor(client, "s1-0");
        monitor.startTimer();
        // Waits up to 5 s for the first poll.
        for (int i = 0; i < 100 && polled.isEmpty(); i++) Thread.sleep(50);
        monitor.stopTimer();
        assertTrue(!polled.isEmpty());
        // Comparing with "[]" puts any collected exception into the failure message.
        assertEquals("[]", thrown.toString());
    }

    @Test
    public void serviceStartsAgainAfterStop() {
        // useConfig installs the static config service and also supplies the console config the
        // service is built with.
        ModuleWebRtcServiceImpl service = new ModuleWebRtcServiceImpl(useConfig().getHttpConsoleServerConfig());
        service.startRtc();
        service.stopRtc(false);
        service.startRtc(); // the connection released by the stop is created again
        service.stopRtc(false);
    }

    @Test
    public void touchWithoutConfigOnlyLogs() {
        // The service gets a null config; the test passes as long as sendTouchEvent returns
        // without throwing.
        new ModuleWebRtcServiceImpl(null).sendTouchEvent(0, "10", "20", "0");
    }

    @Test
    public void stateCallbackSetDuringASessionServesTheNext() {
        useConfig();
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        ModuleWebRtcServiceProxy proxy = new ModuleWebRtcServiceProxy();
        proxy.setXicStateCallback(state -> first.add(state.name()));
        proxy.startRtc();
        shadowOf(Looper.getMainLooper()).idle();
        // The callback is replaced while the first session is still running.
        proxy.setXicStateCallback(state -> second.add(state.name()));
        proxy.stopRtc(true);
        // Clearing first drops what the first session reported, so any later entry could only come
        // from the second start.
        first.clear();
        proxy.startRtc();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[]", first.toString());
        assertTrue(second.toString(), second.contains("XIC_START"));
        proxy.stopRtc(true);
    }

    /** A console config whose signaling server refuses the connection. */
    private static UserConfigService useConfig() {
        HttpConsoleServerConfig config = new HttpConsoleServerConfig();
        config.setConnectMode(WebRtcConnectMode.CONNECT_BY_ORIGINAL);
        // Port 1 on loopback refuses the connection, so no signaling server has to run.
        config.setServerIp("ws://127.0.0.1:1");
        ModuleWebrtcAppLike.sUserConfigService = new UserConfigService() {
            public boolean applyXicConfig(XicConfig xicConfig) {
                return true;
            }

            public HttpConsoleServerConfig applyHttpConsoleServerConfig() {
                return config;
            }

            public boolean releaseHttpConsoleServerConfig() {
                return true;
            }

            public HttpConsoleServerConfig getHttpConsoleServerConfig() {
                return config;
            }

            public String getConnectToken() {
                // The token names the same refused address as the server IP.
                return "{\"host\":\"ws://127.0.0.1:1\"}";
            }
        };
        return ModuleWebrtcAppLike.sUserConfigService;
    }
}
