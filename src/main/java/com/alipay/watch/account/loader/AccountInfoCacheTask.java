/*
 * Loads account info off the main thread. It uses the locally stored copy when one exists and
 * makes one server query only when nothing is stored. doBackground packs the info and a refresh
 * flag into a LoadResult. onSuccess passes the info to the callback and, when the flag is set,
 * starts a server fetch through AccountInfoManager with the same callback. A remote result fetched
 * here is written back to local storage before doBackground returns.
 */
package com.alipay.watch.account.loader;

import com.alipay.payinnovation.core.model.profile.ProfileQueryAccountInfoResult;
import com.alipay.watch.account.PersonalCenterManager;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.account.remote.AccountRemoteManager;
import com.alipay.watch.sdk.task.AbsTask;

final class AccountInfoCacheTask extends AbsTask<AccountInfoManager.LoadResult> {
        final AccountInfoManager.AccountInfoCallback callback;

        AccountInfoCacheTask(AccountInfoManager.AccountInfoCallback callback) {
            this.callback = callback;
        }

        @Override
        protected void onSuccess(AccountInfoManager.LoadResult loadResult) {
            // info can be null. If nothing is stored locally and the fallback query fails, the
            // callback receives null, needRefresh stays true, and a fetch task is still started.
            if (callback != null) {
                callback.onAccountInfoLoaded(loadResult.info);
            }
            if (loadResult.needRefresh) {
                AccountInfoManager.loadAccountInfoFromServer(callback);
            }

        }

        @Override
        protected void onError(Throwable checkable, boolean isCancel) {
            if (callback != null) {
                callback.onError(checkable);
            }
        }


        @Override
        protected void onFinished() {
            super.onFinished();
            if (callback != null) {
                callback.onLoadStart();
            }
        }

        @Override
        protected AccountInfoManager.LoadResult doBackground() throws Throwable {
            AccountInfoManager.LoadResult result = new AccountInfoManager.LoadResult();
            ProfileQueryAccountInfoResult profileQueryAccountInfoResult = PersonalCenterManager.getInstance().getLocalUserInfo();
            // Refresh is assumed by default and is cleared only when the fallback query returns a
            // successful result with childInfo. A stored copy therefore always triggers a server
            // refresh in onSuccess.
            result.needRefresh = true;
            result.info = profileQueryAccountInfoResult;
            if (profileQueryAccountInfoResult == null) {
                profileQueryAccountInfoResult = AccountRemoteManager.getInstance().queryAccountInfo();
                if (profileQueryAccountInfoResult != null && profileQueryAccountInfoResult.success && profileQueryAccountInfoResult.childInfo != null) {
                    result.info = profileQueryAccountInfoResult;
                    result.needRefresh = false;
                    // A failure to store the result is logged and swallowed, so the fetched info
                    // is still returned to onSuccess.
                    try {
                        PersonalCenterManager.getInstance().updateChildUserInfo(profileQueryAccountInfoResult);
                    } catch (Throwable throwable) {
                        WatchLogger.errorWithTagAndThrowable("AccountInfoManager", "loadAccountInfo", throwable);
                    }
                }
            }
            return result;
        }
    }
