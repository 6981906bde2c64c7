/*
 * Click handler for the tree tab in the certificate list header.
 */
package com.alipay.watch.forest.ui.project;

import android.view.View;

class CertTreeClickListener implements View.OnClickListener {
    final ForestCertListActivity activity;
    final ForestCertListActivity.FilterHeaderHolder tabHolder;

    CertTreeClickListener(ForestCertListActivity.FilterHeaderHolder filterHolder, ForestCertListActivity certListActivity) {
        this.tabHolder = filterHolder;
        this.activity = certListActivity;
    }

    @Override
    public void onClick(View view) {
        // This works like the reserve handler but uses "TREE": the value is stored first, then
        // handed to the footer with false and highlighted in the header.
        this.tabHolder.selectedTab = "TREE";
        this.activity.footerHolder.selectTab(this.tabHolder.selectedTab, false);
        this.tabHolder.highlightTab(this.tabHolder.selectedTab);
    }
}
