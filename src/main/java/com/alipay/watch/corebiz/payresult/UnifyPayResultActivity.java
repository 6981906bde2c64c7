/*
 * Dialog-style activity for the unified payment result page. createView sets the layout and caches
 * the result container, and initPresenter binds a PayResultPresenter to this activity. Once that
 * presenter gets the launch intent, it calls showResult.
 */
package com.alipay.watch.corebiz.payresult;

import android.view.View;
import android.widget.TextView;

import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.ui.auto.AutoPxLayout;
import com.alipay.watch.corebiz.payresult.presenter.PayResultPresenter;
import com.alipay.watch.corebiz.payresult.presenter.PayResultView;
import com.alipay.watch.resid.LayoutIds;
import com.alipay.watch.resid.ViewIds;

/**
* @Description:
统一支付结果页Activity
*/
public class UnifyPayResultActivity extends
	DialogMicroActivity<PayResultPresenter> implements
	PayResultView<PayResultPresenter> {

    private AutoPxLayout resultLayout;

    @Override
    public void showResult(String title, String memo, String confirm) {
	// resultLayout is only assigned in createView, so showResult must come after it, and the three
	// texts are looked up inside that container.
	resultLayout.setVisibility(View.VISIBLE);
	TextView titleView = (TextView) resultLayout
		.findViewById(ViewIds.tv_title);
	TextView memoView = (TextView) resultLayout
		.findViewById(ViewIds.tv_memo);
	TextView confirmView = (TextView) resultLayout
		.findViewById(ViewIds.tv_confirm);

	titleView.setText(title);
	memoView.setText(memo);
	confirmView.setText(confirm);

	// Tapping the confirm text closes this page.
	confirmView.setOnClickListener(new ActivityFinishListener(this));

    }

    @Override
    protected void createView() {
	setContentView(LayoutIds.activity_unify_pay_result_layout);
	resultLayout = (AutoPxLayout) findViewById(ViewIds.apl_single_btn_result);
    }

    @Override
    protected PayResultPresenter initPresenter() {
	return new PayResultPresenter(this);
    }

}
