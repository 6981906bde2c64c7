/*
 * Amount display that either shows the amount with its unit or hides it behind asterisks, built
 * from an inflated child layout.
 */
package com.alipay.watch.luckymoney.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.watch.common.ui.auto.AutoPxScale;
import com.alipay.watch.common.ui.auto.AutoPxView;
import com.alipay.watch.resources.IdResources;
import com.alipay.watch.resources.LayoutResources;

public class PrivacyTextview extends AutoPxView {
    private TextView amountView;
    private TextView unitView;

    public PrivacyTextview(Context context) {
        this(context, null, 0);
    }

    public PrivacyTextview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrivacyTextview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Inflating with this view as root attaches the layout as its children, so the two lookups
     * search that content.
     */
    private void initViews(Context context) {
        View contentView = LayoutInflater.from(context).inflate(LayoutResources.privacy_textview_layout, this);
        amountView = (TextView) contentView.findViewById(IdResources.lm_tv_show_amount);
        unitView = (TextView) contentView.findViewById(IdResources.lm_tv_show_unit);
    }

    /**
     * When showing, call this before setText: the true branch sets the text to an empty string and
     * overwrites any amount set earlier. Masked mode uses 60 sp asterisks with a scaled top margin
     * of 10 and hides the unit; shown mode uses 48 sp with no margin.
     */
    public void setShowAmount(boolean showAmount) {
        amountView.setText(showAmount ? "" : "****");
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) amountView.getLayoutParams();
        if (showAmount) {
            amountView.setTextSize(48.0F);
            unitView.setVisibility(View.VISIBLE);
            params.topMargin = AutoPxScale.scale(0);
        } else {
            amountView.setTextSize(60.0F);
            params.topMargin = AutoPxScale.scale(10);
            unitView.setVisibility(View.GONE);
        }

    }

    public void setText(String amount) {
        amountView.setText(amount);
    }
}
