/*
 * Keeps the text of a remote app message, taken from a JSON "content" field or from raw text.
 * invokeCommand then hands it on as a remote-app-message local command through the sender.
 */
package com.ant.xic.component.modulewebrtc.command.delegation;

import com.ant.xic.component.modulewebrtc.command.P2PReceiveCommandConfig;
import com.ant.xic.component.modulewebrtc.command.interfaces.P2PCommandSender;
import com.ant.xic.library.librouter.modulewebrtc.bean.LocalCommand;

import org.json.JSONObject;

/**
 * A message of the remote app ("content") handed to the app as a local command.
 */
public class RemoteAppMessageDelegation extends BaseDelegation {
    private String content;

    public RemoteAppMessageDelegation(P2PReceiveCommandConfig config, P2PCommandSender sender) {
        super(config, sender);
    }

    @Override
    public void parseParams(JSONObject dataJson) {
        // optString gives "" when the field is missing, so a JSON message without content still
        // sends a command.
        content = dataJson.optString("content");
    }

    @Override
    public void parseParams(String rawContent) {
        content = rawContent;
    }

    @Override
    public void invokeCommand() {
        // Sends whatever text the last parse stored; before any parse, content is null.
        sender.sendLocalCommand(LocalCommand.createCommandRemoteAppMessage(content));
    }
}
