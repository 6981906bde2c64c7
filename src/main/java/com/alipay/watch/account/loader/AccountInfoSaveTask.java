/*
 * Runnable that writes an account query result into local storage through PersonalCenterManager
 * and logs any Exception instead of letting it escape. AccountInfoFetchTask submits it once a
 * valid result has been delivered to its callback.
 */
package com.alipay.watch.account.loader;

import com.alipay.payinnovation.core.model.profile.ProfileQueryAccountInfoResult;
import com.alipay.watch.account.PersonalCenterManager;
import com.alipay.watch.log.WatchLogger;

class AccountInfoSaveTask implements Runnable {
    final AccountInfoFetchTask owner;
    final ProfileQueryAccountInfoResult result;

    AccountInfoSaveTask(AccountInfoFetchTask accountInfoFetchTask, ProfileQueryAccountInfoResult t) {
        this.owner = accountInfoFetchTask;
        this.result = t;
    }

    @Override
    public void run() {
        try {
            PersonalCenterManager.getInstance().updateChildUserInfo(result);
        } catch (Exception e) {
            WatchLogger.errorWithTagAndThrowable("AccountInfoManager", "loadAccountInfoFromServer", e);
        }
    }
}
