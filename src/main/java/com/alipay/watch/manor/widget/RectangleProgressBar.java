/*
 * Draws a pill-shaped progress track: two half-circle ends joined by straight top and bottom runs.
 * buildPoints walks the angle from -180 to 180 degrees and fills two point lists, and buildPaths
 * joins each list into a path. onDraw fills one path, strokes the other as the track, and strokes
 * progressPath on top. setProgress rebuilds progressPath from the first sample up to the point
 * matching the value, so progress starts at the left end and runs over the top toward the right.
 * initParam replaces the field defaults with AutoPxScale values before any point is built.
 */
package com.alipay.watch.manor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.watch.common.ui.auto.AutoPxScale;

import java.util.ArrayList;
import java.util.List;

public class RectangleProgressBar extends View {
    //内圆半径
    private int innerRadius = 30;
    //中间直线的长度
    private int straightLength = 148;
    private int baseSize = 58;
    //宽度
    private int strokeWidth = 20;

    //路径点号
    private List<PathPoint> outerPoints = new ArrayList<PathPoint>();
    //线路径
    private Path outerPath = new Path();

    //路径点号
    private List<PathPoint> innerPoints = new ArrayList<PathPoint>();
    //线路径
    private Path innerPath = new Path();

    /**
     * Built incrementally along innerPoints; lastUpdatePosi records where it currently ends.
     */
    private Path progressPath = new Path();

    /**
     * Samples per unit of progress, innerPoints.size() / maxProgress, set once in initParam.
     */
    private float progressScale = 0;

    /**
     * Index in innerPoints where progressPath stops; the next updateProgress continues from here.
     */
    private int lastUpdatePosi = 0;

    private int maxProgress = 100;

    /**
     * Starts at 80, so the path built in initParam shows 80 percent until the first setProgress
     * call.
     */
    private int progressValue = 80;

    private Paint progressPaint;

    private Paint trackPaint;

    private Paint fillPaint;

    public RectangleProgressBar(Context context) {
        this(context, null);
    }

    public RectangleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectangleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initParam();

    }

    /**
     * Extends progressPath from lastUpdatePosi instead of rebuilding it, so going backward needs a
     * reset first, which setProgress always does.
     */
    private void updateProgress(int progress, boolean isRedraw) {
        if (progress > maxProgress) {
            progressValue = maxProgress;
        } else {
            progressValue = progress;
        }
        //根据进度当前位置
        int currentPosi = (int) (progressValue * progressScale);
        // A value equal to maxProgress gives exactly size(), one past the last index, so it is
        // pulled back to the final sample.
        if (currentPosi >= innerPoints.size()) {
            currentPosi = innerPoints.size() - 1;
        }
        float lastPointX = 0;
        float lastPointY = 0;
        for (int i = lastUpdatePosi; i <= currentPosi; i++) {
            PathPoint point = innerPoints.get(i);
            // The first visited point starts a new contour. Its quadTo to itself draws nothing but
            // seeds lastPoint for the next segment.
            if (i == lastUpdatePosi) {
                lastPointX = point.getX();
                lastPointY = point.getY();
                progressPath.moveTo(lastPointX, lastPointY);
            }
            // The control point equals the previous sample, so each step is in effect a straight
            // segment between neighbouring samples.
            progressPath.quadTo(lastPointX, lastPointY, point.getX(), point.getY());
            lastPointX = point.getX();
            lastPointY = point.getY();
        }
        lastUpdatePosi = currentPosi;
        if (isRedraw) {
            this.invalidate();
        }
    }

    /**
     * Order matters here. The paints need the scaled strokeWidth, the points need every scaled
     * size, and progressScale needs the finished point list.
     */
    private void initParam() {
        straightLength = AutoPxScale.scale(93);
        baseSize = AutoPxScale.scale(58);
        innerRadius = AutoPxScale.scale(26);
        strokeWidth = AutoPxScale.scale(6);
        initPaints();
        buildPoints();
        buildPaths();
        //绘制进度条需要的元素
        progressScale = innerPoints.size() * 1f / maxProgress * 1f;
        lastUpdatePosi = 0;
        updateProgress(progressValue, false);
    }

    /**
     * Starts a fresh path at the first sample and puts progressValue and lastUpdatePosi back to 0,
     * so the next update draws from the start.
     */
    private void resetProgressPath() {
        lastUpdatePosi = 0;
        progressValue = 0;
        progressPath = new Path();
        PathPoint firstPoint = innerPoints.get(0);
        progressPath.moveTo(firstPoint.getX(), firstPoint.getY());
        this.invalidate();
    }

    private void initPaints() {
        this.trackPaint = new Paint();
        this.progressPaint = new Paint();
        this.fillPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(Color.argb(255, 123, 69, 17));
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeJoin(Paint.Join.ROUND);
        //进度条画笔
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(Color.argb(255, 255, 222, 0));
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeJoin(Paint.Join.ROUND);
        progressPaint.setStrokeWidth(strokeWidth);
        //背景填充画笔
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.argb(255, 105, 55, 11));
    }

    /**
     * For each whole degree, cpt lies on a circle of radius innerRadius and ep on one of radius
     * innerRadius + strokeWidth / 2 (int division). Both circles are centred at strokeWidth +
     * innerRadius on each axis. Screen y grows downward, so -90 is the top and 90 the bottom.
     */
    private void buildPoints() {
        // Each list ends with 360 arc samples plus 2 * (straightLength + 1) straight samples. The
        // i = 0 sample passes both right-side checks, so it is added once by each of them.
        for (int i = -180; i <= 180; i++) {
            float cptX = (float) (strokeWidth +
                    innerRadius + innerRadius * Math.cos(Math.toRadians(i)));
            float cptY = (float) (strokeWidth +
                    innerRadius + innerRadius * Math.sin(Math.toRadians(i)));
            float epX = (float) (strokeWidth +
                    innerRadius + (innerRadius + strokeWidth / 2) * Math.cos(Math.toRadians(i)));
            float epY = (float) (strokeWidth +
                    innerRadius + (innerRadius + strokeWidth / 2) * Math.sin(Math.toRadians(i)));

            //左侧上半区域
            if (i >= -180 && i <= -90) {
                // At -90 the top run is laid rightward from the left arc, one sample per pixel.
                // The continue skips the right-upper block so -90 is not added there as well.
                if (i == -90) {
                    for (int j = 0; j <= straightLength; j++) {
                        PathPoint outtagePoint = new PathPoint(cptX + j, cptY);
                        outerPoints.add(outtagePoint);
                        PathPoint innerPoint = new PathPoint(epX + j, epY);
                        innerPoints.add(innerPoint);
                    }
                    continue;
                } else {
                    outerPoints.add(new PathPoint(cptX, cptY));
                    PathPoint targetPoint = new PathPoint(epX, epY);
                    innerPoints.add(targetPoint);
                }
            }

            //右上半区域
            if (i >= -90 && i <= 0) {
                // The right-hand arcs reuse the same circle shifted right by straightLength.
                outerPoints.add(new PathPoint((int) (straightLength + cptX), cptY));
                PathPoint targetPoint = new PathPoint(straightLength + epX, epY);
                innerPoints.add(targetPoint);
            }

            //右下边半区域
            if (i >= 0 && i <= 90) {
                // At 90 the bottom run counts j down from straightLength, so the samples go right
                // to left and the outline stays continuous.
                if (i == 90) {
                    for (int j = straightLength; j >= 0; j--) {
                        PathPoint outtagePoint = new PathPoint(cptX + j, cptY);
                        outerPoints.add(outtagePoint);
                        PathPoint innerPoint = new PathPoint(epX + j, epY);
                        innerPoints.add(innerPoint);
                    }
                    continue;
                } else {
                    outerPoints.add(new PathPoint(straightLength + cptX, cptY));
                    PathPoint targetPoint = new PathPoint(straightLength + epX, epY);
                    innerPoints.add(targetPoint);
                }
            }

            //左下半区域
            if (i >= 90 && i <= 180) {
                // The last arc runs from the bottom back to 180 degrees, which lands on the same
                // spot as the -180 start.
                outerPoints.add(new PathPoint(cptX, cptY));
                PathPoint targetPoint = new PathPoint(epX, epY);
                innerPoints.add(targetPoint);
            }
        }
    }


    /**
     * Joins the samples in list order. The outer contour is not closed explicitly; drawing it with
     * Style.FILL closes it implicitly.
     */
    private void buildPaths() {
        float lastPointX = 0, lastPointY = 0;
        for (int i = 0; i < outerPoints.size(); i++) {
            PathPoint point = outerPoints.get(i);
            if (i == 0) {
                lastPointX = point.getX();
                lastPointY = point.getY();
                outerPath.moveTo(lastPointX, lastPointY);
            }
            outerPath.quadTo(lastPointX, lastPointY, point.getX(), point.getY());
            lastPointX = point.getX();
            lastPointY = point.getY();
        }

        // lastPointX and lastPointY carry over from the first loop but are reset at i == 0, so the
        // inner path does not depend on the outer one.
        for (int i = 0; i < innerPoints.size(); i++) {
            PathPoint point = innerPoints.get(i);
            if (i == 0) {
                lastPointX = point.getX();
                lastPointY = point.getY();
                innerPath.moveTo(lastPointX, lastPointY);
            }
            innerPath.quadTo(lastPointX, lastPointY, point.getX(), point.getY());
            lastPointX = point.getX();
            lastPointY = point.getY();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The draw order sets the layering: the fill at the bottom, the full track over it, and
        // the progress stroke last so it covers the track.
        canvas.drawPath(outerPath, fillPaint);
        canvas.drawPath(innerPath, trackPaint);
        canvas.drawPath(progressPath, progressPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int targetWidth = 0, targetHeight = 0;
        // Content height is the circle diameter plus stroke on both sides. Width adds
        // straightLength for the runs, so strokeWidth 6 and innerRadius 26 give 64 high and, with
        // straightLength 93, 157 wide before padding. EXACTLY specs use the given size instead.
        int contentSize = (strokeWidth + innerRadius) * 2;
        if (widthMode != MeasureSpec.EXACTLY) {
            targetWidth = getPaddingLeft() + contentSize + straightLength + getPaddingRight();
        } else {
            targetWidth = widthSize;
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            targetHeight = getPaddingTop() + contentSize + getPaddingBottom();
        } else {
            targetHeight = heightSize;
        }
        setMeasuredDimension(targetWidth, targetHeight);
    }

    /**
     * Always resets first, so each call draws from the start whatever the previous value was. Zero
     * returns right after the reset, and values above maxProgress are clamped in updateProgress.
     */
    public void setProgress(int progressValue) {
        resetProgressPath();
        if (progressValue == 0) {
            return;
        }
        updateProgress(progressValue, true);
    }

    /**
     * A plain float coordinate pair, fixed at construction, used by both point lists.
     */
    static class PathPoint {
        public PathPoint(float x, float y) {
            super();
            this.x = x;
            this.y = y;
        }

        private float x;
        private float y;

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }
    }

}
