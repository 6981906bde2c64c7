/*
 * Main-thread task posted by SkinActionListener.onRenamed when the view reports the skin invalid;
 * it shows the purchase state for the skin, then calls view.onPause2.
 */
package com.alipay.watch.member.skin.presenter;

/**
 * 展示皮肤的线程操作
 */
class ShowSkinRunnable implements Runnable {
    final SkinActionListener handler;

    ShowSkinRunnable(SkinActionListener actionListener) {
        this.handler = actionListener;
    }

    @Override
    public void run() {
        handler.presenter.view.showPurchase(handler.skinModel);
        handler.presenter.view.onPause2();
    }
}
