/*
 * Dialog activity that shows a claimed red packet prize. The PrizePresenter built in initPresenter
 * drives it: showPrize fills the amount, threshold and expiration and wires both buttons, and
 * showShare hides the share button. Both callbacks use the TextViews looked up in createView, so
 * createView must run first. Click handling goes to ConfirmClickListener and ShareClickListener,
 * which call back into this activity's presenter.
 */
package com.alipay.watch.paybiz.kabao;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.paybiz.kabao.presenter.PrizePresenter;
import com.alipay.watch.paybiz.kabao.presenter.PrizeView;
import com.alipay.watch.r.DrawableRes;
import com.alipay.watch.r.IdRes;
import com.alipay.watch.r.LayoutRes;

public class RedPacketClaimSuccessActivity extends DialogMicroActivity<PrizePresenter> implements PrizeView<PrizePresenter> {
    private TextView amountText;
    private TextView thresholdText;
    private TextView expirationText;
    private TextView shareButton;
    private TextView confirmButton;

    @Override
    protected PrizePresenter initPresenter() {
        return new PrizePresenter(this);
    }

    @Override
    protected void createView() {
        setContentView(LayoutRes.activity_red_packet_claim_success);
        amountText = findViewById(IdRes.tv_amount);
        thresholdText = findViewById(IdRes.tv_threshold);
        expirationText = findViewById(IdRes.tv_expiration);
        shareButton = findViewById(IdRes.tv_share);
        confirmButton = findViewById(IdRes.tv_confirm);
    }

    @Override
    public void showPrize(String amount, String threshold, String expiration) {
        amountText.setText(amount);

        // A null or empty threshold hides its row rather than showing blank text. Both branches
        // set visibility, so a second call never keeps a stale state.
        if(TextUtils.isEmpty(threshold)) {
            thresholdText.setVisibility(View.GONE);
        }
        else {
            thresholdText.setVisibility(View.VISIBLE);
            thresholdText.setText(threshold);
        }

        if(TextUtils.isEmpty(expiration)) {
            expirationText.setVisibility(View.GONE);
        }
        else {
            expirationText.setVisibility(View.VISIBLE);
            expirationText.setText(expiration);
        }

        // Listeners are attached here and not in createView, so the buttons do nothing until a
        // prize has been shown.
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
    }

    @Override
    public void showShare() {
        shareButton.setVisibility(View.GONE);
        // The cast assumes the confirm button's parent is a RelativeLayout; any other parent makes
        // it throw ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) confirmButton.getLayoutParams();
        // With the share button gone, the confirm button is stretched to full width and given the
        // single-button background.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        confirmButton.setLayoutParams(params);
        confirmButton.setBackgroundResource(DrawableRes.common_single_btn_bg);
    }
}
