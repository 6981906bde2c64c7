/*
 * Lazily created singleton that owns two RPC service proxies and starts the password reset tasks
 * on TaskExecutor. Each public method wraps its arguments and listener in a task that calls a
 * proxy in the background and reports back through the listener. The method itself returns at
 * once, without waiting for the result.
 */
package com.alipay.watch.password.reset;

import com.alipay.payinnovation.biz.rpc.mobilegw.password.PasswordResetFacade;
import com.alipay.payinnovation.biz.rpc.mobilegw.watch.MobilegwWatchService;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.ParentRemindMsgRes;
import com.alipay.payinnovation.core.model.password.PasswordResetRes;
import com.alipay.payinnovation.core.model.password.PasswordResetResultRes;
import com.alipay.watch.common.rpc.RpcServiceFactory;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.TaskExecutor;

public class PasswordResetClient {

    private static PasswordResetClient instance = null;
    /**
     * Package-visible so the task classes in this package can call the proxies directly; each
     * proxy comes from its own factory.
     */
    final PasswordResetFacade passwordResetFacade = new RpcServiceFactory().createService(PasswordResetFacade.class);
    final MobilegwWatchService watchService = new RpcServiceFactory().createService(MobilegwWatchService.class);
    /**
     * The lock is taken only while instance is still null, so later calls return the existing
     * object without locking.
     */
    public static PasswordResetClient getInstance() {
        if (instance == null) {
            synchronized (PasswordResetClient.class) {
                if (instance == null) {
                    instance = new PasswordResetClient();
                }
            }
        }
        return instance;
    }

    @SuppressWarnings("unused")
    public void sendParentRemind(String pushAuthCode, Callback.Listener<ParentRemindMsgRes> listener) {
        TaskExecutor.execute(new ParentRemindTask(this, pushAuthCode, listener));
    }

    @SuppressWarnings("unused")
    public void resetPassword(Callback.Listener<PasswordResetRes> listener) {
        TaskExecutor.execute(new PasswordResetTask(this, listener));
    }

    @SuppressWarnings("unused")
    public void resetPasswordResult(String resetToken, Callback.Listener<PasswordResetResultRes> listener) {
        TaskExecutor.execute(new PasswordResetResultTask(this, resetToken, listener));
    }
}
