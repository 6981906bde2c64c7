package com.alipay.watch.personalcenter.presenter;

import com.alipay.payinnovation.core.model.profile.ProfileQueryAccountChildInfo;
import com.alipay.payinnovation.core.model.profile.ProfileQueryAccountInfoResult;
import com.alipay.watch.account.remote.AccountRemoteManager;
import com.alipay.watch.account.view.ChildInfoView;
import com.alipay.watch.sdk.task.AbsTask;
import com.alipay.watch.sdk.task.TaskExecutor;

class LoadChildInfoTask extends AbsTask<ProfileQueryAccountInfoResult> {
    final PersonalInfoPresenter presenter;

    LoadChildInfoTask(PersonalInfoPresenter personalInfoPresenter) {
        this.presenter = personalInfoPresenter;
    }

    @Override
    protected void onSuccess(ProfileQueryAccountInfoResult profileQueryAccountInfoResult) {
        ProfileQueryAccountChildInfo profileQueryAccountChildInfo;
        // Only a successful result with child info updates the view. Anything else leaves the info
        // shown from onCreate in place.
        if (profileQueryAccountInfoResult != null && profileQueryAccountInfoResult.success && (profileQueryAccountChildInfo = profileQueryAccountInfoResult.childInfo) != null) {
            TaskExecutor.runInBackground(new SaveChildInfoRunnable(this, profileQueryAccountInfoResult));
            ((ChildInfoView) this.presenter.view).showChildInfo(profileQueryAccountChildInfo);
        }
    }

    @Override
    protected void onError(Throwable th, boolean z) {
    }

    @Override
    protected ProfileQueryAccountInfoResult doBackground() throws Throwable {
        return AccountRemoteManager.getInstance().queryAccountInfo();
    }
}
