/*
 * Click handler for the cancel button on OpenGuidePage's cancelable layout. It forwards to the
 * page's listener.onCancel when a listener is set and swallows anything the callback throws.
 */
package com.alipay.watch.common.ui.guide;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final OpenGuidePage page;

    CancelClickListener(OpenGuidePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        try {
            // The listener is read at click time, so a listener stored by a later show call is the
            // one notified.
            if (page.listener != null) {
                page.listener.onCancel();
            }
        } catch (Throwable ignore) {
        }
    }
}
