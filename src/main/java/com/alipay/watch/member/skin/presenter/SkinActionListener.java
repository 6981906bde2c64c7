/*
 * Receives the download outcome for the skin previewed in selectSkin and routes it to a view
 * update for the presenter. Failure and success post RefreshSkinRunnable or OpenSkinRunnable to
 * the main thread. Those runnables read this object's presenter and skinModel fields.
 */
package com.alipay.watch.member.skin.presenter;

import com.alipay.payinnovation.core.model.skincenter.SkinModel;
import com.alipay.watch.skin.download.SkinDownloadObserver;
import com.alipay.watch.sdk.task.TaskExecutor;

/**
 * skin action listener
 */
class SkinActionListener implements SkinDownloadObserver.SkinDownloadListener {
    final SkinDetailPresenter presenter;
    final SkinModel           skinModel;

    SkinActionListener(SkinDetailPresenter presenter, SkinModel skinModel) {
        this.presenter = presenter;
        this.skinModel = skinModel;
    }

    @Override
    public void onFailure() {
        TaskExecutor.runOnMainThread(new RefreshSkinRunnable(this));
    }

    @Override
    public void onRenamed() {
        // A valid skin goes straight to queryOwnership on the calling thread, and its
        // UseSkinCallback ends with onPause2; otherwise ShowSkinRunnable shows the purchase state
        // on the main thread.
        if (presenter.view.isSkinValid(skinModel.skinId)) {
            presenter.queryOwnership(skinModel);
        } else {
            TaskExecutor.runOnMainThread(new ShowSkinRunnable(this));
        }
    }

    @Override
    public void onSuccess() {
        TaskExecutor.runOnMainThread(new OpenSkinRunnable(this));
    }
}
