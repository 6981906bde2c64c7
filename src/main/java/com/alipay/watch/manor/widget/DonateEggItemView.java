/*
 * Shows a donated egg count in an inflated layout, formatting the value so the label stays short.
 */
package com.alipay.watch.manor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alipay.watch.common.ui.auto.AutoPxView;
import com.alipay.watch.greenaction.res.LayoutIds;
import com.alipay.watch.greenaction.res.ViewIds;

import java.text.DecimalFormat;

public class DonateEggItemView extends AutoPxView {

    private TextView eggCountView;

    public DonateEggItemView(Context context) {
        this(context, null);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.manor_donate_egg, this);
        eggCountView = (TextView) view.findViewById(ViewIds.egg_count_tv);
    }

    public void setEggCount(Double count) {
        // Null shows "0" and values from 10000 up show "9999". Everything else gets at most two
        // decimals, so 3.456 shows "3.46" and 2.0 shows "2". DecimalFormat follows the default
        // locale's symbols.
        String countStr = "0";
        if (count != null) {
            if (count >= 10000) {
                countStr = "9999";
            } else {
                DecimalFormat df = new DecimalFormat("0.##");
                countStr = df.format(count);
            }
        }
        eggCountView.setText(countStr);
    }

    public DonateEggItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor chains here, so the layout is always inflated before setEggCount can run.
     */
    public DonateEggItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
