/*
 * Adds extra top space before the first RecyclerView item and bottom space after the last one, so
 * lists on special and round screens start and end inside the visible area.
 */
package com.alipay.watch.common.ui.auto;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AutoPxItemDecoration extends RecyclerView.ItemDecoration {


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int postion = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if(adapter == null){
            return;
        }
        // Only one branch applies per item, so in a one-item list position 0 takes the top branch
        // and gets no bottom space.
        if (postion == 0) {
            //特殊屏幕为第一个item留出顶部空间
            if (AutoPxHelper.isXiaoXunSpecial()) {
                outRect.top = AutoPxHelper.scaleIfResized(view, 48);
            } else if (AutoPxHelper.isCircleOrSpecial()) {
                // Half the height left over by the scaled 360 design height: on a 400 px tall
                // screen where scale(360) is 320 this gives 40.
                outRect.top = (view.getResources().getDisplayMetrics().heightPixels - AutoPxScale.scale(360))/2;
            }
        } else if (postion == adapter.getItemCount() - 1) {
            //圆形屏为最后一个item留出底部空间
            if (AutoPxHelper.isCircleScreen()) {
                outRect.bottom = (view.getResources().getDisplayMetrics().heightPixels - AutoPxScale.scale(360))/2;
            }
        }

    }
}
