/*
 * Turns incoming JSON command strings into ready delegation objects. At construction it creates
 * one delegation per P2PReceiveCommandConfig entry by reflection, registers it under each of that
 * entry's keys, and keeps those implementing HardwareSuspendable in a list. createReceivedCommand
 * picks a routing key from the message, looks up the matching delegation, lets it parse the
 * parameters and returns it, so the same instance comes back for every message with that key.
 * onSuspended and onRecovered fan out to the suspendable list, and onRelease to every mapped
 * delegation.
 */
package com.ant.xic.component.modulewebrtc.command.factory;

import com.ant.xic.component.modulewebrtc.command.P2PReceiveCommandConfig;
import com.ant.xic.component.modulewebrtc.command.ProtocolAdapter;
import com.ant.xic.component.modulewebrtc.command.delegation.BaseDelegation;
import com.ant.xic.component.modulewebrtc.command.delegation.BaseSwitchDelegation;
import com.ant.xic.component.modulewebrtc.command.interfaces.HardwareSuspendable;
import com.ant.xic.component.modulewebrtc.command.interfaces.P2PCommandExecutable;
import com.ant.xic.component.modulewebrtc.command.interfaces.P2PCommandSender;
import com.ant.xic.component.modulewebrtc.interfaces.Releasable;
import com.ant.xic.library.libcommon.util.ObjectUtils;
import com.ant.xic.library.libcommon.util.StringUtil;
import com.ant.xic.library.libcommon.Logger;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 接收指令工厂类
 */
public class P2PReceiveCommandFactory implements Releasable {
    /**
     * Routing field read first; when its value equals AIC_MSG_COMMAND_KEY_CLOUD_INTEGRATION, the
     * field named by AIC_MSG_COMMAND_KEY_CHILD picks the delegation instead.
     */
    public static final String AIC_MSG_COMMAND_KEY = "key";
    public static final String AIC_MSG_COMMAND_KEY_CHILD = "key_child";
    public static final String AIC_MSG_COMMAND_KEY_CLOUD_INTEGRATION = "cloud-integration-message";
    /**new delegation when new object*/
    private final HashMap<String, BaseDelegation> delegations = new HashMap<>();
    /**HardwareSuspendable命令接收者*/
    private final LinkedList<HardwareSuspendable> hardwareSuspendable = new LinkedList<>();
    /**所有命令配置*/
    private final P2PReceiveCommandConfig[] p2PClientCommandConfigs = P2PReceiveCommandConfig.values();
    private final P2PCommandSender p2pCommandSender;

    public P2PReceiveCommandFactory(P2PCommandSender p2pCommandSender) {
        this.p2pCommandSender = p2pCommandSender;
        // initData runs after the sender is assigned because every delegation constructor receives
        // it.
        initData();
    }

    /**
     * Extracts the raw "content" value of a custom message whose JSON could not be parsed.
     */
    private String handleCustomMessage(String jsonContent) {
        String customMessage;
        // Only text carrying this exact key_child pair is treated as a custom message; any other
        // unparsable text yields an empty string.
        int keyChildIndex = jsonContent.indexOf("\"key_child\":\"receive-custom-message\"");
        customMessage = "";
        if (keyChildIndex > 0) {
            String data = jsonContent.replace("\"key_child\":\"receive-custom-message\"", "");
            data = data.replace("\"key\":\"cloud-integration-message\"", "");
            while (data.startsWith("{") || data.startsWith(",")) {
                data = data.substring(1);
            }
            while (data.endsWith("}") || data.endsWith(",")) {
                data = data.substring(0, data.length() - 1);
            }
            // The +9 skips the quoted name "content". Example:
            // {"key":"cloud-integration-message","key_child":"receive-custom-message","content":"a"b"}
            // is reduced to "content":"a"b", the colon is found at 9, and after trimming and
            // dropping the outer quotes the result is a"b.
            int contentIndex = data.indexOf("\"content\"") + 9;
            contentIndex = data.indexOf(":", contentIndex);
            customMessage = data.substring(contentIndex + 1).trim();
            customMessage = customMessage.substring(1, customMessage.length() - 1);
        }
        return customMessage;
    }

    private void initData() {
        for (P2PReceiveCommandConfig clientReceiveConfig : p2PClientCommandConfigs) {
            BaseDelegation delegation;
            try {
                // Reflection needs a public constructor taking exactly (P2PReceiveCommandConfig,
                // P2PCommandSender) on the class ProtocolAdapter returns for the config's
                // delegation.
                Constructor<?> baseDelegationConstructor =
                        ProtocolAdapter.getExecutableDelegation(clientReceiveConfig.getDelegation()).getConstructor(P2PReceiveCommandConfig.class, P2PCommandSender.class);
                delegation = (BaseDelegation) baseDelegationConstructor.newInstance(clientReceiveConfig, p2pCommandSender);
                // One instance serves all keys of a config; a key listed again by a later config
                // replaces the earlier mapping.
                for (String key : clientReceiveConfig.getKey()) {
                    delegations.put(key, delegation);
                }
                if ((delegation instanceof HardwareSuspendable) && !hardwareSuspendable.contains(delegation)) {
                    hardwareSuspendable.add((HardwareSuspendable) delegation);
                }
            } catch (NoSuchMethodException | IllegalAccessException | InstantiationException |
                     InvocationTargetException e) {
                // A failed instantiation is only logged; that config's keys stay unmapped, so
                // createReceivedCommand returns null for them.
                Logger.error(e.getMessage());
            }
        }
    }

    /**
     * create received command
     *
     * @param jsonContent json String
     * @return the received command
     * @throws JSONException remoteClientCommand parse error
     */
    public P2PCommandExecutable createReceivedCommand(String jsonContent) throws JSONException {
        String key = "";
        String customMessage = "";
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonContent);
        } catch (JSONException exception) {
            Logger.debug("JSONException:" + jsonContent);
            customMessage = handleCustomMessage(jsonContent);
            if (StringUtil.isNotEmpty(customMessage)) {
                // The raw content is replaced with null so the rest of the message parses. The
                // delegation then receives the raw text instead of the JSON. Only the occurrence
                // after the "content" name is replaced.
                int contentStart = jsonContent.indexOf(customMessage, jsonContent.indexOf("\"content\"") + 9);
                if (contentStart >= 0) {
                    jsonContent = jsonContent.substring(0, contentStart) + "null"
                            + jsonContent.substring(contentStart + customMessage.length());
                }
                jsonObject = new JSONObject(jsonContent);
            } else {
                // Text without a recoverable custom message is rethrown with the original parse
                // error's message.
                throw new JSONException(exception.getMessage());
            }
        }
        // isNull is true both for a missing field and for a JSON null, and in either case key
        // stays empty.
        if (!jsonObject.isNull(P2PReceiveCommandFactory.AIC_MSG_COMMAND_KEY)) {
            key = jsonObject.getString(P2PReceiveCommandFactory.AIC_MSG_COMMAND_KEY);
        }
        if (key.equals(P2PReceiveCommandFactory.AIC_MSG_COMMAND_KEY_CLOUD_INTEGRATION) &&
                !jsonObject.isNull(P2PReceiveCommandFactory.AIC_MSG_COMMAND_KEY_CHILD)) {
            key = jsonObject.getString(P2PReceiveCommandFactory.AIC_MSG_COMMAND_KEY_CHILD);
        }
        if (StringUtil.isNotEmpty(key)) {
            BaseDelegation delegation = delegations.get(key);
            if (delegation != null) {
                // A switch delegation serves several keys, so it is told which key arrived before
                // parsing.
                if (delegation instanceof BaseSwitchDelegation) {
                    ((BaseSwitchDelegation) delegation).setAction(key);
                }
                if (StringUtil.isEmpty(customMessage)) {
                    delegation.parseParams(jsonObject);
                } else {
                    // On the fallback path the delegation gets the raw extracted text rather than
                    // the JSON object.
                    delegation.parseParams(customMessage);
                }
                return delegation;
            }
        }
        // Reached for an empty key or a key with no delegation.
        return null;
    }

    public void onRecovered() {
        for (HardwareSuspendable hardwareSuspendable : hardwareSuspendable) {
            hardwareSuspendable.onRecovered();
        }
    }

    @Override
    public void onRelease() {
        if (ObjectUtils.isNotEmpty(delegations)) {
            // values() lists a delegation once per key it is mapped under, so a multi-key
            // delegation receives onRelease that many times.
            for (BaseDelegation delegation : delegations.values()) {
                delegation.onRelease();
            }
        }
    }

    public void onSuspended() {
        for (HardwareSuspendable hardwareSuspendable : this.hardwareSuspendable) {
            hardwareSuspendable.onSuspended();
        }
    }
}
