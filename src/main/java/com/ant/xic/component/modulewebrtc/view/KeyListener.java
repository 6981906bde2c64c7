/*
 * Forwards key events from an attached view to ModuleWebRtcService as (device id, scan code,
 * state) keyboard events, with state 1 for ACTION_DOWN and 0 for any other action. Only events
 * whose source is exactly SOURCE_KEYBOARD are forwarded and consumed; the rest are logged and left
 * to the view.
 */
package com.ant.xic.component.modulewebrtc.view;

import static com.ant.xic.library.libcommon.util.ObjectUtil.isNull;

import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.View;

import com.ant.xic.library.libcommon.Logger;

class KeyListener implements View.OnKeyListener {

    final KeyboardController owner;

    KeyListener(KeyboardController owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View v, int keyCodeAndroid, KeyEvent event) {
        // No service was captured by KeyboardController, so return false and let the view handle
        // keys normally.
        if (isNull(owner.service)) return false;

        int inputDeviceSources = event.getSource();
        // An equality test rather than a mask test, so a source combining the keyboard bits with
        // other bits is not forwarded.
        if (InputDevice.SOURCE_KEYBOARD == inputDeviceSources) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                int deviceId = event.getDeviceId();
                int scanCode = event.getScanCode();
                owner.service.sendKeyboardEvent(deviceId, scanCode, 1);
            } else {
                int deviceId = event.getDeviceId();
                int scanCode = event.getScanCode();
                owner.service.sendKeyboardEvent(deviceId, scanCode, 0);
            }
            return true;
        }
        Logger.info("other device: " + inputDeviceSources + "  DeviceId=" + event.getDevice().getId() + " " + event.getScanCode() + " " + event);
        return false;
    }
}
