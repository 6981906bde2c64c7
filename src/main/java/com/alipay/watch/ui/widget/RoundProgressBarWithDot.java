/*
 * Circular progress ring for a square view: onDraw strokes a faint full track, then a progress arc
 * clockwise from 12 o'clock whose sweep in degrees equals progress, and puts a small translucent
 * white dot at the arc's end unless progress is at the maximum. setProgress clamps the value and
 * requests a redraw from any thread; paints are created once and configured on every draw.
 */
package com.alipay.watch.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.watch.common.ui.auto.AutoPxScale;

public class RoundProgressBarWithDot extends View {

    /**
     * 画轨道的图笔*
     */
    private Paint trackPaint;
    /**
     * 画进度图笔*
     */
    private Paint progressPaint;

    private Paint dotPaint;

    /**
     * 当前进度
     */
    private int progress = 180;
    /**
     * 总进度
     */
    private int maxProgress = 360;

    /**
     * 圆弧宽度*
     */
    private float strokeWidth = AutoPxScale.scale(18);

    /**
     * 圆点大小*
     */
    private float dotSize = AutoPxScale.scale(10);

    /**
     * 开始画圆弧的矩形*
     */
    private RectF arcRectF;

    /**
     * 初始化画笔*
     */
    private void initPaints(Context context, AttributeSet attrs) {
        trackPaint = new Paint();
        progressPaint = new Paint();
        dotPaint = new Paint();
        arcRectF = new RectF();
    }

    public RoundProgressBarWithDot(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context, attrs);
    }

    public RoundProgressBarWithDot(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context, attrs);
    }

    public RoundProgressBarWithDot(Context context) {
        super(context);
        initPaints(context, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both hold the full view width, not a center; the real center is half of it, and the
        // height is not used, so a non-square view draws a circle sized by width.
        float centerX = getWidth();
        float centerY = getWidth();

        trackPaint.setAntiAlias(false); // 不消除锯齿
        trackPaint.setColor(Color.parseColor("#348AFF")); // 设置圆环的颜色
        // setColor also sets alpha, so the transparency has to be applied after it.
        trackPaint.setAlpha(30);
        trackPaint.setStrokeWidth(strokeWidth); // 设置圆环的宽度
        trackPaint.setStyle(Paint.Style.STROKE); // 设置空心

        progressPaint.setColor(Color.parseColor("#1677FF"));
        progressPaint.setStrokeWidth(strokeWidth); // 设置圆环的宽度
        progressPaint.setAntiAlias(false); // 不消除锯齿
        progressPaint.setStyle(Paint.Style.STROKE); // 设置空心
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        // 用于定义的圆弧的形状和大小的界限

        arcRectF.left = strokeWidth / 2.0f; // 左上角x
        // The rectangle is inset by half the stroke on each side so the stroke stays inside the
        // view.
        arcRectF.top = strokeWidth / 2.0f; // 左上角y
        arcRectF.right = centerX - strokeWidth / 2.0f; // 右下角x
        arcRectF.bottom = centerY - strokeWidth / 2.0f; // 右下角y

        // 绘制整体轨迹
        canvas.drawArc(arcRectF, 360, 360, false, trackPaint);
        // Android measures angles clockwise from 3 o'clock, so 270 starts at 12 o'clock.
        canvas.drawArc(arcRectF, 270, progress, false, progressPaint); // 根据进度画圆弧
        if (progress == maxProgress) {
            return;
        }
        dotPaint.setColor(Color.parseColor("#FFFFFF")); // 设置圆点的颜色
        dotPaint.setAlpha(80);
        dotPaint.setAntiAlias(true); // 消除锯齿
        dotPaint.setStyle(Paint.Style.FILL); // 设置实心
        // drawPoint uses the stroke width with a round cap, so the dot is a disk dotSize across.
        dotPaint.setStrokeWidth(dotSize); // 设置圆点的大小
        dotPaint.setStrokeCap(Paint.Cap.ROUND);

        float dotX = 0;
        float dotY = 0;
        // 圆点所在圆弧的半径
        float radius = centerX / 2.0f - strokeWidth / 2.0f;
        // Each case works out x = c + r·sin(p) and y = c − r·cos(p), with c half the width and r
        // the radius of the stroke's middle. Example: width 200, stroke 18 gives c = 100 and r =
        // 91; progress 45 puts the dot near (164.3, 35.7).
        if (progress == 0) {
            dotY = strokeWidth / 2.0f;
            dotX = centerX / 2.0f;
        }
        if (progress == 90) {
            dotY = centerY / 2.0f;
            dotX = centerX - strokeWidth / 2.0f;
        }
        if (progress == 180) {
            dotY = centerY - strokeWidth / 2.0f;
            dotX = centerX / 2.0f;
        }
        if (progress == 270) {
            dotY = centerY / 2.0f;
            dotX = strokeWidth / 2.0f;
        }
        if (progress < 90 && progress > 0) {
            double cos = 90 - progress;
            cos = cos * (Math.PI / 180);
            dotY = (float) Math.sin(cos) * radius;
            dotX = (float) Math.cos(cos) * radius + centerX / 2.0f;
            dotY = centerY / 2.0f - dotY;
        }
        // [90,180]
        if (progress > 90 && progress < 180) {
            double cos = 180 - progress;
            cos = cos * (Math.PI / 180);
            dotX = centerX / 2.0f + (float) Math.sin(cos) * radius;
            dotY = centerY / 2.0f + (float) Math.cos(cos) * radius;
        }
        // [180,270]
        if (progress > 180 && progress < 270) {
            double cos = 270 - progress;
            cos = cos * (Math.PI / 180);
            dotY = (float) Math.sin(cos) * radius;
            dotX = (float) Math.cos(cos) * radius;
            dotX = centerX / 2.0f - dotX;
            dotY = centerY / 2.0f + dotY;
        }
        // >270
        if (progress > 270) {
            double cos = 360 - progress;
            cos = cos * (Math.PI / 180);
            dotX = centerX / 2.0f - (float) Math.sin(cos) * radius;
            dotY = centerY / 2.0f - (float) Math.cos(cos) * radius;
        }
        canvas.drawPoint(dotX, dotY, dotPaint);

    }

    public synchronized int getProgress() {
        return progress;
    }

    /**
     * 设置进度，刷新界面调用postInvalidate()能在非UI线程刷新
     */
    public void setProgress(int progress) {
        // Values are clamped to 0..maxProgress, so -5 draws as 0 and 400 as 360.
        if (progress < 0) {
            progress = 0;
        }
        if (progress > maxProgress) {
            progress = maxProgress;
        }
        if (progress <= maxProgress) {
            this.progress = progress;
            postInvalidate();
        }
    }
}
