/*
 * A TextView that limits the accessibility events it emits. Checked sends go through an optional
 * filter that can suppress them by event type. Unchecked sends bypass that filter, and the view
 * drops every one of them except accessibility focus changes.
 */
package com.alipay.watch.applock.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

public class SecureTextView extends TextView {
   private SecureTextView.AccessibilityEventFilter listener = null;

   public SecureTextView(Context context) {
      super(context);
   }

   public SecureTextView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public SecureTextView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   /**
    * Adds no behaviour; population is left to TextView.
    */
   @Override
   public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
      return super.dispatchPopulateAccessibilityEvent(event);
   }

   @Override
   public void sendAccessibilityEvent(int eventType) {
      // With no filter set, every checked event is sent.
      boolean shouldSend = true;
      SecureTextView.AccessibilityEventFilter filter = this.listener;
      if(filter != null) {
         // XOR with true negates the filter's answer, so an event is sent only when
         // shouldSuppressEvent returns false.
         shouldSend = true ^ filter.shouldSuppressEvent(this, eventType);
      }

      if(shouldSend) {
         super.sendAccessibilityEvent(eventType);
      }

   }

   @Override
   public void sendAccessibilityEventUnchecked(AccessibilityEvent event) {
      int eventType = event.getEventType();
      // only accessibility focus events pass; all others are dropped
      if(eventType != AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED && eventType != AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
         return;
      }

      super.sendAccessibilityEventUnchecked(event);
   }

   /**
    * Passing null removes the filter and restores sending every checked event.
    */
   public void setSendAccessiBilityEventListener(SecureTextView.AccessibilityEventFilter listener) {
      this.listener = listener;
   }

   /**
    * Returning true blocks the given event type for that view.
    */
   interface AccessibilityEventFilter {
      boolean shouldSuppressEvent(SecureTextView view, int eventType);
   }
}
