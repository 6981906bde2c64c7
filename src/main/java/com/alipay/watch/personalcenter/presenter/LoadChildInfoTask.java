/*
 * Fetches the account info remotely. When the query succeeds with child info, it saves the result
 * in the background and shows the child info on the PersonalInfoPresenter's view. Failures and
 * results without child info leave the view untouched.
 */
package com.alipay.watch.personalcenter.presenter;

import com.alipay.payinnovation.core.model.profile.ProfileQueryAccountChildInfo;
import com.alipay.payinnovation.core.model.profile.ProfileQueryAccountInfoResult;
import com.alipay.watch.account.remote.AccountRemoteManager;
import com.alipay.watch.account.view.ChildInfoView;
import com.alipay.watch.sdk.task.AbsTask;
import com.alipay.watch.sdk.task.TaskExecutor;

class LoadChildInfoTask extends AbsTask<ProfileQueryAccountInfoResult> {
    final PersonalInfoPresenter presenter;

    LoadChildInfoTask(PersonalInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(ProfileQueryAccountInfoResult result) {
        ProfileQueryAccountChildInfo childInfo;
        // The assignment inside the condition runs only after result is non-null and successful,
        // so childInfo is set whenever the block runs.
        if (result != null && result.success && (childInfo = result.childInfo) != null) {
            TaskExecutor.runInBackground(new SaveChildInfoRunnable(this, result));
            this.presenter.view.showChildInfo(childInfo);
        }
    }

    @Override
    protected void onError(Throwable ex, boolean isOnCallback) {
    }

    @Override
    protected ProfileQueryAccountInfoResult doBackground() throws Throwable {
        return AccountRemoteManager.getInstance().queryAccountInfo();
    }
}
