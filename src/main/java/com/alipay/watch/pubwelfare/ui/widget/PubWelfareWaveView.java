/*
 * Draws a filled wave made of quadratic curves and slides it sideways. startWave builds a
 * ValueAnimator that runs offsetX from 0 to one waveWidth every 3 seconds. WaveAnimatorListener
 * writes each value into offsetX and invalidates, and onDraw rebuilds the whole path each frame.
 * Because the shift ends at exactly one wavelength, each repeat starts where the last one ended.
 * onSizeChanged sets waveCount, the number of wavelengths drawn across the width.
 */
package com.alipay.watch.pubwelfare.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.alipay.watch.common.ui.auto.AutoPxScale;

public class PubWelfareWaveView extends View {

    Path wavePath;
    private Paint paint;
    int waveWidth;
    private int waveAmplitude;
    /**
     * Fill color as a packed ARGB int.
     */
    private int waveColor = -39637;

    private int width;
    private int height;

    int offsetX;

    /**
     * 0 draws the normal wave and 1 the inverted one; onDraw draws nothing for any other value.
     */
    private int drawMode = 0;
    private int waveCount;
    private ValueAnimator animator;

    public PubWelfareWaveView(Context context) {
        this(context, null);
    }

    public PubWelfareWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDimens();
    }

    private void drawWave(Canvas canvas) {
        wavePath.reset();
        // The path starts one wavelength left of the view, so while offsetX runs from 0 to
        // waveWidth the curve still covers x = 0.
        wavePath.moveTo(-waveWidth + offsetX, waveAmplitude);

        for (int i = 0; i < waveCount; ++i) {
            // Each pass draws one wavelength as two curves ending on the line y = amplitude, with
            // control points at -amplitude and 3 × amplitude; with waveWidth 300, offsetX 0 and i
            // 0 it goes through (-225, -A) to (-150, A), then through (-75, 3A) to (0, A).
            wavePath.quadTo((-waveWidth * 3 / 4) + offsetX + (i * waveWidth), -waveAmplitude, (-waveWidth / 2) + offsetX + (waveWidth * i), waveAmplitude);
            wavePath.quadTo((-waveWidth / 4) + offsetX + (i * waveWidth), waveAmplitude * 3, offsetX + (waveWidth * i), waveAmplitude);
        }

        // Closing through the bottom corners fills everything below the wave line.
        wavePath.lineTo(getWidth(), getHeight());
        wavePath.lineTo(0, getHeight());
        wavePath.close();

        canvas.drawPath(wavePath, paint);
    }

    private void initDimens() {
        waveAmplitude = AutoPxScale.scale(10);
        waveWidth = AutoPxScale.scale(300);

        initPaint();
    }

    private void startAnimator() {
        // The animated value runs 0 to waveWidth linearly over 3000 ms after a 300 ms delay, and a
        // repeat count of -1 loops it without end.
        animator = ValueAnimator.ofInt(0, waveWidth);
        animator.setDuration(3000);
        animator.setStartDelay(300);
        animator.setRepeatCount(-1);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new WaveAnimatorListener(this));
        animator.start();
    }

    private void initPaint() {
        wavePath = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(waveColor);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (drawMode) {
            case 0:
                drawWave(canvas);
                break;
            case 1:
                drawInvertedWave(canvas);
                break;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {

        super.onSizeChanged(w, h, ow, oh);
        this.height = h;
        this.width = w;
        // The integer quotient plus 1.5 is rounded, for example width 400 and waveWidth 300 give 1
        // + 1.5 = 2.5, rounded to 3; the extra wavelengths cover the part that starts left of the
        // view.
        waveCount = (int) Math.round(this.width / this.waveWidth + 1.5);
    }

    private void drawInvertedWave(Canvas canvas) {
        wavePath.reset();
        wavePath.moveTo(-waveWidth + offsetX, waveAmplitude);

        for (int i = 0; i < waveCount; ++i) {
            // The inverted wave swaps the two control points, so each wavelength dips first and
            // then rises.
            wavePath.quadTo((-waveWidth * 3 / 4) + offsetX + (i * waveWidth), waveAmplitude * 3, (-waveWidth / 2) + offsetX + (waveWidth * i), waveAmplitude);
            wavePath.quadTo((-waveWidth / 4) + offsetX + (i * waveWidth), -waveAmplitude, offsetX + (waveWidth * i), waveAmplitude);
        }

        wavePath.lineTo(getWidth(), getHeight());
        wavePath.lineTo(0, getHeight());
        wavePath.close();

        canvas.drawPath(wavePath, paint);
    }

    public void stopWave() {
        // stopWave may be called before startWave has created an animator.
        if (animator != null) {
            animator.cancel();
        }
    }

    public void startWave() {
        this.startAnimator();
    }

}
