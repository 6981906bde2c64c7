package com.ant.xic.component.modulewebrtc.command.delegation;

import com.ant.xic.component.modulewebrtc.command.P2PReceiveCommandConfig;
import com.ant.xic.component.modulewebrtc.command.interfaces.P2PCommandSender;

/**
 * A delegation serving several keys; it is told which key arrived before parsing.
 */
public abstract class BaseSwitchDelegation extends BaseDelegation {
    protected String action;

    public BaseSwitchDelegation(P2PReceiveCommandConfig config, P2PCommandSender sender) {
        super(config, sender);
    }

    public void setAction(String action) {
        this.action = action;
    }
}
