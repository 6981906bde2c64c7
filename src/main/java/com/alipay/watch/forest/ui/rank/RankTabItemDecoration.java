/*
 * Sets the top offset of a tab list's first row from the tab's rank type and rank source.
 */
package com.alipay.watch.forest.ui.rank;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.common.ui.auto.AutoPxScale;

class RankTabItemDecoration extends RecyclerView.ItemDecoration {
    final ForestRankFragment tab;

    RankTabItemDecoration(ForestRankFragment forestRankFragment) {
        this.tab = forestRankFragment;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        if (recyclerView.getChildAdapterPosition(view) == 0) {
            // Source "total" is tested first and pulls the row up by a scaled 50; other energyRank
            // tabs get 0 and the rest 24. Example: ("energyRank", "total") gives -50, ("robRank",
            // "day") gives 24.
            if (TextUtils.equals(tab.getRankSource(), "total")) {
                rect.top = -AutoPxScale.scale(50);
            } else if (TextUtils.equals(tab.getRankType(), "energyRank")) {
                rect.top = AutoPxScale.scale(0);
            } else {
                rect.top = AutoPxScale.scale(24);
            }
        }
    }
}
