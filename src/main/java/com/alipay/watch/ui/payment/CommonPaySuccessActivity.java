/*
 * Shows the payment success screen. onCreate logs an exposure under CodePay or ScanPay, chosen by
 * the "source" extra, and sets RESULT_OK. It then shows the paid amount from "realAmount" and,
 * when "totalAmount" is larger, the reduction between the two. After that it starts
 * QueryPointCertTask for the "tradeNumber" extra. An exception outside the amount formatting
 * finishes the screen instead.
 */
package com.alipay.watch.ui.payment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.binding.RoundWatchUtil;
import com.alipay.watch.sdk.task.TaskExecutor;
import com.alipay.watch.ui.BindingBaseActivity;
import com.eg.android.AlipayGphone.x.R;

import java.math.BigDecimal;

public class CommonPaySuccessActivity extends BindingBaseActivity{
	private void queryTradeResult(String tradeNo){
		// A null or empty trade number starts no task, so an intent without "tradeNumber" just
		// skips the query.
		if(TextUtils.isEmpty(tradeNo)){
			return;
		}
		TaskExecutor.execute(new QueryPointCertTask(this, tradeNo));
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String source = getIntent().getStringExtra("source");
        if (TextUtils.isEmpty(source)) {
            // Replacing null with "" keeps the "source=" log field from reading "null".
            source = "";
        }
        if ("CodePay".equals(source)) {
            logExp(LogConfigProvider.joinKey("CodePay",
                    "PayResult",
                    "Success"),
                    "source=" + source);
        } else {
            logExp(LogConfigProvider.joinKey("ScanPay",
                    "PayResult",
                    "Success"),
                    "source=" + source);
        }
        setContentView(RoundWatchUtil.resolveLayout(this, R.layout.common_pay_success_layout));
        // The result is set before the try block, so the caller still gets RESULT_OK even when the
        // catch below finishes the activity.
        setResult(RESULT_OK);
        String tradeNo = "";
        try {
        	String newAmount = getIntent().getStringExtra("realAmount");
			String oldAmount = getIntent().getStringExtra("totalAmount");
			tradeNo = getIntent().getStringExtra("tradeNumber");
			logExp("payresult", "succeed");
			findViewById(R.id.success_confirm).setOnClickListener(new CommonPaySuccessCloseListener(this));
			// If either amount is missing, both amount rows are hidden and the method returns
			// early, but only after starting the trade query.
			if(TextUtils.isEmpty(newAmount) || TextUtils.isEmpty(oldAmount)){
				findViewById(R.id.success_money).setVisibility(View.GONE);
				findViewById(R.id.success_money_reduce_container).setVisibility(View.GONE);
				queryTradeResult(tradeNo);
				return;
			}else{
				try {
					((TextView)findViewById(R.id.success_money_amount)).setText(newAmount);
					BigDecimal oldDecimal = new BigDecimal(oldAmount);
					BigDecimal newDecimal = new BigDecimal(newAmount);
					// The values are compared as doubles. For example, total "10.00" and paid
					// "8.50" give 1.5, which rounds to 150 cents and back to 1.5, shown as "1.5".
					// Rounding to whole cents removes floating-point residue from the subtraction.
					if (oldDecimal.doubleValue() > newDecimal.doubleValue()) {
                        double reduce = oldDecimal.doubleValue() - newDecimal.doubleValue();
						long reduceMoney = Math.round(reduce * 100); // 减的钱，单位为分
						double reduceMoneyYuan = ((double) reduceMoney) / 100;
						String reduceStr = String.format(getString(R.string.success_money_reduce_amount), reduceMoneyYuan+"");
						((TextView)findViewById(R.id.success_money_reduce_amount)).setText(reduceStr);
					} else {
						findViewById(R.id.success_money_reduce_container).setVisibility(View.GONE);
					}
					((TextView)findViewById(R.id.success_money_amount)).setText(newAmount);
				} catch (Throwable e) {
					// A non-numeric amount lands here. Only the reduction row is hidden; the paid
					// amount text set before parsing stays on screen.
					e.printStackTrace();
					findViewById(R.id.success_money_reduce_container).setVisibility(View.GONE);
				}
			}
			
			queryTradeResult(tradeNo);
        } catch (Throwable tt) {
            // Any other failure, such as a missing view, closes the screen rather than showing it
            // half built.
            finish();
        }
    }
}
