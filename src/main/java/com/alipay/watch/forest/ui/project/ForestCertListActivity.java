/*
 * Shows certificate lists in a RecyclerView with two rows. Row 0 is a header with forest and
 * reserve filter labels, and row 1 is a footer holding a ViewPager with one CertListFragment per
 * category. The activity acts as NestedRankLayout's listener, so the nested layout can ask for the
 * outer list, the list inside the current pager page, and whether the footer is fully on screen.
 * Both holders start on the presenter's default category.
 */
package com.alipay.watch.forest.ui.project;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.watch.common.activities.DialogMicroFragmentActivity;
import com.alipay.watch.common.ui.auto.AutoPxItemDecoration;
import com.alipay.watch.forest.presenter.ProjectCertPresenter;
import com.alipay.watch.forest.presenter.ProjectCertView;
import com.alipay.watch.forest.resid.ResourceIds;
import com.alipay.watch.forest.resid.ViewIds;
import com.alipay.watch.forest.ui.rank.NestedRankLayout;

import java.util.ArrayList;
import java.util.List;

public class ForestCertListActivity extends DialogMicroFragmentActivity<ProjectCertPresenter> implements ProjectCertView,
        NestedRankLayout.RankLayoutListener {
    protected CertListAdapter adapter;
    /**
     * Set by the adapter each time it creates a header or footer holder, and null until the
     * RecyclerView has built that row.
     */
    FilterHeaderHolder headerHolder;
    RankFooterHolder footerHolder;
    private RecyclerView recyclerView;
    private NestedRankLayout rankLayout;
    /**
     * Pager pages in order: index 0 is the fragment created for TREE and index 1 the one for
     * RESERVE. The holders look tabs up by this index.
     */
    final List<CertListFragment> tabs = new ArrayList<>();

    @Override
    protected void createView() {
        setContentView(ResourceIds.activity_forest_project_list);
        // Tabs are filled before the adapter is attached, so the holders built by the RecyclerView
        // find both pages.
        this.tabs.add(new CertListFragment(this, "TREE"));
        this.tabs.add(new CertListFragment(this, "RESERVE"));

        recyclerView = (RecyclerView) findViewById(ViewIds.rv_list);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new AutoPxItemDecoration());
        adapter = new CertListAdapter();
        recyclerView.setAdapter(adapter);

        rankLayout = (NestedRankLayout)findViewById(ViewIds.nrl_content);
        rankLayout.setListener(this);
    }

    @Override
    protected ProjectCertPresenter initPresenter() {
        return new ProjectCertPresenter(this);
    }

    @Override
    public RecyclerView getOuterRecyclerView() {
        return recyclerView;
    }

    /**
     * Returns the list inside the pager page now shown. It returns null when the footer row is not
     * laid out or its holder is not a RankFooterHolder. With two rows, getItemCount() - 1 is
     * position 1, the footer.
     */
    @Override
    public RecyclerView getPinnedRecyclerView() {
        if (recyclerView == null) {
            return null;
        }
        RecyclerView.ViewHolder footerHolder = recyclerView.findViewHolderForAdapterPosition(adapter.getItemCount() - 1);
        if (footerHolder instanceof RankFooterHolder) {
            return ((RankFooterHolder)footerHolder).currentTabView();
        }
        return null;
    }

    /**
     * True only when the footer row, position 1 of 2, is completely visible, that is when
     * findLastCompletelyVisibleItemPosition returns 1. False before the views exist or with a
     * layout manager that is not linear.
     */
    @Override
    public boolean isPinnedMode() {
        if (recyclerView == null || adapter == null) {
            return false;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return false;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager)layoutManager;
        return linearLayoutManager.findLastCompletelyVisibleItemPosition() == adapter.getItemCount() - 1;
    }

    /**
     * Header row with the two filter labels; selectedTab holds the category last passed to
     * highlightTab.
     */
    class FilterHeaderHolder extends RecyclerView.ViewHolder {
        String selectedTab = "TREE";
        private final TextView forestView;
        private final TextView reserveView;

        public FilterHeaderHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(ResourceIds.item_forest_cert_list_header, parent, false));

            forestView = (TextView)itemView.findViewById(ViewIds.tv_project_forest);
            reserveView = (TextView)itemView.findViewById(ViewIds.tv_project_reserve);
            forestView.setOnClickListener(new CertTreeClickListener(this, ForestCertListActivity.this));
            reserveView.setOnClickListener(new CertReserveClickListener(this, ForestCertListActivity.this));

            // 设置选中态
            highlightTab(getPresenter().getDefaultCertType());
        }

        /**
         * position is a pager index, so it must lie within tabs.
         */
        public void updateHeader(int position) {
            highlightTab(tabs.get(position).getCategory());
        }

        /**
         * ALL clears both labels and TREE selects the forest label. Any other value, such as
         * RESERVE, selects the reserve label.
         */
        public void highlightTab(String category) {
            selectedTab = category;
            if (TextUtils.equals(selectedTab, "ALL")) {
                forestView.setSelected(false);
                reserveView.setSelected(false);
            } else if (TextUtils.equals(selectedTab, "TREE")) {
                forestView.setSelected(true);
                reserveView.setSelected(false);
            } else {
                forestView.setSelected(false);
                reserveView.setSelected(true);
            }
        }
    }

    /**
     * Footer row holding the ViewPager whose pages are the fragments in tabs.
     */
    class RankFooterHolder extends RecyclerView.ViewHolder {
        private ViewPager pager;

        public RankFooterHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(ResourceIds.item_forest_rank_footer, parent, false));

            pager = (ViewPager)itemView.findViewById(ViewIds.vp_rank);
            pager.setAdapter(new CertTabPagerAdapter(this, getSupportFragmentManager(), ForestCertListActivity.this));
            pager.addOnPageChangeListener(new CertTabPageListener(this, ForestCertListActivity.this));
            // A limit of 5 exceeds the two pages, so the pager keeps both fragments alive instead
            // of destroying the hidden one.
            pager.setOffscreenPageLimit(5);

            // 设置缺省top页面
            selectTab(getPresenter().getDefaultCertType(), true);
        }

        public RecyclerView currentTabView() {
            int index = pager.getCurrentItem();
            if (index >= 0 && index < tabs.size()) {
                return tabs.get(index).getRecyclerView();
            } else {
                return null;
            }
        }

        /**
         * Picks the first tab whose category equals the given one. A category that no tab reports
         * leaves the pager unchanged and refreshes nothing.
         */
        public void selectTab(String category, boolean needRefresh) {
            for (int i = 0; i < tabs.size(); i++) {
                if (TextUtils.equals(category, tabs.get(i).getCategory())) {
                    selectTabAt(i, needRefresh);
                    return;
                }
            }
        }

        /**
         * index must lie within tabs when needRefresh is true, because tabs.get is called on it.
         */
        public void selectTabAt(int index, boolean needRefresh) {
            pager.setCurrentItem(index);
            if (needRefresh) {
                tabs.get(index).refresh();
            }
        }
    }

    /**
     * Always reports two rows: position 0 maps to view type 10000 for the header, and every other
     * position maps to 10001 for the footer.
     */
    private class CertListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Any type other than 10000 builds a footer, and each new holder replaces the one
            // stored in the activity's field.
            if (viewType == 10000) {
                headerHolder = new FilterHeaderHolder(viewGroup);
                return headerHolder;
            } else {
                footerHolder = new RankFooterHolder(viewGroup);
                return footerHolder;
            }
        }

        /**
         * Nothing to bind, since each holder sets itself up in its constructor.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        }

        @Override
        public int getItemCount() {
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
    }
}
