/*
 * Pages the grant list. After each scroll, it checks whether the list can still move down. When it
 * cannot and the adapter reports more grants, it passes the adapter's next batch to the
 * presenter's loadMoreGrants.
 */
package com.alipay.watch.forest.ui.rain;

import androidx.recyclerview.widget.RecyclerView;

class GrantScrollListener extends RecyclerView.OnScrollListener {
    final ForestRainGrantActivity activity;
    
    GrantScrollListener(ForestRainGrantActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Direction 1 means downward, so canScrollVertically(1) is false once the end of the list
        // is reached.
        if (!activity.recyclerView.canScrollVertically(1) && activity.adapter.hasMoreGrants()) {
            activity.getPresenter().loadMoreGrants(activity.adapter.takeNextGrants());
        }
    }
}
