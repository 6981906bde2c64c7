/*
 * Queries account info remotely for PersonalCenterPresenter, stores it, sets accountLoaded and
 * calls updateView. A successful result with child info is also saved in the background. A failed
 * or null result is stored only if no account was loaded yet, and a thrown error just marks the
 * account as loaded.
 */
package com.alipay.watch.personalcenter.presenter;

import com.alipay.payinnovation.core.model.profile.ProfileQueryAccountInfoResult;
import com.alipay.watch.account.remote.AccountRemoteManager;
import com.alipay.watch.sdk.task.AbsTask;
import com.alipay.watch.sdk.task.TaskExecutor;

class LoadProfileTask extends AbsTask<ProfileQueryAccountInfoResult> {
    final PersonalCenterPresenter presenter;

    LoadProfileTask(PersonalCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(ProfileQueryAccountInfoResult result) {
        if (result == null || !result.success) {
            // Keeping an already loaded local account stops a usable cached profile from being
            // replaced by an error result.
            if (!this.presenter.accountLoaded.get()) {
                this.presenter.accountInfo = result;
                this.presenter.accountLoaded.set(true);
                this.presenter.updateView();
            }
            return;
        }
        this.presenter.accountInfo = result;
        this.presenter.accountLoaded.set(true);
        if (result.childInfo != null) {
            TaskExecutor.runInBackground(new SaveProfileRunnable(this, result));
        }
        this.presenter.updateView();
    }

    @Override
    protected void onError(Throwable ex, boolean isOnCallback) {
        this.presenter.accountLoaded.set(true);
        this.presenter.updateView();
    }

    @Override
    protected ProfileQueryAccountInfoResult doBackground() throws Throwable {
        return AccountRemoteManager.getInstance().queryAccountInfo();
    }
}
