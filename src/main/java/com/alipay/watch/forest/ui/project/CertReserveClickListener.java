/*
 * Click handler for the reserve tab in the certificate list header.
 */
package com.alipay.watch.forest.ui.project;

import android.view.View;

class CertReserveClickListener implements View.OnClickListener {
    final ForestCertListActivity activity;
    final ForestCertListActivity.FilterHeaderHolder tabHolder;

    CertReserveClickListener(ForestCertListActivity.FilterHeaderHolder filterHolder, ForestCertListActivity certListActivity) {
        this.tabHolder = filterHolder;
        this.activity = certListActivity;
    }

    @Override
    public void onClick(View view) {
        // selectedTab is written first so the footer call, which passes false, and the header
        // highlight both read the same "RESERVE" value.
        this.tabHolder.selectedTab = "RESERVE";
        this.activity.footerHolder.selectTab(this.tabHolder.selectedTab, false);
        this.tabHolder.highlightTab(this.tabHolder.selectedTab);
    }
}
