/*
 * Click handler for the right-hand confirm button in OpenGuidePage's cancelable layout. It calls
 * listener.onConfirm when a listener is set and ignores anything the callback throws.
 */
package com.alipay.watch.common.ui.guide;

import android.view.View;

class RightConfirmClickListener implements View.OnClickListener {
    final OpenGuidePage page;

    RightConfirmClickListener(OpenGuidePage page) {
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
