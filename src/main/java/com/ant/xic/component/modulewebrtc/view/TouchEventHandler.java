/*
 * Sends finger touches on a view to ModuleWebRtcService as one message per event: the masked
 * action plus '#'-joined x, y and pointer-id strings from TouchEventMessage.Builder. The listener
 * is placed in a TouchDispatcher, leaves TOOL_TYPE_MOUSE events to other listeners, and remembers
 * the pointer ids of the last event so an up or cancel can be reported for each finger. Sending
 * runs on the disk IO executor, off the thread that delivers touches.
 */
package com.ant.xic.component.modulewebrtc.view;

import static com.ant.xic.library.libcommon.util.ObjectUtil.isNotNull;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.ant.xic.component.modulewebrtc.ModuleWebrtcAppLike;
import com.ant.xic.component.modulewebrtc.event.TouchEventMessage;
import com.ant.xic.library.libcommon.AppExecutors;
import com.ant.xic.library.libcommon.Logger;
import com.ant.xic.library.librouter.modulewebrtc.ModuleWebRtcService;

public class TouchEventHandler {
    /**
     * Number of pointers in the last event that was neither up nor cancel, capped at 10 to fit
     * pointerIds.
     */
    private int pointerCount = 0;
    private final int[] pointerIds = new int[10];
    private TouchEventMessage.Builder messageBuilder;
    private final View view;
    private final ModuleWebRtcService service;
    private TouchDispatcher dispatcher;

    public TouchEventHandler(View view, TouchDispatcher dispatcher) {
        this.view = view;
        this.service = ModuleWebrtcAppLike.sModuleWebRtcService;
        this.dispatcher = dispatcher;
    }

    /**
     * The strings are captured by the task, so reusing the builder after this call does not change
     * what is sent.
     */
    private void sendTouchEvent(int action, String x, String y, String ids) {
        AppExecutors.Instance.diskIO().execute(() -> {
            if (isNotNull(service)) service.sendTouchEvent(action, x, y, ids);
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private final View.OnTouchListener touchListener = (view, event) -> {
        // 如果是鼠标产生的事件，就不要dispatch
        if (event.getToolType(event.getActionIndex()) == MotionEvent.TOOL_TYPE_MOUSE) {
            return false;
        }
        Logger.info(">>>>" + view + " " + event);
        int action = event.getActionMasked();

        // 确定有多少根手指触及屏幕
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            pointerCount = event.getPointerCount();
            // Pointers beyond the tenth are dropped.
            if (pointerCount > 10) pointerCount = 10; // max touch points
            for (int i = 0; i < pointerCount; i++) {
                pointerIds[i] = event.getPointerId(i);
            }
        } // 如果是 ActionUp 则pointerIds不变，用来处理0向量
        // Created on the first event and reused for every later one.
        if (messageBuilder == null) messageBuilder = TouchEventMessage.newBuilder();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Example: after a single finger with id 0, ACTION_UP sends x "0", y "0" and ids "0",
            // with the ids taken from the previous event.
            for (int i = 0; i < pointerCount; i++) {
                messageBuilder.appendX(String.valueOf(0));
                messageBuilder.appendY(String.valueOf(0));
                messageBuilder.appendId(String.valueOf(pointerIds[i]));
            }
        } else {
            if (action == MotionEvent.ACTION_MOVE) {
                // Example: two fingers with ids 0 and 1 at normalized (100, 200) and (300, 400)
                // give x "100.0#300.0", y "200.0#400.0" and ids "0#1".
                for (int i = 0; i < pointerCount; i++) {
                    PointF po = dispatcher.toNormalizedPoint(event, view, i);
                    messageBuilder.appendX(String.valueOf(po.x));
                    messageBuilder.appendY(String.valueOf(po.y));
                    messageBuilder.appendId(String.valueOf(event.getPointerId(i)));
                }
            } else { // 其他动作：只发送当前动作的手指
                // Covers down, pointer-down and pointer-up with one entry for the changing finger;
                // its id tells the peer which finger it was, since the masked action carries no
                // index.
                int id = event.getActionIndex(); // 目前动作的手指的索引
                int event_index = event.getPointerId(id); // 目前动作的手指的id
                PointF po = dispatcher.toNormalizedPoint(event, view, id);
                messageBuilder.appendX(String.valueOf(po.x));
                messageBuilder.appendY(String.valueOf(po.y));
                messageBuilder.appendId(String.valueOf(event_index));
            }
        }
        messageBuilder.setAction(action);
        TouchEventMessage touchEventMessage = messageBuilder.build();
        // The getters are read at once because the next build overwrites the shared message.
        sendTouchEvent(touchEventMessage.getAction(), touchEventMessage.getXValues(),
                touchEventMessage.getYValues(), touchEventMessage.getIds());
        // Needed because build trimmed the builder's strings in place.
        messageBuilder.reset();
        return true;
    };

    public void attach() {
        // Events reach this listener only when every listener added to the dispatcher before it
        // returns false.
        dispatcher.addListener(touchListener);
        view.setOnTouchListener(dispatcher);
    }
}
