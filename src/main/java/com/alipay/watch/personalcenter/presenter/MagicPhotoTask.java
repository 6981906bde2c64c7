package com.alipay.watch.personalcenter.presenter;

import com.alipay.payinnovation.core.model.profile.QueryMagicPhotoResult;
import com.alipay.watch.account.remote.AccountRemoteManager;
import com.alipay.watch.sdk.task.AbsTask;

import android.text.TextUtils;

/**
 * Asks the gateway for a magic head; its path becomes the image to upload and is shown, a failure
 * shows the retry tip.
 */
class MagicPhotoTask extends AbsTask<QueryMagicPhotoResult> {
    final MagicPhotoPresenter presenter;

    MagicPhotoTask(MagicPhotoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected QueryMagicPhotoResult doBackground() throws Throwable {
        return AccountRemoteManager.getInstance().queryMagicPhoto();
    }

    @Override
    protected void onSuccess(QueryMagicPhotoResult result) {
        if (result == null || !result.success || TextUtils.isEmpty(result.photoPath)) {
            presenter.view.showLoginTip("");
            return;
        }
        presenter.imagePath = result.photoPath;
        presenter.view.showQrCode(result.photoPath);
    }

    @Override
    protected void onError(Throwable ex, boolean isCallbackError) {
        presenter.view.showLoginTip("");
    }
}
