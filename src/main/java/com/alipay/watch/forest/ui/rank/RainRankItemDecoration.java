/*
 * Pulls the second row of the rain rank list up by a scaled 102 units so it overlaps the row
 * above; other rows keep the default offsets.
 */
package com.alipay.watch.forest.ui.rank;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.common.ui.auto.AutoPxScale;

class RainRankItemDecoration extends RecyclerView.ItemDecoration {
    final ForestRainRankActivity activity;

    RainRankItemDecoration(ForestRainRankActivity forestRainRankActivity) {
        this.activity = forestRainRankActivity;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        // A view with no adapter position reports -1 and is left alone.
        if (recyclerView.getChildAdapterPosition(view) == 1) {
            rect.top = -AutoPxScale.scale(102);
        }
    }

}
