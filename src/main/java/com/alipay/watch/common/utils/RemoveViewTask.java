/*
 * A Runnable that detaches a given child from its parent view group when run, swallowing any error
 * the removal throws.
 */
package com.alipay.watch.common.utils;

import android.view.View;
import android.view.ViewGroup;

final class RemoveViewTask implements Runnable {
    final View child;
    final ViewGroup parent;

    RemoveViewTask(ViewGroup parent, View child) {
        this.parent = parent;
        this.child = child;
    }

    @Override
    public void run() {
        try {
            this.parent.removeView(this.child);
        } catch (Throwable th) {
        }
    }
}
