/*
 * Clips an image view's drawing either to a rounded rectangle with separately sized corners or to
 * a circle with a stroked border. Styleable attributes choose the mode and sizes at construction.
 * onLayout records the view size that the rounded-rectangle path needs, and onDraw builds the clip
 * before the image view draws its content.
 */
package com.alipay.watch.common.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.watch.common.ui.auto.AutoPxScale;
import com.alipay.watch.resource.StyleableRes;

public class RoundImageView extends androidx.appcompat.widget.AppCompatImageView {
    private int bottomLeftRadius;
    private int bottomRightRadius;
    private int borderColor;
    private int borderWidth;
    private int radius;
    /**
     * 0 selects rounded-rectangle clipping; any other value selects circular clipping with a
     * border.
     */
    private int roundMode;
    private int topLeftRadius;
    private int topRightRadius;
    private float viewHeight;
    private float viewWidth;
    private int defaultDimen = 0;

    public RoundImageView(Context context) {
        this(context, null);
        initAttributes(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttributes(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // A software layer is set on API levels below 18.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.RoundCornerImageView);
        this.roundMode = typedArray.getInt(StyleableRes.RoundCornerImageView_isRound, 0);
        if (this.roundMode == 0) {
            // 0 is both the default and the unset marker, so a corner explicitly given a radius of
            // 0 also falls back to the common radius.
            this.radius = typedArray.getDimensionPixelOffset(StyleableRes.RoundCornerImageView_radius, this.defaultDimen);
            this.topLeftRadius = typedArray.getDimensionPixelOffset(StyleableRes.RoundCornerImageView_left_top_radius, this.defaultDimen);
            this.topRightRadius = typedArray.getDimensionPixelOffset(StyleableRes.RoundCornerImageView_right_top_radius, this.defaultDimen);
            this.bottomRightRadius = typedArray.getDimensionPixelOffset(StyleableRes.RoundCornerImageView_right_bottom_radius, this.defaultDimen);
            this.bottomLeftRadius = typedArray.getDimensionPixelOffset(StyleableRes.RoundCornerImageView_left_bottom_radius, this.defaultDimen);
            // corners without their own radius fall back to the common radius
            if (this.defaultDimen == this.topLeftRadius) {
                this.topLeftRadius = this.radius;
            }
            if (this.defaultDimen == this.topRightRadius) {
                this.topRightRadius = this.radius;
            }
            if (this.defaultDimen == this.bottomRightRadius) {
                this.bottomRightRadius = this.radius;
            }
            if (this.defaultDimen == this.bottomLeftRadius) {
                this.bottomLeftRadius = this.radius;
            }
        } else {
            // Circle mode reads only the stroke width, as a plain integer that onDraw scales.
            this.borderWidth = typedArray.getInt(StyleableRes.RoundCornerImageView_stroke, 0);
        }
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.roundMode == 0) {
            // w and h are the least width and height that fit both corners on each side; e.g. 10
            // top-left, 20 bottom-left and 15 on the right need w = 20 + 15 = 35.
            int w = Math.max(this.topLeftRadius, this.bottomLeftRadius) + Math.max(this.topRightRadius, this.bottomRightRadius);
            int h = Math.max(this.topLeftRadius, this.topRightRadius) + Math.max(this.bottomLeftRadius, this.bottomRightRadius);
            // A view smaller than that, including one not yet laid out whose size is still 0, is
            // drawn with no clip.
            if (this.viewWidth >= w && this.viewHeight >= h) {
                Path path = new Path();
                // Corners are quadratic curves whose control point is the corner itself, so they
                // approximate circular arcs rather than trace them.
                path.moveTo(this.topLeftRadius, 0.0f);
                path.lineTo(this.viewWidth - this.topRightRadius, 0.0f);
                path.quadTo(this.viewWidth, 0.0f, this.viewWidth, this.topRightRadius);
                path.lineTo(this.viewWidth, this.viewHeight - this.bottomRightRadius);
                path.quadTo(this.viewWidth, this.viewHeight, this.viewWidth - this.bottomRightRadius, this.viewHeight);
                path.lineTo(this.bottomLeftRadius, this.viewHeight);
                path.quadTo(0.0f, this.viewHeight, 0.0f, this.viewHeight - this.bottomLeftRadius);
                path.lineTo(0.0f, this.topLeftRadius);
                path.quadTo(0.0f, 0.0f, this.topLeftRadius, 0.0f);
                canvas.clipPath(path);
            }
            super.onDraw(canvas);
            return;
        }
        Path circlePath = new Path();
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // The radius is half the height. A view wider than tall leaves empty sides, while on a
        // taller one the circle runs past the left and right edges.
        circlePath.addCircle(width / 2, height / 2, height / 2, Path.Direction.CW);
        canvas.clipPath(circlePath);
        super.onDraw(canvas);
        // The border is drawn on top of the image while the circle clip is still set, so only the
        // inner half of the stroke shows.
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(AutoPxScale.scale(this.borderWidth));
        paint.setColor(this.borderColor);
        canvas.drawPath(circlePath, paint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.viewWidth = getWidth();
        this.viewHeight = getHeight();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    /**
     * Also turns circle mode off and overrides any per-corner radii taken from attributes.
     */
    public void setRadius(int radius) {
        this.roundMode = 0;
        this.radius = radius;
        this.bottomLeftRadius = radius;
        this.topLeftRadius = radius;
        this.topRightRadius = radius;
        this.bottomRightRadius = radius;
        invalidate();
    }
}
