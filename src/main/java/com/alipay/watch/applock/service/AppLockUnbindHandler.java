/*
 * Action step that fetches the PasswordView service by its class name and calls hideLoading on it.
 * In AppLockServiceImpl that reports unlock success to every callback and clears the stored
 * password; when the service is missing, the step only logs.
 */
package com.alipay.watch.applock.service;

import com.alipay.watch.applock.PasswordView;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.event.MicroContext;
import com.alipay.watch.f.l.service.MicroServiceManager;
import com.alipay.watch.launch.action.ActionStep;

public class AppLockUnbindHandler implements ActionStep {
    @Override
    public void execute(MicroContext microContext) {
        PasswordView passwordView = (PasswordView) MicroServiceManager.getInstance().getService(PasswordView.class.getName());
        if (passwordView != null) {
            WatchLogger.debugForModule("AppLockUnbindHandler", "to clear is data");
            passwordView.hideLoading();
            return;
        }
        WatchLogger.debugForModule("AppLockUnbindHandler", "service is null");
    }
}
