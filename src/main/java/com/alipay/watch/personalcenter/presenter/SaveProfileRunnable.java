/*
 * Runnable that LoadProfileTask hands to TaskExecutor.runInBackground to store a successful
 * account result that has child info, through PersonalCenterManager.updateChildUserInfo.
 */
package com.alipay.watch.personalcenter.presenter;

import com.alipay.payinnovation.core.model.profile.ProfileQueryAccountInfoResult;
import com.alipay.watch.account.PersonalCenterManager;

class SaveProfileRunnable implements Runnable {
    final ProfileQueryAccountInfoResult accountInfo;
    final LoadProfileTask task;

    SaveProfileRunnable(LoadProfileTask loadProfileTask, ProfileQueryAccountInfoResult profileQueryAccountInfoResult) {
        this.task = loadProfileTask;
        this.accountInfo = profileQueryAccountInfoResult;
    }

    @Override
    public void run() {
        try {
            // Exceptions are printed and dropped; a failed save does not change the presenter's
            // accountInfo or the view.
            PersonalCenterManager.getInstance().updateChildUserInfo(this.accountInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
