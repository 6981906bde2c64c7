/*
 * Queries account info from the server in the background. When the response is successful and
 * carries childInfo, it hands the response to the callback and then submits an AccountInfoSaveTask
 * to store it locally. Any other response, and any error, reaches neither the callback nor
 * storage.
 */
package com.alipay.watch.account.loader;

import com.alipay.payinnovation.core.model.profile.ProfileQueryAccountInfoResult;
import com.alipay.watch.account.remote.AccountRemoteManager;
import com.alipay.watch.sdk.task.AbsTask;
import com.alipay.watch.sdk.task.TaskExecutor;

final class AccountInfoFetchTask extends AbsTask<ProfileQueryAccountInfoResult> {
        final AccountInfoManager.AccountInfoCallback callback;

        AccountInfoFetchTask(AccountInfoManager.AccountInfoCallback callback) {
            this.callback = callback;
        }

        @Override
        protected void onSuccess(ProfileQueryAccountInfoResult t) {
            if (t != null && t.success && t.childInfo != null) {
                if (callback != null) {
                    callback.onAccountInfoLoaded(t);
                }
                // Saving runs as a separately submitted task after the callback, so the callback
                // sees the data before it is persisted.
                TaskExecutor.submit(new AccountInfoSaveTask(this, t));
            }
        }

        @Override
        protected void onError(Throwable checkable, boolean isCancel) {

        }


        @Override
        protected ProfileQueryAccountInfoResult doBackground() throws Throwable {
            return AccountRemoteManager.getInstance().queryAccountInfo();
        }
    }
