/*
 * Entry points for loading account info. loadAccountInfo starts the cache-first task, which may in
 * turn call the package-private loadAccountInfoFromServer for a refresh. LoadResult carries the
 * info and refresh flag from the background step to the result step, and AccountInfoCallback
 * receives start, result and error notifications.
 */
package com.alipay.watch.account.loader;

import com.alipay.payinnovation.core.model.profile.ProfileQueryAccountInfoResult;
import com.alipay.watch.sdk.task.TaskExecutor;

public class AccountInfoManager {


    public static void loadAccountInfo(AccountInfoCallback callback) {

        TaskExecutor.execute(new AccountInfoCacheTask(callback));
    }


    static void loadAccountInfoFromServer(AccountInfoCallback callback) {
        TaskExecutor.execute(new AccountInfoFetchTask(callback));
    }

    static class LoadResult {
        // true when the info came from the local cache and should be refreshed from the server
        boolean needRefresh;
        /**
         * Null when nothing was stored and the fallback server query gave no usable result.
         */
        ProfileQueryAccountInfoResult info;
    }

    public static interface AccountInfoCallback {
        public void onLoadStart();

        public void onAccountInfoLoaded(ProfileQueryAccountInfoResult profileQueryAccountInfoResult);

        public void onError(Throwable t);

    }
}
