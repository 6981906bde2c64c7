/*
 * Reports external keyboards and mice to the remote peer over the P2P connection and keeps an
 * input-device listener registered with the shared InputManager. register creates the listener
 * once and registers it on the main thread, and unregister removes it and drops it.
 * uploadInputDeviceInfo sends one update command for each external device present when it is
 * called.
 */
package com.ant.xic.component.modulewebrtc.view;

import static com.ant.xic.library.libcommon.util.ObjectUtil.isNull;
import static com.ant.xic.library.libcommon.util.ObjectUtil.isNotNull;

import android.hardware.input.InputManager;
import android.view.InputDevice;

import com.ant.xic.component.modulewebrtc.ModuleWebrtcAppLike;
import com.ant.xic.component.modulewebrtc.command.interfaces.IP2PSendCommandFactory;
import com.ant.xic.component.modulewebrtc.p2pconnection.P2PConnection;
import com.ant.xic.library.libcommon.AppExecutors;
import com.ant.xic.library.libcommon.Logger;

public class InputDeviceManager {

    private InputManager.InputDeviceListener deviceListener;
    final P2PConnection p2pClient;
    final IP2PSendCommandFactory commandFactory;

    public InputDeviceManager(P2PConnection p2pClient, IP2PSendCommandFactory commandFactory) {
        this.p2pClient = p2pClient;
        this.commandFactory = commandFactory;
    }

    public void unregister() {
        if (isNotNull(deviceListener)) {
            if (isNotNull(ModuleWebrtcAppLike.sInputManager)) {
                ModuleWebrtcAppLike.sInputManager.unregisterInputDeviceListener(deviceListener);
            }
            deviceListener = null;
        }
    }

    public void uploadInputDeviceInfo() {
        if (isNull(p2pClient)) {
            Logger.error("p2pClientREPO is null");
            return;
        }
        // Each external device is sent with the flag true; an id that getDevice cannot resolve
        // gives null, and isExternalDevice rejects it.
        int[] inputDeviceIds = InputDevice.getDeviceIds();
        for (int deviceId : inputDeviceIds) {
            InputDevice device = InputDevice.getDevice(deviceId);
            if (isExternalDevice(device)) {
                Logger.debug("uploadInputDeviceInfo  deviceId=" + deviceId);
                p2pClient.sendCommand(commandFactory.getInputDevicesUpdateCommand(deviceId, true));
            }
        }
    }

    public void register() {
        if (isNull(deviceListener)) {
            deviceListener = new DeviceListener(this);
        }
        // The posted task compares this captured listener with the field. If unregister runs
        // before the main thread reaches the task, the field is null and the registration is
        // skipped.
        final InputManager.InputDeviceListener listener = deviceListener;
        AppExecutors.Instance.mainThread().execute(() -> {
            if (listener == deviceListener && isNotNull(ModuleWebrtcAppLike.sInputManager)) {
                ModuleWebrtcAppLike.sInputManager.registerInputDeviceListener(listener, null);
            }
        });
    }

    /**
     * Rejects null devices and any whose description contains "built-in"; otherwise the source
     * mask must contain every bit of SOURCE_KEYBOARD or every bit of SOURCE_MOUSE.
     */
    final boolean isExternalDevice(InputDevice device) {
        if (isNull(device)) return false;
        if (device.toString().contains("built-in")) return false;
        int source = device.getSources();
        return ((source & InputDevice.SOURCE_KEYBOARD) == InputDevice.SOURCE_KEYBOARD) ||
                ((source & InputDevice.SOURCE_MOUSE) == InputDevice.SOURCE_MOUSE);
    }
}
