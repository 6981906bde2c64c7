/*
 * Holds the state shared by MouseMotionListener and MouseTouchListener: the view, the
 * TouchDispatcher used for coordinate scaling, the ModuleWebRtcService, and the pressed flags with
 * their button codes. attach wires both listeners to the view.
 */
package com.ant.xic.component.modulewebrtc.view;

import static com.ant.xic.library.libcommon.util.ObjectUtil.isNotNull;

import android.annotation.SuppressLint;
import android.view.View;

import com.ant.xic.component.modulewebrtc.ModuleWebrtcAppLike;
import com.ant.xic.library.librouter.modulewebrtc.ModuleWebRtcService;

public class MouseController {
    private final View view;
    final TouchDispatcher dispatcher;

    final ModuleWebRtcService service;
    /**
     * Indexes 1 to 3 each track one button and line up with buttonCodes; index 0 is set on any
     * press and cleared when all buttons are released.
     */
    final boolean[] buttonStates = new boolean[]{false, false, false, false}; // index=0: 代表总
    /**
     * Index 0 holds -1 and is never sent, because the release loop starts at 1.
     */
    final int[] buttonCodes = new int[]{
            -1,
            272,
            274,
            273
    };

    private final View.OnGenericMotionListener genericMotionListener = new MouseMotionListener(this);
    @SuppressLint("ClickableViewAccessibility")
    private final View.OnTouchListener touchListener = new MouseTouchListener(this);

    public MouseController(View view, TouchDispatcher dispatcher) {
        this.view = view;
        this.dispatcher = dispatcher;
        this.service = ModuleWebrtcAppLike.sModuleWebRtcService;
    }

    public void attach() {
        if (isNotNull(view)) {
            dispatcher.addListener(touchListener);
            // The view gets the dispatcher rather than the listener, so any other listener added
            // to the same dispatcher also sees the touch stream, in the order the listeners were
            // added.
            view.setOnTouchListener(dispatcher);
            view.setOnGenericMotionListener(genericMotionListener);
        }
    }
}
