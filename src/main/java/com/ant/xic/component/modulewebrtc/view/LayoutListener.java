/*
 * Waits for the renderer container's first layout that has a positive width, then records the
 * container's edges into the owner's bounds and reports them, together with the target holder,
 * through the owner's callback.
 */
package com.ant.xic.component.modulewebrtc.view;

import static com.ant.xic.library.libcommon.util.ObjectUtil.isNull;
import static com.ant.xic.library.libcommon.util.ObjectUtil.isNotNull;

import android.view.ViewTreeObserver;

class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final VideoRendererContainer owner;
    final VideoRendererContainer.RendererHolder target;

    LayoutListener(VideoRendererContainer owner, VideoRendererContainer.RendererHolder target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onGlobalLayout() {
        // Returning without removal keeps the listener active for later layout passes until a
        // width appears.
        if (isNull(owner.container) || owner.container.getWidth() <= 0) return;
        // Removed before any work so the bounds are recorded only once.
        owner.container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // 方向为 0 时交换横纵坐标
        if (owner.orientation == 0) {
            // Example: left 0, top 100, right 1080, bottom 2000 gives bounds left 100, top 0,
            // right 2000, bottom 1080.
            owner.bounds.set(owner.container.getTop(), owner.container.getLeft(), owner.container.getBottom(), owner.container.getRight());
        } else {
            owner.bounds.set(owner.container.getLeft(), owner.container.getTop(), owner.container.getRight(), owner.container.getBottom());
        }
        if (isNotNull(owner.callback)) {
            // The owner's single Rect is passed directly, so the callback sees the same object
            // that later layouts would refill.
            owner.callback.onRendererLaidOut(target, owner.bounds);
        }
    }
}
