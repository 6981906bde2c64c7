/*
 * Hosts five ranking tabs inside a two-row outer list: energy and rob rankings by day and by week,
 * plus a total energy ranking. Row 0 holds the tab header, row 1 a ViewPager with one fragment per
 * tab. NestedRankLayout queries this activity to split vertical scrolling, sending it to the
 * current tab's own list while the pager row is fully visible. Header selections reach the pager
 * through footerHolder.selectRank, and page swipes reach the header through RankPageChangeListener
 * and headerHolder, so both holders must exist before either path runs.
 */
package com.alipay.watch.forest.ui.rank;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.watch.common.activities.DialogMicroFragmentActivity;
import com.alipay.watch.common.ui.auto.AutoPxItemDecoration;
import com.alipay.watch.forest.presenter.RankParamsPresenter;
import com.alipay.watch.forest.presenter.RankParamsView;
import com.alipay.watch.forest.resid.ResourceIds;
import com.alipay.watch.forest.resid.ViewIds;
import com.alipay.watch.forest.ui.widget.ForestRankHeaderView;

import java.util.ArrayList;
import java.util.List;

public class ForestRankActivity extends DialogMicroFragmentActivity<RankParamsPresenter> implements RankParamsView<RankParamsPresenter>, NestedRankLayout.RankLayoutListener{
    private RecyclerView rankList;
    private RankAdapter adapter;
    private NestedRankLayout nestedLayout;
    /**
     * Index i is both the pager page and the tab the header is told about; RankPagerAdapter reads
     * this list for its count and pages.
     */
    final List<ForestRankFragment> tabs = new ArrayList<>();
    /**
     * Assigned only when the adapter creates row 0; RankPageChangeListener reads it directly.
     */
    HeaderViewHolder headerHolder;
    private FooterViewHolder footerHolder;

    @Override
    protected void createView() {
        // 初始化一些数据
        setContentView(ResourceIds.activity_forest_rank);
        // Filled before the adapter is attached, so the pager created with the footer row already
        // sees all five tabs.
        tabs.add(new ForestRankFragment(this, "energyRank", "day"));
        tabs.add(new ForestRankFragment(this, "robRank", "day"));
        tabs.add(new ForestRankFragment(this, "energyRank", "week"));
        tabs.add(new ForestRankFragment(this, "robRank", "week"));
        tabs.add(new ForestRankFragment(this, "energyRank", "total"));

        // 初始化RecyclerView
        rankList = (RecyclerView) findViewById(ViewIds.rv_list);
        rankList.setLayoutManager(new LinearLayoutManager(this));
        rankList.addItemDecoration(new AutoPxItemDecoration());
        rankList.addItemDecoration(new RankItemDecoration(this));
        adapter = new RankAdapter();
        rankList.setAdapter(adapter);

        // 初始化嵌套滚动View
        nestedLayout = (NestedRankLayout) findViewById(ViewIds.nrl_content);
        // Without this listener, NestedRankLayout logs and leaves scrolling to default handling.
        nestedLayout.setListener(this);
    }


    @Override
    public RecyclerView getOuterRecyclerView() {
        return rankList;
    }

    @Override
    public RecyclerView getPinnedRecyclerView() {
        if (rankList == null) {
            return null;
        }
        // The last adapter position is 1, the footer row; while that row is not laid out the
        // holder is null and no pinned list is returned.
        RecyclerView.ViewHolder holder = rankList.findViewHolderForAdapterPosition(adapter.getItemCount() - 1);
        if (holder instanceof FooterViewHolder) {
            return ((FooterViewHolder)holder).currentRankList();
        }
        return null;
    }

    @Override
    public boolean isPinnedMode() {
        if (rankList == null || adapter == null) {
            return false;
        }
        RecyclerView.LayoutManager layoutManager = rankList.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return false;
        }
        // Pinned once the pager row at position 1 is completely visible; a partly visible pager
        // row leaves scrolling to the outer list.
        return ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() == adapter.getItemCount() - 1;
    }

    @Override
    protected RankParamsPresenter initPresenter() {
        return new RankParamsPresenter<>(this);
    }

    /**
     * 排行榜Fragment列表适配器
     */
    private class RankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            // Fixed at two rows, header and pager, whatever the data.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 10000;
            } else {
                return 10001;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 10000) {
                // Kept in fields so the other holder and the page listener can reach them.
                headerHolder = new HeaderViewHolder(parent);
                return headerHolder;
            }
            footerHolder = new FooterViewHolder(parent);
            return footerHolder;
        }

        /**
         * Nothing to bind: each holder sets itself up in its constructor.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        }

    }

    /**
     * 顶部导航条ViewHolder
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder implements ForestRankHeaderView.OnPageSelectedListener {

        private final ForestRankHeaderView headerView;

        public HeaderViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(ResourceIds.item_forest_rank_header, parent, false));
            headerView = (ForestRankHeaderView) itemView.findViewById(ViewIds.v_rank_header);
            headerView.setOnPageSelectedListener(this);
            // Starts on the presenter's rank type and period type, the same pair the pager row
            // selects when it is created.
            headerView.updateHeader(getPresenter().getRankType(), getPresenter().getPeriodType());
        }

        @Override
        public void onPageSelected(String rankType, String rankSource) {
            // Uses footerHolder, which is null until the pager row is created.
            footerHolder.selectRank(rankType, rankSource);
        }

        public void onTabChanged(int index) {
            // Called on page swipes with the new page index.
            ForestRankFragment fragment = tabs.get(index);
            headerView.updateHeader(fragment.getRankType(), fragment.getRankSource());
        }

    }


    /**
     * 底部主要排行榜ViewHolder
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        private final ViewPager pager;

        public FooterViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(ResourceIds.item_forest_rank_footer, parent, false));
            pager = (ViewPager) itemView.findViewById(ViewIds.vp_rank);
            pager.setAdapter(new RankPagerAdapter(this, getSupportFragmentManager(), ForestRankActivity.this));
            pager.addOnPageChangeListener(new RankPageChangeListener(this, ForestRankActivity.this));
            // A limit of 5 pages on each side keeps all five tab fragments alive while swiping.
            pager.setOffscreenPageLimit(5);
            // The period type is matched against each tab's rankSource.
            selectRank(getPresenter().getRankType(), getPresenter().getPeriodType());
        }

        public RecyclerView currentRankList() {
            // Returns the list of the page in view, or null when the current page is out of range.
            int position = pager.getCurrentItem();
            if (position < 0 || position >= tabs.size()) {
                return null;
            }
            ForestRankFragment fragment = tabs.get(position);
            return fragment.getRecyclerView();
        }

        public void selectRank(String rankType, String rankSource) {
            // Both strings must match; the first matching tab wins, and no match leaves the
            // current page unchanged. Example: ("robRank", "week") selects index 3.
            for (int i = 0; i < tabs.size(); i++) {
                ForestRankFragment fragment = tabs.get(i);
                if (TextUtils.equals(rankType, fragment.getRankType()) && TextUtils.equals(rankSource, fragment.getRankSource())) {
                    this.showTab(i);
                    break;
                }
            }
        }

        public void showTab(int index) {
            // Moving to another page also fires RankPageChangeListener, which updates the header
            // before the tab is asked to load.
            pager.setCurrentItem(index);
            ForestRankFragment fragment = tabs.get(index);
            fragment.loadMoreIfNeeded();
        }

    }


}
