/*
 * Scrolls the gadget detail ScrollView so the button's bottom edge lines up with a screen-height
 * viewport.
 */
package com.alipay.watch.game.mission;

import android.graphics.Rect;
import android.widget.Button;
import android.widget.ScrollView;

import com.alipay.watch.common.utils.ScreenAdapter;

class ScrollToButtonRunnable implements Runnable {
    final GadgetDetailTask owner;
    final Button button;
    final Rect bounds;

    ScrollToButtonRunnable(GadgetDetailTask own, Button btn, Rect rt) {
        this.owner = own;
        this.button = btn;
        this.bounds = rt;
    }

    @Override
    public void run() {
        // Uses the button's full bounds in the scroll view's content coordinates.
        ScrollView view = (ScrollView) owner.owner.gadgetDetail;
        // The reused Rect starts as the button's own bounds, which the next call converts into the
        // scroll view's content coordinates.
        bounds.set(0, 0, button.getWidth(), button.getHeight());
        view.offsetDescendantRectToMyCoords(button, bounds);
        // If the button's bottom is at 900 and the screen height is 454, the scroll target is 446.
        view.smoothScrollTo(0, bounds.bottom - ScreenAdapter.getScreenHeight());
    }
}
