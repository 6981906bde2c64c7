/*
 * Click handler for OpenGuidePage's single confirm button, used when the config is not cancelable.
 * It calls listener.onConfirm if one is set and ignores any throwable.
 */
package com.alipay.watch.common.ui.guide;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final OpenGuidePage page;

    ConfirmClickListener(OpenGuidePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        try {
            if (page.listener != null) {
                page.listener.onConfirm();
            }
        } catch (Throwable ignore) {
        }
    }
}
