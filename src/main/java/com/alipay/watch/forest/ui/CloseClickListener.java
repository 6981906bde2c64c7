/*
 * Click handler that closes the home activity by finishing it. It keeps no state beyond the
 * activity reference.
 */
package com.alipay.watch.forest.ui;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final ForestHomeActivity homeActivity;

    CloseClickListener(ForestHomeActivity activity) {
        this.homeActivity = activity;
    }

    @Override
    public void onClick(View v) {
        this.homeActivity.finish();
    }
}
