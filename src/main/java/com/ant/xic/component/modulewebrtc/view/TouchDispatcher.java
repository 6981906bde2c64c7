/*
 * Fans one view's touch events out to listeners in the order they were added, stopping at the
 * first listener that consumes the event. It also converts event coordinates into a 0..32767 range
 * whose axes depend on the origin setting.
 */
package com.ant.xic.component.modulewebrtc.view;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedList;
import java.util.List;

public class TouchDispatcher implements View.OnTouchListener {
    private int origin;
    private final List<View.OnTouchListener> listeners;

    public void setOrigin(int origin) {
        this.origin = origin;
    }

    public TouchDispatcher() {
        listeners = new LinkedList<>();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Listeners after the consuming one never see the event.
        for (View.OnTouchListener listener : listeners) {
            if (listener.onTouch(v, event)) {
                return true;
            }
        }
        return false;
    }

    public void addListener(View.OnTouchListener listener) {
        listeners.add(listener);
    }

    public void clearListeners() {
        listeners.clear();
    }

    /**
     * Example with a 1000x500 view and the pointer at (250, 100): origin 0 gives x 8192 and y
     * round(400 * 32767 / 500) = 26214, returned swapped as (26214, 8192); any other origin gives
     * (8192, 6553).
     */
    public PointF toNormalizedPoint(MotionEvent event, View bounds, int pointerIndex) {
        float xd = event.getX(pointerIndex);
        float yd = event.getY(pointerIndex);
        if (origin == 0) {
            int x, y;
            // X 轴翻转之后，屏幕的Y轴被抛到了X轴，屏幕的最顶端触点为 32767（屏幕旋转后的向右边宽度）
            x = Math.round((xd * 32767) / bounds.getWidth());
            // Y 轴向手机的原点正视坐标系方便解析
            y = Math.round(((bounds.getHeight() - yd) * (32767f / bounds.getHeight())));
            // The values are whole numbers stored as floats, so String.valueOf renders them as,
            // for example, "8192.0".
            return new PointF(y, x);
        } else {
            int x, y;
            x = Math.round((xd * 32767) / bounds.getWidth());
            y = Math.round((yd * 32767) / bounds.getHeight());
            return new PointF(x, y);
        }
    }
}
