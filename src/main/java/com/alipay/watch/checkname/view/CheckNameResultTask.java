/*
 * Submits the selected names in the background and routes the check result to the view. On a
 * passed check it starts BindingSaveTask and shows success; on failure it shows a QR screen, a
 * warning or an error, depending on resultCode. onFinished calls onPause2.
 */
package com.alipay.watch.checkname.view;

import com.alipay.payinnovation.core.model.password.CheckNameResultPB;
import com.alipay.watch.checkname.model.CheckNameRepository;
import com.alipay.watch.sdk.task.AbsTask;
import com.alipay.watch.sdk.task.TaskExecutor;

import util.text.StringUtils;

/**
 * @ClassName CheckNameResultTask
 */
class CheckNameResultTask extends AbsTask<CheckNameResultPB> {

    final CheckNamePresenter presenter;

    CheckNameResultTask(CheckNamePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    protected CheckNameResultPB doBackground() throws Throwable {
        // Joins the slots with no separator, so [ab, cd] becomes "abcd"; slots that findApp never
        // set still hold "init" and are joined as that text.
        String inputString = StringUtils.join("", presenter.names);
        return CheckNameRepository.getInstance().checkName(inputString);
    }

    @Override
    protected void onSuccess(CheckNameResultPB result) {
        if (result != null && result.success) {
            if (result.checkResult) {
                // The binding is saved on a separate runnable, and showBindSuccess is called
                // without waiting for it to finish.
                Runnable syncTask = new BindingSaveTask(this, result);
                TaskExecutor.executeRunnable(syncTask);
                ((CheckNameView) presenter.view).showBindSuccess();
            } else {
                ((CheckNameView) presenter.view).showError("");
            }
        } else {
            // Unlike CheckNameInitTask, this checks resultCode rather than errorCode; a null
            // result skips the first two branches and shows an empty error.
            if (result != null && !StringUtils.isEmpty(result.nameQrCode) && "5032".equals(result.resultCode)) {
                ((CheckNameView) presenter.view).showQrBinding(result.nameQrCode, result.parentMobile);
            } else if (result != null && "5038".equals(result.resultCode)) {
                ((CheckNameView) presenter.view).showWarning(!StringUtils.isEmpty(result.memo) ? result.memo
                    : "零花钱失效了，请联系家长");
            } else {
                String msg = (result != null && !StringUtils.isEmpty(result.memo)) ? result.memo : "";
                ((CheckNameView) presenter.view).showError(msg);
            }
        }
    }

    @Override
    protected void onError(Throwable ex, boolean isCanceled) {
        ((CheckNameView) presenter.view).showError("");
    }

    @Override
    protected void onFinished() {
        ((CheckNameView) presenter.view).onPause2();
    }
}
