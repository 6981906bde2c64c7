/*
 * Shows the legacy scan-pay result page. The "pay_result" extra picks the succeed, fail or unknown
 * layout, each with a confirm button whose listener gets the source tag. "pay_result" must be
 * present; any other value leaves no layout set.
 */
package com.alipay.watch.ui.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.ui.BindingBaseActivity;
import com.eg.android.AlipayGphone.x.R;

public class ScanPayResultActivity extends BindingBaseActivity
{
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final Intent intent = this.getIntent();
        final String payResult = intent.getStringExtra("pay_result");
        String source = intent.getStringExtra("source");
        // A missing source becomes "", so the logs read "source=".
        if (TextUtils.isEmpty(source)) {
            source = "";
        }
        if (payResult.equals("succeed")) {
            this.logExp(LogConfigProvider.joinKey("ScanPay", "PayResult", "Success"), "source=" + source);
            this.setContentView(R.layout.scan_pay_result_succeed);
            final String amount = intent.getStringExtra("pay_succeed_money_amount");
            // With no amount extra the whole amount row is hidden instead of showing an empty
            // value.
            if (TextUtils.isEmpty(amount)) {
                this.findViewById(R.id.success_money).setVisibility(View.GONE);
            }
            else {
                ((TextView)this.findViewById(R.id.success_money_amount)).setText(amount);
            }
            ((Button)this.findViewById(R.id.success_confirm)).setOnClickListener(new ScanPayResultSuccessListener(this, source));
        }
        else if (payResult.equals("fail")) {
            this.logExp(LogConfigProvider.joinKey("ScanPay", "PayResult", "Fail"), "source=" + source);
            this.setContentView(R.layout.scan_pay_result_fail);
            final String displayMessage = intent.getStringExtra("pay_fail_display_message");
            // The layout's own text stays unless a non-empty message is passed.
            if (!TextUtils.isEmpty(displayMessage)) {
                ((TextView)this.findViewById(R.id.display_message)).setText(displayMessage);
            }
            ((Button)this.findViewById(R.id.fail_confirm)).setOnClickListener(new ScanPayResultFailListener(this, source));
        }
        else if (payResult.equals("unknown")) {
            this.logExp(LogConfigProvider.joinKey("ScanPay", "PayResult", "Unknown"), "source=" + source);
            this.setContentView(R.layout.scan_pay_result_unknown);
            ((Button)this.findViewById(R.id.unknown_confirm)).setOnClickListener(new ScanPayResultUnknownListener(this, source));
        }
    }
}
