/*
 * Shows the result of a step donation. createView binds the count, amount and confirm views, the
 * presenter passes the figures to showDonateResult, and the confirm button closes the screen.
 * onClose later relabels that same button and sends its taps to TrackClickListener instead.
 */
package com.alipay.watch.pubwelfare.stepsdonate.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.exposure.Finishable;
import com.alipay.watch.greenaction.res.LayoutIds;
import com.alipay.watch.greenaction.res.ViewIds;
import com.alipay.watch.pubwelfare.stepsdonate.presenter.StepsDonateResultPresenter;
import com.alipay.watch.pubwelfare.stepsdonate.presenter.StepsDonateResultView;
import com.alipay.watch.greenaction.util.HighlightTextUtil;

public class StepsDonateResultActivity extends DialogMicroActivity<StepsDonateResultPresenter> implements StepsDonateResultView, Finishable {


    private TextView countText;
    private TextView amountText;

    private TextView confirmButton;

    @Override
    protected StepsDonateResultPresenter initPresenter() {
        return new StepsDonateResultPresenter(this);
    }

    @Override
    protected void createView() {
        setContentView(LayoutIds.activity_steps_donate_result);
        countText = (TextView) findViewById(ViewIds.tv_steps_donate_count);
        amountText = (TextView) findViewById(ViewIds.tv_steps_donate_amount);

        confirmButton = (TextView) findViewById(ViewIds.tv_confirm);
        confirmButton.setOnClickListener(new FinishClickListener(this));
    }

    @Override
    public void showDonateResult(String count, String amount) {
        // With a count such as "8000" the line reads "兑换了8000步" with the number highlighted;
        // without one, a generic success text is set and the visibility is left unchanged.
        if (!TextUtils.isEmpty(count)) {
            countText.setVisibility(View.VISIBLE);
            countText.setText(HighlightTextUtil.highlight("兑换了" + count + "步", count, Color.WHITE, 0xffff5514));
        } else {
            countText.setText("兑换成功");
        }

        // A null or empty amount hides the amount line entirely.
        if (!TextUtils.isEmpty(amount)) {
            amountText.setVisibility(View.VISIBLE);
            amountText.setText(HighlightTextUtil.highlight("支付宝代你捐出" + amount + "元", amount, Color.WHITE, 0xffff5514));
        } else {
            amountText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClose() {
        // Looks up the confirm button again by id and replaces FinishClickListener, so after this
        // a tap no longer closes the screen.
        TextView view = (TextView) findViewById(ViewIds.tv_confirm);
        view.setText("还想捐步");
        view.setOnClickListener(new TrackClickListener(this));
    }

}
