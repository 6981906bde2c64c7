/*
 * Relays input-device hot-plug events from InputManager to the remote peer through the owning
 * InputDeviceManager's P2P connection and command factory. An added device is sent as a true
 * update only when the manager classes it as external, a removed device is sent as a false update
 * for any id other than -1, and changes are ignored.
 */
package com.ant.xic.component.modulewebrtc.view;

import static com.ant.xic.library.libcommon.util.ObjectUtil.isNull;

import android.hardware.input.InputManager;
import android.view.InputDevice;

import com.ant.xic.library.libcommon.Logger;

class DeviceListener implements InputManager.InputDeviceListener {

    final InputDeviceManager controller;

    DeviceListener(InputDeviceManager controller) {
        this.controller = controller;
    }

    // InputDeviceListener
    @Override
    public void onInputDeviceAdded(int deviceId) {
        if (isNull(controller.p2pClient)) {
            Logger.error("p2pClientREPO is null");
            return;
        }
        // getDevice may return null if the device is already gone; isExternalDevice returns false
        // for null, so nothing is sent in that case.
        InputDevice device = InputDevice.getDevice(deviceId);
        if (controller.isExternalDevice(device)) {
            Logger.debug("onInputDeviceAdded deviceId=" + deviceId);
            controller.p2pClient.sendCommand(controller.commandFactory.getInputDevicesUpdateCommand(deviceId, true));
        } else {
            Logger.debug("This is not keyboard:  " + deviceId);
        }
    }

    @Override
    public void onInputDeviceChanged(int deviceId) {
    }

    @Override
    public void onInputDeviceRemoved(int deviceId) {
        if (isNull(controller.p2pClient)) {
            Logger.error("p2pClientREPO is null");
            return;
        }
        // A removed device can no longer be looked up, so no external check is made and the peer
        // gets a removal for every id except -1.
        if (deviceId != -1) {
            Logger.debug("onInputDeviceRemoved  deviceId=" + deviceId);
            controller.p2pClient.sendCommand(controller.commandFactory.getInputDevicesUpdateCommand(deviceId, false));
        } else {
            Logger.debug("This is not devices:  " + deviceId);
        }
    }
}
