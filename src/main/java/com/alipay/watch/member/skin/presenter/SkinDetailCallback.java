/*
 * Turns a skin detail reply into one view state for SkinDetailPresenter. After a successful reply
 * with a skin, it resets checked to false, calls showApplying, and then picks a single state. A
 * failed reply shows the memo or a default text, onError shows the default text, and onFinished
 * calls onPause2.
 */
package com.alipay.watch.member.skin.presenter;

import com.alipay.payinnovation.core.model.skincenter.SkinDetailRes;
import com.alipay.watch.skincenter.manager.SkinCenterManager;
import com.alipay.watch.sdk.Callback;
import util.text.StringUtils;

class SkinDetailCallback implements Callback.Listener<SkinDetailRes> {
    final String skinId;
    final SkinDetailPresenter presenter;

    SkinDetailCallback(SkinDetailPresenter skinDetailPresenter, String skinId) {
        super();
        this.presenter = skinDetailPresenter;
        this.skinId = skinId;
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        presenter.view.showMessage("\u52a0\u8f7d\u5931\u8d25\n\u8bf7\u7a0d\u540e\u518d\u8bd5");
    }

    @Override
    public void onSuccess(SkinDetailRes res) {

        if (res.success && res.skin != null) {
            presenter.checked = false;
            presenter.view.showApplying(res.skin);
            // expireStatus is tested first, so an expired skin takes this branch whatever its
            // status. The comparisons ignore case, and a null field just fails its test and falls
            // through to the next branch.
            if ("expired".equalsIgnoreCase(res.skin.expireStatus)) {
                presenter.checked = true;
                presenter.view.showInstalled(res.skin);
            } else if ("ARRIVE".equalsIgnoreCase(res.skin.status)) {
                presenter.view.showUpdate(res.skin);
            } else if ("UNREACHES".equalsIgnoreCase(res.skin.status)) {
                presenter.view.showUninstalled(res.skin);
            } else if ("exchanged".equalsIgnoreCase(res.skin.status)) {
                presenter.view.showUpdate(res.skin);
            } else if ("curSkin".equalsIgnoreCase(res.skin.status)) {
                // isSkinValid is given the id passed to the constructor, not the id inside the
                // reply.
                if (SkinCenterManager.getInstance().isSysDefaultSkin(res.skin)) {
                    presenter.view.showDownloading(res.skin);
                } else if (presenter.view.isSkinValid(skinId)) {
                    presenter.view.showDownloadProgress(res.skin);
                } else {
                    presenter.view.showUpdate(res.skin);
                }
            } else {
                presenter.view.showSkinPrice(res.skin);
            }
        } else {
            String msg = StringUtils.isEmpty(res.memo) ? "\u52a0\u8f7d\u5931\u8d25\n\u8bf7\u7a0d\u540e\u518d\u8bd5" : res.memo;
            presenter.view.showMessage(msg);

        }
    }

    @Override
    public void onFinished() {
        presenter.view.onPause2();
    }
}
