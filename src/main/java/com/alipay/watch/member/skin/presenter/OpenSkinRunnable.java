/*
 * Main-thread task posted by SkinActionListener.onSuccess that shows the listener's skin as owned,
 * then calls view.onPause2.
 */
package com.alipay.watch.member.skin.presenter;

/**
 * 打开皮肤的线程操作
 */
class OpenSkinRunnable implements Runnable {
    final SkinActionListener handler;

    OpenSkinRunnable(SkinActionListener actionListener) {
        this.handler = actionListener;
    }

    @Override
    public void run() {
        handler.presenter.view.showOwned(handler.skinModel);
        handler.presenter.view.onPause2();
    }
}
