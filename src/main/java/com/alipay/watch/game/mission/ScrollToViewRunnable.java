package com.alipay.watch.game.mission;

import android.graphics.Rect;
import android.view.View;

import com.alipay.watch.common.utils.ScreenAdapter;

class ScrollToViewRunnable implements Runnable {
    final BagRefreshRunnable owner;
    final View view;
    final Rect bounds;

    ScrollToViewRunnable(BagRefreshRunnable owner, View view, Rect bounds) {
        this.owner = owner;
        this.view = view;
        this.bounds = bounds;
    }

    @Override
    public void run() {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int viewBottom = location[1] + view.getHeight();
        // Scrolls so the view's bottom lines up with the screen bottom, e.g. bottom 900 on an 800
        // px screen scrolls down by 100 from the current offset.
        owner.fragment.rootScroll.smoothScrollTo(0, owner.fragment.rootScroll.getScrollY()
                + viewBottom - ScreenAdapter.getScreenHeight());
    }
}
