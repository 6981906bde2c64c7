/*
 * Pulls the second ranking row up by 54 scaled pixels so that it overlaps the first row.
 */
package com.alipay.watch.member.point.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.common.ui.auto.AutoPxScale;

/**
 * 积分排行列表的样式处理
 *
 */
class PointSignInRankingItemDecoration extends RecyclerView.ItemDecoration {
     final PointSignInRankingActivity activity;

    PointSignInRankingItemDecoration(PointSignInRankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                        RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // 位置为1的item设置负的top，使其与上一个item重叠
        if (parent.getChildAdapterPosition(view) == 1) {
            // Other rows keep the zero offsets set by super; the check uses the adapter position,
            // so it follows the data index.
            outRect.top = -AutoPxScale.scale(54);
        }
    }
}
