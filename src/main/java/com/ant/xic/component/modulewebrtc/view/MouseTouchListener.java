/*
 * Handles touch-stream events of tool type 3 for MouseController. Only ACTION_MOVE is sent, as a
 * normalized mouse move from pointer 0, and every other action of that tool type is consumed
 * without sending anything, so listeners added later to the dispatcher never receive those events.
 * Other tool types return false.
 */
package com.ant.xic.component.modulewebrtc.view;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.ant.xic.library.libcommon.Logger;

class MouseTouchListener implements View.OnTouchListener {

    final MouseController owner;

    MouseTouchListener(MouseController owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getToolType(0) == 3) {
            Logger.error(event.toString());
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                PointF p = owner.dispatcher.toNormalizedPoint(event, view, 0);
                owner.service.sendMouseMoveEvent(event.getDeviceId(), p.x, p.y);
            }

            return true;
        }
        return false;
    }
}
