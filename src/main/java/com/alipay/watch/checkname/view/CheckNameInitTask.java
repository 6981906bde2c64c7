/*
 * Loads the name-selection setup in the background and, in the result callbacks, either sizes the
 * presenter's name slots and shows the list, or shows a parent QR binding screen, or shows an
 * error. onFinished calls onPause2, pairing with the onResume2 the presenter calls before it
 * executes the task.
 */
package com.alipay.watch.checkname.view;

import com.alipay.payinnovation.core.model.password.CheckNameInitResult;
import com.alipay.watch.checkname.model.CheckNameRepository;
import com.alipay.watch.sdk.task.AbsTask;

import util.text.StringUtils;

import java.util.ArrayList;

/**
 * @ClassName CheckNameInitTask
 */
class CheckNameInitTask extends AbsTask<CheckNameInitResult> {

    final CheckNamePresenter presenter;

    CheckNameInitTask(CheckNamePresenter checkNamePresenter) {
        super();
        this.presenter = checkNamePresenter;
    }

    @Override
    protected CheckNameInitResult doBackground() throws Throwable {
        return CheckNameRepository.getInstance().checkNameInit();
    }

    @Override
    protected void onSuccess(CheckNameInitResult result) {

        if (result != null && result.success) {
            // A positive length and a non-empty nameList are both required; otherwise the success
            // result is shown as an error using memo, or an empty string.
            if (result.length > 0 && result.nameList.size() > 0) { // 在成功状态下，必须先将赋值为可设置的状态
                // Fills result.length placeholder "init" strings so that findApp can set each slot
                // by index; for example, length 3 gives [init, init, init] and a nameCount of 3.
                presenter.names = new ArrayList<String>(result.length);
                for (int k = 0; k < result.length; k++) {
                    presenter.names.add("init");
                }
                presenter.nameCount = result.length;
                ((CheckNameView) presenter.view).showNameList(result.length, result.nameList, presenter.names);
            } else {
                String msg = !StringUtils.isEmpty(result.memo) ? result.memo : "";
                ((CheckNameView) presenter.view).showError(msg);
            }
        } else {
            // The QR screen is shown only when nameQrCode is non-empty and errorCode is one of the
            // two listed codes; any other failure, including a null result, falls through to
            // showError.
            if (result != null && !StringUtils.isEmpty(result.nameQrCode) &&
                ("2331".equals(result.errorCode) || "5035".equals(result.errorCode))) {
                ((CheckNameView) presenter.view).showParentBinding(result.nameQrCode, result.parentMobile);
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
