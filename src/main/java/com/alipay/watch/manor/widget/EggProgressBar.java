/*
 * Shows egg progress, given as a fraction where 1 means full, both on a ProgressBar and as a
 * percent label.
 */
package com.alipay.watch.manor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alipay.watch.common.ui.auto.AutoPxView;
import com.alipay.watch.greenaction.res.LayoutIds;
import com.alipay.watch.greenaction.res.ViewIds;

public class EggProgressBar extends AutoPxView {
    private ProgressBar progressBar;

    private TextView progressText;

    public EggProgressBar(Context context) {
        this(context, null);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.manor_egg_progress, this);
        progressBar = (ProgressBar) view.findViewById(ViewIds.pg_egg);
        progressText = (TextView) view.findViewById(ViewIds.tv_egg_progress);
    }

    /**
     * Casts truncate: 0.456 gives 45 on the bar and "45%", 0.999 gives 99, and any value of 1 or
     * more gives 100 and "100%". Null leaves the bar at 0 and the label at "0%".
     */
    public void setProgress(Double progress) {
        String progressStr = "0%";
        double progressScale = 0;
        if (progress != null) {
            if (progress >= 1) {
                progressStr = "100%";
            } else {
                int currentProgress = (int) (progress * 100);
                progressStr = currentProgress + "%";
            }
            // Only the bar value is clamped at zero. A negative fraction still reaches the label,
            // so -0.2 shows "-20%" while the bar stays at 0.
            if (progress <= 0) {
                progressScale = 0;
            } else {
                if (progress >= 1) {
                    progressScale = 100;
                } else {
                    progressScale = (int) (progress * 100);
                }
            }
        }
        progressBar.setProgress((int) progressScale);
        progressText.setText(progressStr);
    }

    public EggProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EggProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
