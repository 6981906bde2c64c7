/*
 * Draws a wide arc with a white track underneath, a gradient progress stroke on top, and a round
 * dot at the end of the progress. The constructor fixes all geometry from the screen width and
 * scaled sizes. setColors builds one sweep gradient that the stroke and the dot share, and
 * setSegmentProgress or the animator changes the progress that onDraw reads. The drawn fraction is
 * the mean of three stored progress values.
 */
package com.alipay.watch.member.point.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.alipay.watch.common.ui.auto.AutoPxScale;

public class ProgressArcView extends View {
    /**
     * Both start at -1 and are replaced in initPaints. They are in degrees, where Canvas puts 0 at
     * three o'clock and positive sweeps run clockwise.
     */
    public int startAngle = -1;
    public int sweepAngle = -1;

    private float strokeWidth = 28f;
    private float trackStrokeWidth = 40f;
    private float radius = 100f;
    private float prevProgress = 1f;
    private float progress = 1f;
    private float nextProgress = 1f;
    /**
     * setColors stores these four colours, but drawing reads only the gradient built from them.
     */
    private int prevStartColor = 0x00FFFFFF;
    private int startColor = 0x00FFFFFF;
    private int endColor = 0x00FFFFFF;
    private int nextEndColor = 0x00FFFFFF;

    //圆心
    public float centerX;
    public float centerY;

    //弧形的外切矩形
    private RectF arcBounds;
    private Paint progressPaint;
    private Paint dotPaint;
    private Paint trackPaint;

    private SweepGradient gradient;

    private ValueAnimator progressAnimator;

    public ProgressArcView(Context context) {
        super(context);
        initPaints();
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        strokeWidth = AutoPxScale.scale(28);
        radius = AutoPxScale.scale(456);
        trackStrokeWidth = AutoPxScale.scale(40);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        final float widthPixels = dm.widthPixels;

        centerX = widthPixels / 2f;
        // The circle's top edge sits half a track width below the view's top, so the thick track
        // stroke is not clipped there.
        centerY = radius + (trackStrokeWidth) / 2f;

        // Half the screen width over the inner radius is the sine of half the angle that the width
        // spans. The result is doubled, truncated to whole degrees, then tripled. For example,
        // with radius 456, track 40 and width 454, asin(227/416) is about 33.07°, which gives 66
        // and a sweep of 198. If the ratio exceeds 1, asin returns NaN and the int cast yields 0.
        final int sweepAngle = (int) (Math.toDegrees(Math.asin(widthPixels * 1F / 2 / (radius - trackStrokeWidth))) * 2);
        this.sweepAngle = sweepAngle * 3;
        // Centres the arc on 180°, the circle's leftmost point, so a sweep of 198 starts at 81.
        this.startAngle = 180 - this.sweepAngle / 2;

        arcBounds = new RectF(centerX - radius, centerY - radius,
                centerX + radius, centerY + radius);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);

        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);

        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(Color.WHITE);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(trackStrokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, trackPaint);

        // Example: a previous value of 1, a current value of 0.5 and a next value of 0 average to
        // 0.5, so half the sweep is drawn.
        final float progress = (
                this.prevProgress +
                        this.progress +
                        this.nextProgress
        ) / 3f;

        canvas.drawArc(arcBounds, startAngle, sweepAngle * progress, false, progressPaint);

        //计算在弧形的起点或者终点需要补齐半圆的圆心坐标
        if (progress > 0f && progress < 1f) {
            double centerY2 = centerY;
            double dy = Math.sin(Math.toRadians(sweepAngle * progress - sweepAngle / 2f));
            double r = radius;
            double y = centerY2 - dy * r;

            double centerX2 = centerX;
            double r2 = radius;
            double dx = Math.cos(Math.toRadians(sweepAngle * progress - sweepAngle / 2f));
            double x = centerX2 - r2 * dx;
            canvas.drawCircle((float) x, (float) y, strokeWidth / 2f + 0.5f, dotPaint);
        }
    }

    public void setProgressWithAnim(float progress) {
        if (progress > 1) {
            progress = 1;
        } else if (progress < 0) {
            progress = 0;
        }

        // Each call starts a new animator from 0, cancelling any earlier one.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, progress);
        animator.setInterpolator(new LinearInterpolator());
        ProgressAnimatorListener listener = new ProgressAnimatorListener(this);
        animator.addUpdateListener(listener);
        // Longer progress animates longer: 0.5 runs 450 ms and 1 runs 600 ms.
        animator.setDuration((long) (300 + 300 * progress));
        progressAnimator = animator;
        animator.start();
    }

    public void setSegmentProgress(final float prevStartProgress,
                                   final float startProgress,
                                   final float nextStartProgress) {

        // The neighbour values are stored unclamped, and only the middle value is limited to 0..1.
        this.prevProgress = prevStartProgress;
        this.nextProgress = nextStartProgress;

        if (startProgress > 1) {
            this.progress = 1f;
        } else if (startProgress < 0) {
            this.progress = 0f;
        } else {
            this.progress = startProgress;
        }

        invalidate();
    }

    public void setColors(int prevStartColor,
                          int startColor,
                          int endColor,
                          int nextEndColor) {
        this.prevStartColor = prevStartColor;
        this.startColor = startColor;
        this.endColor = endColor;
        this.nextEndColor = nextEndColor;
        int[] c = new int[]{0x00FFFFFF, prevStartColor, startColor, endColor, nextEndColor, 0x00FFFFFF};
        // Stops are fractions of a full turn from 0°, the same origin as the arc angles. With s =
        // sweepAngle/360, the arc starts at 0.5 - s/2, and the four colours sit at the start, one
        // third, two thirds and the end of the arc. For a sweep of 198, s is 0.55, so the stops
        // are 0.225, 0.408, 0.592 and 0.775, and 0.225 of a turn is the 81° start. The transparent
        // ends fade everything outside the arc.
        float[] pos = new float[]{
                0f,
                0.5f - sweepAngle / 360f / 2f,
                0.5f - sweepAngle / 360f / 2f + sweepAngle / 360f / 3f,
                0.5f - sweepAngle / 360f / 2f + sweepAngle / 360f / 3f * 2f,
                0.5f - sweepAngle / 360f / 2f + sweepAngle / 360f / 3f * 3f,
                1f
        };
        // The gradient is centred on the arc's centre so that gradient angles line up with arc
        // angles, and the dot takes the colour of the stroke beneath it.
        gradient = new SweepGradient(centerX, centerY, c, pos);
        progressPaint.setShader(gradient);
        dotPaint.setShader(gradient);
        invalidate();
    }
}
