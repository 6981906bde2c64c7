package com.alipay.watch.forest.ui.project.adapter;

import android.view.View;

/**
 * First tap only swaps in the login handler, so starting the login needs a second tap.
 */
class CertFooterClickListener implements View.OnClickListener {

    final CertDetailAdapter adapter;
    final CertDetailFooterHolder holder;

    CertFooterClickListener(CertDetailAdapter adapter, CertDetailFooterHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // only installs the login handler; the next tap starts the login
        holder.loginButton.setOnClickListener(new CertLoginClickListener(this));
    }
}
