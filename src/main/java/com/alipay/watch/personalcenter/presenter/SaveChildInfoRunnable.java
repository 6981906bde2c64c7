/*
 * Runnable that LoadChildInfoTask hands to TaskExecutor.runInBackground to store a successful
 * account query result through PersonalCenterManager.updateChildUserInfo.
 */
package com.alipay.watch.personalcenter.presenter;

import com.alipay.payinnovation.core.model.profile.ProfileQueryAccountInfoResult;
import com.alipay.watch.account.PersonalCenterManager;

class SaveChildInfoRunnable implements Runnable {
    final ProfileQueryAccountInfoResult accountInfo;
    final LoadChildInfoTask task;

    SaveChildInfoRunnable(LoadChildInfoTask loadChildInfoTask, ProfileQueryAccountInfoResult profileQueryAccountInfoResult) {
        this.task = loadChildInfoTask;
        this.accountInfo = profileQueryAccountInfoResult;
    }

    @Override
    public void run() {
        try {
            // Any exception is printed and swallowed, so a failed save leaves the child info
            // already shown unaffected.
            PersonalCenterManager.getInstance().updateChildUserInfo(this.accountInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
