/*
 * Shows the NFC payment success screen. When both the realAmount and totalAmount extras are
 * present, it also shows the amount paid and any discount, and the confirm button's listener
 * closes the screen.
 */
package com.alipay.watch.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.ui.logupload.LogUploadController;
import com.eg.android.AlipayGphone.x.R;

import java.math.BigDecimal;

public class NFCPaySuccessActivity extends DialogMicroActivity<LogUploadController> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.nfc_pay_success_layout);
        logExp(LogConfigProvider.joinKey("NfcPaySuccess", "Main",getIntent().getStringExtra("tradeNo")));
        findViewById(R.id.success_confirm).setOnClickListener(new PaySuccessCloseListener(this));
        String realPayAmount = getIntent().getStringExtra("realAmount");
        String totalAmount = getIntent().getStringExtra("totalAmount");

        // If either amount is missing, both the amount row and the discount row are hidden.
        if (TextUtils.isEmpty(realPayAmount) || TextUtils.isEmpty(totalAmount)) {
            findViewById(R.id.success_money).setVisibility(View.GONE);
            findViewById(R.id.success_money_reduce_container).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.success_money_amount)).setText(realPayAmount);
            // Both extras must be numeric strings, since the BigDecimal constructor throws
            // NumberFormatException on anything else.
            BigDecimal totalAmountBd = new BigDecimal(totalAmount);
            BigDecimal payAmountBd = new BigDecimal(realPayAmount);
            // No discount row appears when the total is at or below the paid amount, for example
            // total 10.00 and paid 10.00.
            if (totalAmountBd.doubleValue() <= payAmountBd.doubleValue()) {
                findViewById(R.id.success_money_reduce_container).setVisibility(View.GONE);
            } else {
                // The difference is rounded to cents through doubles. Total 10.00 and paid 8.55
                // gives about 1.45, which times 100 rounds to 145 and divided by 100 prints as
                // 1.45 after the tip text. A whole difference such as 10 minus 9 prints as 1.0.
                String reduce = getString(R.string.nfc_success_money_reduce_amount) +
                        ((double) (Math.round((totalAmountBd.doubleValue() - payAmountBd.doubleValue()) * 100))) / 100;
                ((TextView) findViewById(R.id.success_money_reduce_amount)).setText(reduce);
                RelativeLayout.LayoutParams params =
                        (RelativeLayout.LayoutParams) (findViewById(R.id.success_confirm).getLayoutParams());
                // LayoutParams margins are raw pixels: the confirm button gets a 32 px bottom
                // margin, and the amount row is shifted up 10 px.
                params.bottomMargin = 32;
                findViewById(R.id.success_confirm).setLayoutParams(params);
                params = (RelativeLayout.LayoutParams) (findViewById(R.id.success_money).getLayoutParams());
                params.topMargin = -10;
                findViewById(R.id.success_money).setLayoutParams(params);
            }
            ((TextView) findViewById(R.id.success_money_amount)).setText(realPayAmount);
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
