/*
 * Hooks a KeyListener onto one view so that its key events are sent to ModuleWebRtcService.
 */
package com.ant.xic.component.modulewebrtc.view;

import static com.ant.xic.library.libcommon.util.ObjectUtil.isNotNull;

import android.view.View;

import com.ant.xic.component.modulewebrtc.ModuleWebrtcAppLike;
import com.ant.xic.library.librouter.modulewebrtc.ModuleWebRtcService;

public class KeyboardController {
    private final View view;

    final ModuleWebRtcService service;
    private final View.OnKeyListener keyListener = new KeyListener(this);

    public KeyboardController(View view) {
        // Read once here; if the static field is still null at this point, KeyListener declines
        // every key for this controller's whole life.
        this.service = ModuleWebrtcAppLike.sModuleWebRtcService;
        this.view = view;
    }

    public void attach() {
        // setOnKeyListener replaces any key listener the view already had.
        if (isNotNull(view)) view.setOnKeyListener(keyListener);
    }
}
