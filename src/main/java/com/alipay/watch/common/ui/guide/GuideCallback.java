/*
 * Completion callback for GuidePage; directly is true only when a step button click ended the
 * guide.
 */
package com.alipay.watch.common.ui.guide;

public interface GuideCallback {

    void onFinished(boolean directly);
}
