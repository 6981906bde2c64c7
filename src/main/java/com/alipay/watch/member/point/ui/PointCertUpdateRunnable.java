/*
 * When run, hands a cert to the bubble and starts the bubble's floating.
 */
package com.alipay.watch.member.point.ui;

import com.alipay.watch.member.point.model.PointCertShown;

class PointCertUpdateRunnable implements Runnable {
    final PointHomeActivity.PointBubbleView bubble;
    final PointCertShown cert;

    PointCertUpdateRunnable(PointHomeActivity.PointBubbleView bubble, PointCertShown cert) {
        this.bubble = bubble;
        this.cert = cert;
    }

    @Override
    public void run() {
        // The cert is assigned first, so the field already holds it when startFloating runs.
        this.bubble.shown = this.cert;
        this.bubble.startFloating();
    }
}
