/*
 * A compound view that draws step progress with a text label. It inflates its own layout into
 * itself, rounds the outer frame and keeps references to the foreground bar, the triangle marker
 * and the label. Progress changes are posted as a ProgressUpdateTask to the foreground view's
 * message queue. Text changes go straight to the label.
 */
package com.alipay.watch.pubwelfare.stepsdonate.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alipay.watch.common.ui.auto.AutoPxScale;
import com.alipay.watch.common.ui.auto.AutoPxView;
import com.alipay.watch.common.ui.round.RoundFrameLayout;
import com.alipay.watch.greenaction.res.LayoutIds;
import com.alipay.watch.greenaction.res.ViewIds;

public class StepsProgressBar extends AutoPxView {

    private TextView progressText;
    private RoundFrameLayout progressFrame;
    /**
     * Package-private so ProgressUpdateTask can show and resize them.
     */
    View fgView;
    View fgTriangleView;

    public StepsProgressBar(Context context) {
        super(context);
        initViews();
    }

    public StepsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public StepsProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
    /**
     * Every constructor calls this, so the child fields are set before setProgress or setText can
     * use them. The inflated layout must contain all four view ids, or the later calls on these
     * fields will fail.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.progress_steps_layout, this);
        progressFrame = findViewById(ViewIds.rfl_progress_btn);
        // Corner radius of 32 units, scaled for the screen the same way as the other sizes.
        progressFrame.setRadius(AutoPxScale.scale(32));
        fgView = findViewById(ViewIds.v_fg);
        fgTriangleView = findViewById(ViewIds.v_fg_triangle);
        progressText = findViewById(ViewIds.tv_progress);
    }

    /**
     * The update is posted rather than applied at once. It then runs later on the UI thread
     * through the view's queue and reads the layout params at that moment. The value is a fraction
     * of the full bar, not a percent number.
     */
    public void setProgress(float percentile) {
        fgView.post(new ProgressUpdateTask(this, percentile));
    }

    public void setText(String text) {
        progressText.setText(text);
    }
}
