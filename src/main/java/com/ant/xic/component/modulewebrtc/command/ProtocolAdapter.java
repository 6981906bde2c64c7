package com.ant.xic.component.modulewebrtc.command;

import com.ant.xic.component.modulewebrtc.command.delegation.BaseDelegation;
import com.ant.xic.component.modulewebrtc.command.factory.P2PSendCommandFactory;
import com.ant.xic.component.modulewebrtc.command.factory.protocol15.P2PSendCommandFactory15;
import com.ant.xic.component.modulewebrtc.command.interfaces.IP2PSendCommandFactory;

/**
 * Picks the command set of the protocol version the server speaks ("1.5" or the first one).
 */
public class ProtocolAdapter {
    private static volatile String protocolVersion = "";

    public static void setProtocolVersion(String version) {
        protocolVersion = version == null ? "" : version;
    }

    public static String getProtocolVersion() {
        return protocolVersion;
    }

    public static IP2PSendCommandFactory getSendCommandFactory() {
        return "1.5".equals(protocolVersion) ? new P2PSendCommandFactory15() : new P2PSendCommandFactory();
    }

    /**
     * Both protocol versions receive with the same delegations.
     */
    public static Class<? extends BaseDelegation> getExecutableDelegation(Class<? extends BaseDelegation> delegation) {
        return delegation;
    }
}
