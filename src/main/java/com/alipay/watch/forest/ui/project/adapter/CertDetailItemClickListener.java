/*
 * Click handler for the footer's show button that passes the detail item before the footer to the
 * adapter's callback.
 */
package com.alipay.watch.forest.ui.project.adapter;

import android.view.View;

import com.alipay.payinnovation.core.model.antforest.AntForestProjectCertDetailInfo;

class CertDetailItemClickListener implements View.OnClickListener {

    final CertDetailAdapter adapter;
    final CertDetailFooterHolder holder;

    CertDetailItemClickListener(CertDetailAdapter adapter, CertDetailFooterHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // the item just above the footer
        int index = holder.getAdapterPosition() - 1;
        // Nothing is reported when there is no callback or when the position gives an index
        // outside items; for example, a detached holder reports position -1, which gives index -2.
        if (adapter.listener != null) {
            if (index >= 0 && index < adapter.items.size()) {
                AntForestProjectCertDetailInfo info = adapter.items.get(index);
                adapter.listener.onCertDetailLoaded(info);
            }
        }
    }
}
