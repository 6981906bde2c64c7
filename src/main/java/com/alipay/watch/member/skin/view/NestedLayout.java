/*
 * Coordinates vertical nested scrolling between an outer RecyclerView and an inner one, both
 * supplied through a ScrollListener that also reports whether the layout is in pinned mode. Every
 * nested scroll is accepted. Each pre-scroll delta then goes to the child list when pinned, or
 * else to the parent list, and is marked consumed. While pinned, flings from other views are
 * redirected to the child. Without a listener, pre-scrolls are ignored and pre-flings fall back to
 * FrameLayout.
 */
package com.alipay.watch.member.skin.view;

import androidx.core.view.NestedScrollingParent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.log.WatchLogger;

public class NestedLayout extends FrameLayout implements NestedScrollingParent {

    /**
     * Source of the pinned flag and both lists; it is queried afresh on every pre-scroll and
     * pre-fling, so a change takes effect on the next event.
     */
    private ScrollListener listener;

    public NestedLayout(Context context) {
        super(context);
    }

    public NestedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getNestedScrollAxes() {
        try {
            return super.getNestedScrollAxes();
        } catch (Throwable throwable) {
            // If the framework call throws, the layout reports that no nested axis is active.
            return 0;
        }
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        try {
            return super.onNestedFling(target, velocityX, velocityY, consumed);
        } catch (Throwable throwable) {
            return false;
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        try {
            if (listener == null) {
                WatchLogger.errorWithTag("NestedRankLayout", "onNestedPreFling listener empty...");
                return super.onNestedPreFling(target, velocityX, velocityY);
            }
            boolean pinnedMode = listener.isPinnedMode();
            RecyclerView child = listener.getChildRecycler();

            WatchLogger.infoForModule("NestedRankLayout", "onNestedPreFling velocityY: " + velocityY
                    + ", isPinnedMode: " + pinnedMode + ", child empty: " + (child == null));

            // 悬浮模式下，子列表处理fling
            if (pinnedMode && child != null && target != child) {
                // A target other than the child, such as the parent list, hands its velocity to
                // the child. The cast truncates, so 1500.7f becomes 1500. The returned flag tells
                // the target whether the fling was taken.
                return child.fling((int) velocityX, (int) velocityY);
            } else {
                return super.onNestedPreFling(target, velocityX, velocityY);
            }
        } catch (Throwable throwable) {
            return false;
        }
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        try {
            if (listener == null) {
                WatchLogger.errorWithTag("NestedRankLayout", "onNestedPreScroll listener empty...");
                return;
            }
            boolean pinnedMode = listener.isPinnedMode();
            RecyclerView parent = listener.getParentRecycler();
            RecyclerView child = listener.getChildRecycler();

            WatchLogger.infoForModule("NestedRankLayout", "onNestedPreScroll dy: " + dy
                    + ", isPinnedMode: " + pinnedMode + ", child empty: " + (child == null)
                    + ", parent empty: " + (parent == null));

            // 向上滑动：悬浮模式下滑子列表并消费事件，否则滑parent
            if (dy > 0) {
                // While pinned, an upward delta goes entirely to the child; dy 30 scrolls the
                // child by 30 and reports all 30 consumed, so the target does not also move.
                if (pinnedMode && child != null) {
                    child.scrollBy(0, dy);
                    consumed[1] = dy;
                } else if (parent != null) {
                    // The parent scroll is marked consumed, so the scrolling view does not also
                    // scroll by the same dy.
                    parent.scrollBy(0, dy);
                    consumed[1] = dy;
                }
            }

            // 向下滑动：悬浮模式下子列表还能滑则先滑子列表，否则滑parent
            if (dy < 0) {
                // With a negative dy, canScrollVertically asks whether the child can still move
                // toward its top; once it cannot, the parent receives the delta.
                if (pinnedMode && child != null && child.canScrollVertically(dy)) {
                    child.scrollBy(0, dy);
                    consumed[1] = dy;
                } else if (parent != null) {
                    parent.scrollBy(0, dy);
                    consumed[1] = dy;
                }
            }
        } catch (Throwable throwable) {

        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        try {
            super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        } catch (Throwable throwable) {

        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Accepts every nested scroll regardless of axes, so pre-scroll and pre-fling callbacks
        // reach this layout from any scrolling descendant.
        return true;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int nestedScrollAxes) {
        try {
            super.onNestedScrollAccepted(child, target, nestedScrollAxes);
        } catch (Throwable throwable) {

        }
    }

    @Override
    public void onStopNestedScroll(View target) {
        try {
            super.onStopNestedScroll(target);
        } catch (Throwable throwable) {

        }
    }

    /**
     * Passing null returns the pre-scroll and pre-fling handlers to their fallback paths.
     */
    public void setListener(ScrollListener listener) {
        this.listener = listener;
    }

    public interface ScrollListener {
        boolean isPinnedMode();

        RecyclerView getParentRecycler();

        RecyclerView getChildRecycler();
    }
}
