/*
 * Coordinates vertical scrolling between an outer RecyclerView and the list of the current inner
 * page, deciding per gesture step which one moves. It accepts every nested scroll and asks its
 * RankLayoutListener on each pre-scroll whether pinned mode holds. It then scrolls the chosen list
 * itself and reports the whole delta as consumed. Flings in pinned mode that come from another
 * view are replayed on the inner list. Any Throwable inside these callbacks is swallowed and the
 * default value returned.
 */
package com.alipay.watch.forest.ui.rank;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.NestedScrollingParent;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.log.WatchLogger;

/**
 * 嵌套排行榜的容器
 * 处理手势滚动事件分发
 */
public class NestedRankLayout extends FrameLayout implements NestedScrollingParent {

    /**
     * Supplies both lists and the pinned state; null until setListener.
     */
    private RankLayoutListener listener;

    public NestedRankLayout(Context context) {
        super(context);
    }

    public NestedRankLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedRankLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        // Accepts nested scrolls from any child on any axis.
        return true;
    }

    @Override
    public int getNestedScrollAxes() {
        int value = 0;
        try {
            // A Throwable from the framework call leaves 0, meaning no axes.
            value = super.getNestedScrollAxes();
        } catch (Throwable th) {
        }
        return value;
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        boolean value = false;
        try {
            value = super.onNestedFling(target, velocityX, velocityY, consumed);
        } catch (Throwable th) {
        }
        return value;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        boolean value = false;
        try {
            if (listener == null) {
                WatchLogger.errorWithTag("NestedRankLayout", "onNestedPreFling listener empty...");
                return super.onNestedPreFling(target, velocityX, velocityY);
            }
            // Read fresh for each fling, because pinned mode changes as the outer list moves.
            boolean pinnedMode = listener.isPinnedMode();
            RecyclerView child = listener.getPinnedRecyclerView();
            WatchLogger.infoForModule("NestedRankLayout",  "onNestedPreFling velocityY: "
                    + velocityY + ", isPinnedMode: " + pinnedMode + ", child empty: " + (child == null));
            // A fling from another view while pinned is replayed on the inner list and its result
            // returned; a fling from the inner list itself takes the default path so it is not
            // sent back to the same list.
            if (pinnedMode && child != null && target != child) {
                value = child.fling((int) velocityX, (int) velocityY);
            } else {
                value = super.onNestedPreFling(target, velocityX, velocityY);
            }
        } catch (Throwable th) {
        }
        return value;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        try {
            if (listener == null) {
                WatchLogger.errorWithTag("NestedRankLayout", "onNestedPreScroll listener empty...");
                // Returning without touching consumed leaves the whole delta to the scrolling
                // child.
                return;
            }
            boolean pinnedMode = listener.isPinnedMode();
            RecyclerView parent = listener.getOuterRecyclerView();
            RecyclerView child = listener.getPinnedRecyclerView();
            WatchLogger.infoForModule("NestedRankLayout", "onNestedPreScroll dy: "
                    + dy + ", isPinnedMode: " + pinnedMode + ", child empty: "
                    + (child == null) + ", parent empty: " + (parent == null));
            // Scrolling up the content while pinned goes fully to the inner list, marked consumed;
            // otherwise the outer list scrolls and the movement is marked consumed, so it is not applied twice.
            if (dy > 0) {
                if (pinnedMode && child != null) {
                    child.scrollBy(0, dy);
                    consumed[1] = dy;
                } else if (parent != null) {
                    parent.scrollBy(0, dy);
                    consumed[1] = dy;
                }
            }
            // Scrolling down, the inner list moves only while it can still move toward its top;
            // then the outer list takes the delta and brings the header back. Example: dy = -30
            // with the inner list at its top makes canScrollVertically(-30) false, so the outer
            // list scrolls 30 pixels instead.
            if (dy < 0) {
                if (pinnedMode && child != null && child.canScrollVertically(dy)) {
                    child.scrollBy(0, dy);
                    consumed[1] = dy;
                } else if (parent != null) {
                    parent.scrollBy(0, dy);
                    consumed[1] = dy;
                }
            }
        } catch (Throwable th) {}
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        try {
            super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        } catch (Throwable th) {}
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        try {
            super.onNestedScrollAccepted(child, target, axes);
        } catch (Throwable th) {}
    }

    @Override
    public void onStopNestedScroll(View target) {
        try {
            super.onStopNestedScroll(target);
        } catch (Throwable th) {}
    }

    public void setListener(RankLayoutListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the host that owns both lists; queried on every pre-scroll and pre-fling step
     * while set.
     */
    public interface RankLayoutListener {
        RecyclerView getOuterRecyclerView();
        RecyclerView getPinnedRecyclerView();
        boolean isPinnedMode();
    }

}
