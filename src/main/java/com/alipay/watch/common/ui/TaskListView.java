/*
 * ListView that asks for the largest AT_MOST height a MeasureSpec can carry, so it measures to the
 * full height of all its rows rather than a scrolling window.
 */
package com.alipay.watch.common.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class TaskListView extends ListView {

    public TaskListView(Context context){
        super(context);
    }
    public TaskListView(Context context, AttributeSet attrs){
        super(context,attrs);
    }
    public TaskListView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
    }

    /**
     * ListView gained the four-argument constructor in API 21, which the TargetApi mark reflects.
     */
    @TargetApi(21)
    public TaskListView(Context context, AttributeSet attrs, int defStyleAttr,
                           int defStyleRes) {
        super(context, attrs, defStyleAttr,defStyleRes);
    }


    /**
     * 高度使用AT_MOST和很大的尺寸测量，使ListView按内容完整展开
     */
    @Override
    protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec){
        // Shifting by two keeps the value within the size bits, since the top two bits of a
        // MeasureSpec hold the mode.
        int expandSpace = Integer.MAX_VALUE >> 2;
        int expandSpecWidth = MeasureSpec.makeMeasureSpec(expandSpace,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpecWidth);
    }
}
