/*
 * Click handler that closes the common error-tips activity by finishing it, without setting any
 * result.
 */
package com.alipay.watch.ui;

import android.view.View;

/**
 * 阻断异常退出
 */
class CloseErrorTipsListener implements View.OnClickListener {
    CloseErrorTipsListener(CommonErrorTipsActivity activity) {
        this.activity = activity;
    }

    final CommonErrorTipsActivity activity;

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
