/*
 * Click handler for tiles without a certificate that only shows a toast with the
 * forest_project_pin_toast drawable through the list activity.
 */
package com.alipay.watch.forest.ui.project.adapter;

import android.view.View;

import com.alipay.watch.forest.resid.DrawableIds;

class NoCertClickListener implements View.OnClickListener {

    final CertListAdapter adapter;

    NoCertClickListener(CertListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.showToast("还未获得证书", DrawableIds.forest_project_pin_toast, -1);
    }
}
