/*
 * GridView that measures its height against a very large AT_MOST limit, so it grows to fit every
 * row instead of scrolling.
 */
package com.alipay.watch.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class CustomGridView extends GridView {

    public CustomGridView(Context context){
        super(context);
    }
    public CustomGridView(Context context, AttributeSet attrs){
        super(context,attrs);
    }
    public CustomGridView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec){
        // 高度使用AT_MOST和很大的尺寸，使控件按内容完整展开
        int expandSpace = Integer.MAX_VALUE >> 2;
        // Integer.MAX_VALUE >> 2 is the largest size that fits beside the two mode bits of a
        // MeasureSpec.
        int expandSpecWidth = MeasureSpec.makeMeasureSpec(expandSpace,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpecWidth);
    }
}
