/*
 * When run, asks CodepayActivity to post a refresh through postRefreshIfActive.
 */
package com.alipay.watch.ui;

class CodepayStartRunnable implements Runnable {
    final CodepayActivity activity;

    CodepayStartRunnable(CodepayActivity codepayActivity) {
        this.activity = codepayActivity;
    }

    public void run() {
        this.activity.postRefreshIfActive();
    }
}
