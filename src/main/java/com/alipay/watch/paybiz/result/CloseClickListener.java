/*
 * Click handler that closes the pay success screen; showConfirmButton attaches it to the confirm
 * button.
 */
package com.alipay.watch.paybiz.result;

import android.view.View;

class CloseClickListener implements View.OnClickListener{

    final UnifyPaySuccessActivity activity;

    CloseClickListener(UnifyPaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
