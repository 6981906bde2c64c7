/*
 * Feeds raw JSON strings to P2PReceiveCommandFactory and collects the commands it hands to the
 * sender's sendLocalCommand. The sender does nothing else, and sendCommand always reports false.
 * Each of the two cloud-integration-message / receive-custom-message inputs must give exactly one
 * REMOTE_APP_MESSAGE once invoked. An unknown key_child must give no command at all.
 */
package com.ant.xic.component.modulewebrtc.command.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ant.xic.component.modulewebrtc.command.interfaces.P2PCommandSender;
import com.ant.xic.library.librouter.modulewebrtc.bean.LocalCommand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import owt.base.ActionCallback;
import owt.base.LocalStream;
import owt.p2p.Publication;

/** The wrapping of the remote app's messages: key / key_child routing, raw content that is not valid JSON, unknown keys. */
@RunWith(RobolectricTestRunner.class)
public class P2PReceiveCommandFactoryTest {
    /**
     * Filled only by sendLocalCommand, in the order the commands are invoked.
     */
    private final List<LocalCommand> delivered = new ArrayList<>();

    private final P2PCommandSender sender = new P2PCommandSender() {
        public void sendFile(String path, ActionCallback<Void> callback) {
        }

        public void sendAudioRecording(boolean recording) {
        }

        public void sendPublishStream(LocalStream localStream, ActionCallback<Publication> callback) {
        }

        public void sendLocalCommand(LocalCommand localCommand) {
            delivered.add(localCommand);
        }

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
        // The content is passed on as given, still percent-encoded, and is not decoded.
        factory.createReceivedCommand(head + "\"%7B%22type%22%3A%22msg%22%7D\"}").invokeCommand();
        // The inner quotes end the JSON string early, yet the message must come back with its
        // quotes, so the factory has to fall back to the raw text between the outer quotes.
        factory.createReceivedCommand(head + "\"say \"hi\" twice\"}").invokeCommand(); // quotes break the JSON
        assertEquals(2, delivered.size());
        assertEquals(LocalCommand.REMOTE_APP_MESSAGE, delivered.get(0).getType());
        assertEquals("%7B%22type%22%3A%22msg%22%7D", delivered.get(0).getMessage());
        assertEquals("say \"hi\" twice", delivered.get(1).getMessage());
        // An unknown key_child gives null rather than a command, so calling invokeCommand on the
        // result would throw.
        assertNull(factory.createReceivedCommand("{\"key\":\"cloud-integration-message\",\"key_child\":\"unknown\"}"));
    }
}
