/*
 * Adds a top gap of 27 scaled pixels above the first item of the icon list; every other item keeps
 * the zero offsets set by super.
 */
package com.alipay.watch.member.point.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.common.ui.auto.AutoPxScale;

/**
 * 图标列表间距处理器
 *
 */
class PointMallItemDecoration extends RecyclerView.ItemDecoration {
     final PointMallDefaultActivity activity;

    PointMallItemDecoration(PointMallDefaultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                        RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Checks layout position 0 only, so in the repeating icon list just the very first cell
        // gets the gap.
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = AutoPxScale.scale(27);
        }
    }
}
