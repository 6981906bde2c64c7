/*
 * Shows an error page after a scanned code cannot be paid, with an optional memo from the intent.
 * In "single" mode only an acknowledge button remains, which closes the page. In any other mode,
 * the user can go to the owner-pay flow or back to scanning. Every exposure and click is logged
 * with bizType, sent as "" when absent.
 */
package com.alipay.watch.ui.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.binding.WatchConfig;
import com.alipay.watch.ui.BindingBaseActivity;
import com.eg.android.AlipayGphone.x.R;

public class ScanPayCodeRuteErrorActivity extends BindingBaseActivity
{
    public String bizType;
    
    /**
     * Needs the layout already set, so onCreate calls it after setContentView.
     */
    private void initView() {
        final String memo = this.getIntent().getStringExtra("memo");
        final String mode = this.getIntent().getStringExtra("mode");
        if (!TextUtils.isEmpty(memo)) {
            ((TextView)this.findViewById(R.id.code_route_error_tips)).setText(memo);
        }
        // Single mode hides the message, owner-pay and back buttons and shows only the acknowledge
        // button.
        if ("single".equals(mode)) {
            this.findViewById(R.id.tv_message).setVisibility(View.GONE);
            this.findViewById(R.id.coderute_error_button).setVisibility(View.VISIBLE);
            this.findViewById(R.id.btn_goto_ownerpay).setVisibility(View.GONE);
            this.findViewById(com.huawei.alipay.R.id.btn_back).setVisibility(View.GONE);
            this.findViewById(R.id.coderute_error_button).setOnClickListener(view -> {
                this.logEvent(LogConfigProvider.joinKey("ScanPay", "ScanErrorPage", "KnownButton", "Known"), (this.bizType == null) ? "" : this.bizType);
                this.finish();
            });
        }
        else {
            this.findViewById(R.id.coderute_error_button).setVisibility(View.GONE);
            this.findViewById(R.id.btn_goto_ownerpay).setOnClickListener(view -> {
                this.logEvent(LogConfigProvider.joinKey("ScanPay", "ScanErrorPage", "GoOwnerPayButton", "GoOwnerPay"), (this.bizType == null) ? "" : this.bizType);
                // The config flag picks the owner-pay guide or the money-input page, both tagged
                // with sourceFrom "scanPayFail". The flag is cleared after either choice.
                if (WatchConfig.getInstance().isFlagSet(this.getString(R.string.owner_pay_item_label))) {
                    final Intent intent = new Intent(this, OwnerPayCodeGuideActivity.class);
                    intent.putExtra("sourceFrom", "scanPayFail");
                    this.startActivity(intent);
                }
                else {
                    final Intent intent = new Intent(this, MoneyInputActivity.class);
                    intent.putExtra("sourceFrom", "scanPayFail");
                    this.startActivity(intent);
                }
                WatchConfig.getInstance().clearCacheFlag(this.getString(R.string.owner_pay_item_label));
                this.finish();
            });
            this.findViewById(com.huawei.alipay.R.id.btn_back).setOnClickListener(view -> {
                this.logEvent(LogConfigProvider.joinKey("ScanPay", "ScanErrorPage", "BackToScanButton", "BackToScan"), (this.bizType == null) ? "" : this.bizType);
                // Back starts the app id "30000003" through startApp and closes this page.
                this.startApp("30000003", null);
                this.finish();
            });
        }
    }
    
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Read before the exposure log below so the log carries it.
        this.bizType = this.getIntent().getStringExtra("bizType");
        this.logExp(LogConfigProvider.joinKey("ScanPay", "ScanErrorPage"), (this.bizType == null) ? "" : this.bizType);
        this.setContentView(R.layout.scanpay_coderote_error_layout);
        this.initView();
    }
}
