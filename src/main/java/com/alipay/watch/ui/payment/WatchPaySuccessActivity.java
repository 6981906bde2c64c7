/*
 * Shows a payment-success page from JSON in the "sdkBizData" extra, with the paid amount and a
 * guide text, and a done button.
 */
package com.alipay.watch.ui.payment;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.watch.binding.RoundWatchUtil;
import com.alipay.watch.ui.BindingBaseActivity;
import com.eg.android.AlipayGphone.x.R;

import org.json.JSONObject;

public class WatchPaySuccessActivity extends BindingBaseActivity
{
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(RoundWatchUtil.resolveLayout(this, R.layout.activity_pay_success));
        // Set before parsing, so the caller sees success even if this page closes at once.
        this.setResult(RESULT_OK);
        try {
            // The JSON needs both realAmount and guideDetail. Bad or missing data throws and the
            // page closes, with RESULT_OK already set. {"realAmount":"12.00"} plus a guideDetail
            // shows "¥ 12.00".
            final JSONObject jsonObject = new JSONObject(this.getIntent().getStringExtra("sdkBizData"));
            ((TextView)this.findViewById(R.id.tv_pay_amount)).setText("\u00a5 " + jsonObject.getString("realAmount"));
            ((TextView)this.findViewById(R.id.tv_pay_tips)).setText(jsonObject.getString("guideDetail"));
            ((Button)this.findViewById(R.id.btn_done)).setOnClickListener(new WatchPaySuccessCloseListener(this));
            this.logExp("payresult", "succeed");
        }
        catch (Throwable t) {
            this.finish();
        }
    }
}
