/*
 * Requests a share-type token through QuizRpcService and shows it as a share QR code, or shows a
 * tip built from the server memo when the token is missing. Unlike the QR token task, it stores
 * nothing on the presenter and starts no polling, and after the outcome onFinished calls
 * view.onPause2.
 */
package com.alipay.watch.quiz;

import com.alipay.payinnovation.core.model.intelligence.IntelligenceGenerateTokenResult;
import com.alipay.watch.sdk.task.AbsTask;

import util.text.StringUtils;

class GenerateShareTokenTask extends AbsTask<IntelligenceGenerateTokenResult> {

    final QuizSharePresenter presenter;

    GenerateShareTokenTask(QuizSharePresenter presenter){
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(IntelligenceGenerateTokenResult tokenGenerateResult) {
        // The token counts as missing on a null result, a false success flag, or an empty token
        // string.
        if (null == tokenGenerateResult || !tokenGenerateResult.success || StringUtils.isEmpty(tokenGenerateResult.token)) {
            // Stays empty when the result is null or carries no memo text.
            String memo = "";
            if (tokenGenerateResult != null && !StringUtils.isEmpty(tokenGenerateResult.memo)) {
                memo = tokenGenerateResult.memo;
            }
            presenter.view.showTip(memo);
        } else {
            presenter.view.showShareQrCode(tokenGenerateResult.token);
        }
    }

    @Override
    protected void onError(Throwable throwable, boolean isOnCallback) {
        presenter.view.showErrorMessage("");
    }

    @Override
    protected void onFinished() {
        presenter.view.onPause2();
    }

    @Override
    protected IntelligenceGenerateTokenResult doBackground() throws Throwable {
        return QuizRpcService.getInstance().generateToken(QuizRpcService.TOKEN_TYPE_SHARE);
    }
}
