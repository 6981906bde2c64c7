/*
 * Closes the detail activity on click; SkinDetailActivity.showMessage attaches it to the error
 * page's confirm button.
 */
package com.alipay.watch.member.skin.ui;

import android.view.View;

class DetailCloseClickListener implements View.OnClickListener {
    final SkinDetailActivity activity;

    DetailCloseClickListener(SkinDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
