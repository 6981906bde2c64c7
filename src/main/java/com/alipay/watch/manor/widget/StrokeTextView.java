/*
 * Draws outlined text by painting it twice per frame: first as a stroke in strokeColor, then
 * filled in textColor on top. textColor comes from the CustomStrokeTextView text_color attribute.
 * The stroke starts white, at a width scaled from 4 through AutoPxHelper.
 */
package com.alipay.watch.manor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.alipay.watch.common.ui.auto.AutoPxHelper;
import com.alipay.watch.greenaction.res.ViewAttrIds;

public class StrokeTextView extends AppCompatTextView {

    private int strokeColor;

    private float strokeWidth;

    private int textColor;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray atts = context.obtainStyledAttributes(attrs, ViewAttrIds.CustomStrokeTextView,
                defStyle, 0);
        // Without the attribute the fill color is opaque argb(255, 225, 39, 84). recycle hands the
        // TypedArray back once the value is read.
        textColor =
                atts.getColor(ViewAttrIds.CustomStrokeTextView_text_color,
                        Color.argb(255, 225, 39, 84));
        atts.recycle();
    }

    private void initStroke() {
        strokeColor = Color.WHITE;
        strokeWidth = AutoPxHelper.scaleIfResized(this, 4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke pass must run first so the fill pass covers the inner half of the outline.
        getPaint().setStyle(Paint.Style.STROKE);
        getPaint().setStrokeWidth(strokeWidth);
        setTextColor(strokeColor);
        super.onDraw(canvas);
        // The style goes back to FILL before the second pass, so the stroke setting does not leak
        // into normal text drawing.
        getPaint().setStyle(Paint.Style.FILL);
        setTextColor(textColor);
        super.onDraw(canvas);
    }

    /**
     * The value is drawn directly as a color int, so it must be a color rather than a resource id.
     */
    public void setStrokeColor(int colorId) {
        this.strokeColor = colorId;
        invalidate();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
        initStroke();
    }
}
