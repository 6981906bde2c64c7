/*
 * Shows an NFC payment failure or unsupported-device screen whose tip text and button listener
 * depend on the "action" extra.
 */
package com.alipay.watch.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.ui.logupload.LogUploadController;
import com.eg.android.AlipayGphone.x.R;

public class NFCPayErrorActivity extends DialogMicroActivity<LogUploadController>{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nfc_pay_failed_layout);
        logExp(LogConfigProvider.joinKey("NfcPayError", "Main"));
        TextView tipsView = findViewById(R.id.tips);
        Button button = findViewById(R.id.confirm);
        // There are three cases. "pay" shows the failed tip with a close listener, and "noSupport"
        // shows the unsupported tip with a back listener. Any other value, including null and the
        // "scan" sent by the scan screen, keeps the layout's default tip and relabels the button
        // for retry.
        String action = getIntent().getStringExtra("action");
        if(TextUtils.equals(action, "pay")) {
            tipsView.setText(R.string.nfc_pay_failed_tips);
            button.setOnClickListener(new NFCPayErrorCloseListener(this));
        } else if(TextUtils.equals(action, "noSupport")) {
            tipsView.setText(R.string.nfc_pay_nosupport_tips);
            button.setOnClickListener(new NFCPayErrorBackListener(this));
        } else{
            button.setText(R.string.nfc_pay_retry);
            button.setOnClickListener(new NFCPayErrorClickListener(this));
        }
    }

    @Override
    protected void createView() {

    }

    @Override
    protected LogUploadController initPresenter() {
        return new LogUploadController(this);
    }
}
