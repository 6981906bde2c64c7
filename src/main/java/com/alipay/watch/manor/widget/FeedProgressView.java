/*
 * Shows feed progress as a bar plus an amount in grams. The constructors chain to the
 * three-argument form, which inflates a layout holding a RectangleProgressBar and a
 * StrokeTextView. updateProgress then sets both from the counts it is given.
 */
package com.alipay.watch.manor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.alipay.watch.greenaction.res.LayoutIds;
import com.alipay.watch.greenaction.res.ViewIds;

public class FeedProgressView extends FrameLayout {

    private RectangleProgressBar progressBar;

    private StrokeTextView feedCountView;

    public FeedProgressView(Context context) {
        this(context, null);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.manor_feed_progress, this);
        progressBar = (RectangleProgressBar) view.findViewById(ViewIds.progress_bar);
        feedCountView = (StrokeTextView) view.findViewById(ViewIds.feed_count_tv);
    }

    public FeedProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The scale is currentCount * 100 / maxCount, with long integer division. Example: 350 of
     * 1000 -> 35000 / 1000 = 35.
     */
    public void updateProgress(Long currentCount, Long maxCount) {
        int thisTimeScale = 0;
        // A null or negative current count leaves the scale at 0, so the bar is emptied.
        if (null != currentCount && currentCount >= 0) {
            // The division happens before the int cast, and counts above the maximum give more
            // than 100, e.g. 1500 of 1000 gives 150.
            thisTimeScale = (int) (currentCount * 100 / maxCount);
        }
        progressBar.setProgress(thisTimeScale);
        // The text shows the raw count rather than the percentage, e.g. "350g".
        feedCountView.setText(currentCount + "g");
    }
}
