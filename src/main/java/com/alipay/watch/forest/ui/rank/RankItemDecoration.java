/*
 * In ForestRankActivity's outer list, row 1 is the pager row; this pulls its top up by a scaled
 * 102 units so it overlaps the header row, and other rows keep default offsets.
 */
package com.alipay.watch.forest.ui.rank;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.common.ui.auto.AutoPxScale;

class RankItemDecoration extends RecyclerView.ItemDecoration {
    final ForestRankActivity activity;

    RankItemDecoration(ForestRankActivity forestRankActivity) {
        this.activity = forestRankActivity;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        if (recyclerView.getChildAdapterPosition(view) == 1) {
            rect.top = -AutoPxScale.scale(102);
        }
    }

}
