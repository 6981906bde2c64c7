/*
 * Turns generic motion events from a mouse-type pointer into remote mouse commands sent through
 * the owning MouseController's service. Moves are normalised by the owner's dispatcher and sent as
 * coordinates. Button changes are tracked in owner.buttonStates, where index 0 records whether any
 * button is down and indices 1 to 3 hold primary, tertiary and secondary; the code that is sent
 * comes from owner.buttonCodes at the same index.
 */
package com.ant.xic.component.modulewebrtc.view;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.ant.xic.library.libcommon.Logger;

class MouseMotionListener implements View.OnGenericMotionListener {

    final MouseController owner;

    MouseMotionListener(MouseController owner) {
        this.owner = owner;
    }

    @Override
    public boolean onGenericMotion(View view, MotionEvent event) {
        // Only events whose first pointer reports tool type 3 are handled, and all of them are
        // consumed, even actions other than moves and button changes; every other event returns
        // false so the view can process it.
        if (event.getToolType(0) == 3) {
            Logger.error(event.toString());

            int deviceId = event.getDeviceId();
            if (event.getActionMasked() == MotionEvent.ACTION_HOVER_MOVE || event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                PointF p = owner.dispatcher.toNormalizedPoint(event, view, 0);
                owner.service.sendMouseMoveEvent(deviceId, p.x, p.y);

            } else if (event.getActionMasked() == MotionEvent.ACTION_BUTTON_PRESS || event.getActionMasked() == MotionEvent.ACTION_BUTTON_RELEASE) {
                int buttonKeyCode;
                int buttonIndex = 0;
                // The switch matches the button that changed, so other held buttons do not affect it.
                switch (event.getActionButton()) {
                    case MotionEvent.BUTTON_SECONDARY:
                        buttonKeyCode = 273;
                        buttonIndex = 3;
                        break;
                    case MotionEvent.BUTTON_PRIMARY:
                        buttonKeyCode = 272;
                        buttonIndex = 1;
                        break;
                    case MotionEvent.BUTTON_TERTIARY:
                        buttonKeyCode = 274;
                        buttonIndex = 2;
                        break;
                    default:
                        buttonKeyCode = -1;

                }
                if (buttonKeyCode == -1) { // 可能存在其他类型的按钮抬起，码值 -1 不能用
                    // With nothing down there is nothing to release; otherwise every held button
                    // gets a release event so the remote side is not left with a stuck button.
                    if (!owner.buttonStates[0]) return true;
                    owner.buttonStates[0] = false;
                    for (int i = 1; i < owner.buttonStates.length; i++) {
                        if (owner.buttonStates[i]) {
                            owner.buttonStates[i] = false;
                            owner.service.sendMouseKeyEvent(deviceId, owner.buttonCodes[i], false);
                        }
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_BUTTON_RELEASE) {
                    if (!owner.buttonStates[buttonIndex]) return true;
                    owner.buttonStates[buttonIndex] = false;
                    owner.service.sendMouseKeyEvent(deviceId, owner.buttonCodes[buttonIndex], false);
                    // The any-down flag is rebuilt from the remaining buttons. After primary and
                    // secondary are pressed and primary is released, index 3 is still true, so
                    // index 0 stays true.
                    boolean anyDown = false;
                    for (int i = 1; i < owner.buttonStates.length; i++) {
                        anyDown |= owner.buttonStates[i];
                    }
                    owner.buttonStates[0] = anyDown;
                } else {
                    // A press for a button already marked down is ignored, so repeated press
                    // events send only one down command.
                    if (owner.buttonStates[buttonIndex]) return true;
                    owner.buttonStates[0] = true;
                    owner.buttonStates[buttonIndex] = true;
                    owner.service.sendMouseKeyEvent(deviceId, owner.buttonCodes[buttonIndex], true);
                }
            }
            return true;
        }
        return false;
    }
}
