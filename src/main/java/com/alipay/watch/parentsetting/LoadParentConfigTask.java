/*
 * Loads the parent configuration in a background task and passes it to the presenter's view.
 * doBackground fetches it through the shared ParentConfigRepository. onSuccess forwards the
 * response only when it is non-null, marked successful and lists at least one app authorization.
 * onFinished calls the view's onPause2.
 */
package com.alipay.watch.parentsetting;

import com.alipay.payinnovation.core.model.pocketmoney.PocketMoneyParentConfigRes;
import com.alipay.watch.sdk.task.AbsTask;

class LoadParentConfigTask extends AbsTask<PocketMoneyParentConfigRes> {

    final ParentSettingPresenter presenter;

    LoadParentConfigTask(ParentSettingPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(PocketMoneyParentConfigRes response) {
        if (response == null || response.success == false) {
            return;
        }
        if (response.appAuthInfos != null && !response.appAuthInfos.isEmpty()) {
            presenter.view.showParentConfig(response);
        }
    }

    /**
     * Errors are swallowed, so the view is never told that a load failed.
     */
    @Override
    protected void onError(Throwable error, boolean unknownError) {
    }

    @Override
    protected void onFinished() {
        super.onFinished();
        presenter.view.onPause2();
    }

    @Override
    protected PocketMoneyParentConfigRes doBackground() throws Throwable {
        ParentConfigRepository repository = ParentConfigRepository.getInstance();
        PocketMoneyParentConfigRes res = repository.fetchParentConfig();
        return res;
    }
}
