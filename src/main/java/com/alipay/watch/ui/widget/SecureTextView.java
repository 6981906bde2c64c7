/*
 * TextView that narrows what it reports to accessibility services: sendAccessibilityEvent drops
 * any event type the optional filter approves, and sendAccessibilityEventUnchecked passes on only
 * accessibility-focus gained and cleared events.
 */
package com.alipay.watch.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

public class SecureTextView extends TextView {
    private AccessibilityEventFilter listener = null;

    public SecureTextView(Context context) {
        super(context);
    }

    public SecureTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SecureTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        // Plain delegation; population is left to TextView.
        boolean handled = super.dispatchPopulateAccessibilityEvent(event);
        return handled;
    }

    @Override
    public void sendAccessibilityEvent(int eventType) {
        // With no filter everything is sent; a filter returning true suppresses the event.
        boolean filter = (this.listener != null) ? (!this.listener.filter(this, eventType)) : true;
        if (filter) {
            super.sendAccessibilityEvent(eventType);
        }
    }

    @Override
    public void sendAccessibilityEventUnchecked(AccessibilityEvent event) {
        int type = event.getEventType();
        if (type != AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED
                && type != AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
            // 只发送无障碍焦点变化事件
            return;
        }

        super.sendAccessibilityEventUnchecked(event);
    }

    public void setSendAccessiBilityEventListener(AccessibilityEventFilter l) {
        this.listener = l;
    }

    /**
     * Return true to keep the given event type from being sent.
     */
    interface AccessibilityEventFilter {
        boolean filter(SecureTextView view, int eventType);
    }

}
