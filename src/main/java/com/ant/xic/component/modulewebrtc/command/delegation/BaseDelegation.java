package com.ant.xic.component.modulewebrtc.command.delegation;

import com.ant.xic.component.modulewebrtc.command.P2PReceiveCommandConfig;
import com.ant.xic.component.modulewebrtc.command.interfaces.P2PCommandExecutable;
import com.ant.xic.component.modulewebrtc.command.interfaces.P2PCommandSender;

/**
 * Runs one received command; a raw text (a custom message that is not JSON) is parsed by
 * parseParams(String).
 */
public abstract class BaseDelegation implements P2PCommandExecutable {
    protected final P2PReceiveCommandConfig config;
    protected final P2PCommandSender sender;

    public BaseDelegation(P2PReceiveCommandConfig config, P2PCommandSender sender) {
        this.config = config;
        this.sender = sender;
    }

    public abstract void parseParams(String rawContent);

    @Override
    public void onRelease() {
    }
}
