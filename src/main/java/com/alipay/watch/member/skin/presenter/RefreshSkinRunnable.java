/*
 * Main-thread task posted by SkinActionListener.onFailure that shows the purchase state for the
 * listener's skin, then calls view.onPause2.
 */
package com.alipay.watch.member.skin.presenter;

/**
 * 刷新皮肤的线程操作
 */
class RefreshSkinRunnable implements Runnable {
    final SkinActionListener handler;

    RefreshSkinRunnable(SkinActionListener actionListener) {
        this.handler = actionListener;
    }

    @Override
    public void run() {
        handler.presenter.view.showPurchase(handler.skinModel);
        handler.presenter.view.onPause2();
    }
}
