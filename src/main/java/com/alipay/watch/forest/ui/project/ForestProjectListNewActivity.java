/*
 * Lists forest projects to plant or protect, split into ALL, TREE and RESERVE pages. An outer
 * RecyclerView holds two rows: a header with the protected amount, available energy and filter
 * tabs, and a footer whose ViewPager pages through the three ProjectListFragment instances kept in
 * tabs. NestedRankLayout calls back through isPinnedMode, getPinnedRecyclerView and
 * getOuterRecyclerView to coordinate the outer list with the inner one. Through ProjectListView,
 * the guide page and the list are swapped and energy figures arrive via updateEnergy. A 10001
 * result from the detail screen reloads the page in view.
 */
package com.alipay.watch.forest.ui.project;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.watch.common.activities.DialogMicroFragmentActivity;
import com.alipay.watch.common.ui.auto.AutoPxItemDecoration;
import com.alipay.watch.common.ui.guide.GuideCallback;
import com.alipay.watch.common.ui.guide.GuideConfig;
import com.alipay.watch.common.ui.guide.GuidePage;
import com.alipay.watch.forest.ui.rank.NestedRankLayout;
import com.alipay.watch.forest.resid.DrawableIds;
import com.alipay.watch.forest.resid.ResourceIds;
import com.alipay.watch.forest.resid.ViewIds;
import com.alipay.watch.forest.presenter.ProjectListPresenter;
import com.alipay.watch.forest.presenter.ProjectListView;

import java.util.ArrayList;
import java.util.List;

public class ForestProjectListNewActivity extends DialogMicroFragmentActivity<ProjectListPresenter>
        implements ProjectListView, NestedRankLayout.RankLayoutListener {

    protected ProjectListAdapter adapter;
    // 引导页
    private GuidePage protectGuide;
    private RecyclerView recyclerView;
    /**
     * Page order is fixed by createView: index 0 is ALL, 1 is TREE and 2 is RESERVE. selectTab,
     * selectAt, getCurrentList and onActivityResult all treat pager positions as indexes into this
     * list.
     */
    final List<ProjectListFragment> tabs = new ArrayList<>();
    private NestedRankLayout rankLayout;
    @Override
    protected void createView() {
        setContentView(ResourceIds.activity_forest_project_list);
        protectGuide = (GuidePage) findViewById(ViewIds.protect_guide);
        // 这里，指一次显示好了3个页卡
        tabs.add(new ProjectListFragment(this, "ALL"));
        tabs.add(new ProjectListFragment(this, "TREE"));
        tabs.add(new ProjectListFragment(this, "RESERVE"));

        recyclerView = (RecyclerView) findViewById(ViewIds.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new AutoPxItemDecoration());
        adapter = new ProjectListAdapter();
        recyclerView.setAdapter(adapter);

        rankLayout = (NestedRankLayout) findViewById(ViewIds.nrl_content);
        rankLayout.setListener(this);
    }

    @Override
    public int getContainerId() {
        return DrawableIds.forest_confirm_btn_bg;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 保护列表进入详情页保护
        if (requestCode == 10000 && resultCode == 10001) {
            // 刷新当前页卡，拉取数据
            int index = footerHolder.pager.getCurrentItem();
            if (index >= 0 && index < tabs.size()) {
                tabs.get(index).refresh(true);
            }
        }
    }

    @Override
    protected ProjectListPresenter initPresenter() {
        return new ProjectListPresenter(this);
    }

    @Override
    public void showGuide(GuideConfig config, GuideCallback listener) {
        // The guide and the list are never visible together; showProjectList reverses this.
        recyclerView.setVisibility(View.GONE);
        protectGuide.setVisibility(View.VISIBLE);
        protectGuide.show(config, listener);
    }

    @Override
    public void showProjectList() {
        recyclerView.setVisibility(View.VISIBLE);
        protectGuide.setVisibility(View.GONE);
    }

    private class ProjectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Shown as the amount until setHeader is first called.
         */
        private String headerText = "0";
        private int availableEnergy;

        public void setHeader(String text, int energy) {
            this.headerText = text;
            this.availableEnergy = energy;

            // Rebinds both rows, but only the header changes, since the footer binds nothing.
            this.notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each new holder also replaces the one stored in the activity's headerHolder or
            // footerHolder field, which other code uses to reach the rows.
            if (viewType == ProjectListAdapter.ITEM_TYPE_HEADER) {
                headerHolder = new HeaderHolder(parent);
                return headerHolder;
            } else {
                footerHolder = new ProjectTabHolder(parent);
                return footerHolder;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Only the header is bound; the footer sets up its pager once, in its constructor.
            if (holder instanceof HeaderHolder) {
                HeaderHolder temp = (HeaderHolder) holder;
                temp.setAmount(headerText, availableEnergy);
            }
        }

        @Override
        public int getItemCount() {
            // Fixed at two: position 0 is the header and position 1 the footer, which isPinnedMode
            // and getPinnedRecyclerView reach as getItemCount() - 1.
            return 2;
        }

        static final int ITEM_TYPE_HEADER = 10000;
        static final int ITEM_TYPE_FOOTER = 10001;

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return ITEM_TYPE_HEADER;
            } else {
                return ITEM_TYPE_FOOTER;
            }
        }
    }

    HeaderHolder headerHolder;
    ProjectTabHolder footerHolder;

    class ProjectTabHolder extends RecyclerView.ViewHolder {
        private ViewPager pager;

        public ProjectTabHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(ResourceIds.item_forest_rank_footer, parent, false));
            pager = (ViewPager) itemView.findViewById(ViewIds.vp_rank);
            // The offscreen limit of 5 exceeds the three pages, so the pager keeps all three
            // fragments.
            pager.setAdapter(new ProjectTabPagerAdapter(this, getSupportFragmentManager(), ForestProjectListNewActivity.this));
            pager.addOnPageChangeListener(new ProjectTabPageListener(this, ForestProjectListNewActivity.this));
            pager.setOffscreenPageLimit(5);

            // Opens on the presenter's default tree type and forces a reload of that page. An
            // unmatched type leaves the pager on its first page.
            selectTabByName(((ProjectListPresenter) getPresenter()).getDefaultTreeType(), true);
        }

        /**
         * Returns the inner list of the page in view, or null when the pager position is outside
         * tabs.
         */
        public RecyclerView getCurrentList() {
            int index = pager.getCurrentItem();
            if (index >= 0 && index < tabs.size()) {

                return tabs.get(index).getRecyclerView();
            } else {
                return null;
            }
        }

        /**
         * force reloads with refresh(false), unlike the refresh(true) after a successful protect.
         * With force set, index must lie within tabs, because it is read with get.
         */
        public void selectTab(int index, boolean force) {
            pager.setCurrentItem(index);
            if (force) {
                // 再次刷新页卡
                tabs.get(index).refresh(false);
            }
        }

        /**
         * Picks the first page whose category matches; TextUtils.equals also matches two nulls. No
         * match changes nothing.
         */
        public void selectTabByName(String category, boolean force) {
            for (int index = 0; index < tabs.size(); index++) {
                ProjectListFragment frag = tabs.get(index);
                if (TextUtils.equals(category, frag.getCategory())) {
                    selectTab(index, force);
                    break;
                }
            }
        }
    }

    class HeaderHolder extends RecyclerView.ViewHolder {

        private final ImageView donateIcon;
        private final TextView allTab;
        private final TextView forestTab;
        private final TextView reserveTab;
        private final TextView protectAmount;
        private final TextView energyText;

        /**
         * Names the highlighted filter; the constructor replaces it with the presenter's default
         * type.
         */
        String selectedType = "ALL";

        public HeaderHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(ResourceIds.item_forest_project_list_header, parent, false));
            donateIcon = (ImageView) itemView.findViewById(ViewIds.iv_donate_record);
            donateIcon.setOnClickListener(new CertListLaunchClickListener(this, ForestProjectListNewActivity.this));

            allTab = (TextView) itemView.findViewById(ViewIds.tv_project_all);
            forestTab = (TextView) itemView.findViewById(ViewIds.tv_project_forest);
            reserveTab = (TextView) itemView.findViewById(ViewIds.tv_project_reserve);

            protectAmount = (TextView) itemView.findViewById(ViewIds.tv_protect_amount);
            energyText = (TextView) itemView.findViewById(ViewIds.tv_protect_energy);

            allTab.setSelected(true);
            allTab.setOnClickListener(new AllFilterClickListener(this, ForestProjectListNewActivity.this));
            forestTab.setOnClickListener(new TreeFilterClickListener(this, ForestProjectListNewActivity.this));
            reserveTab.setOnClickListener(new ReserveFilterClickListener(this, ForestProjectListNewActivity.this));

            setSelectedType(((ProjectListPresenter) getPresenter()).getDefaultTreeType());
        }

        /**
         * Syncs the header highlight with the page at a pager position, e.g. position 1 highlights
         * the TREE tab.
         */
        public void selectAt(int position) {
            // 确定当前选择的
            ProjectListFragment fragment = tabs.get(position);

            setSelectedType(fragment.getCategory());
        }

        /**
         * Any type other than ALL or TREE, null included, highlights the reserve tab, so exactly
         * one tab ends up selected.
         */
        public void setSelectedType(String type) {
            selectedType = type;

            if (TextUtils.equals(selectedType, "ALL")) {
                allTab.setSelected(true);
                forestTab.setSelected(false);
                reserveTab.setSelected(false);
            } else if (TextUtils.equals(selectedType, "TREE")) {
                allTab.setSelected(false);
                forestTab.setSelected(true);
                reserveTab.setSelected(false);
            } else {
                allTab.setSelected(false);
                forestTab.setSelected(false);
                reserveTab.setSelected(true);
            }
        }

        /**
         * An empty amount keeps the previous text, while the energy line is always rewritten, e.g.
         * 120 becomes 可用能量：120g.
         */
        public void setAmount(String amount, int energy) {
            if (!TextUtils.isEmpty(amount)) {
                protectAmount.setText(amount);
            }
            energyText.setText(("可用能量：" + energy + "g"));
        }
    }

    @Override
    public RecyclerView getPinnedRecyclerView() {
        if (recyclerView == null) {
            return null;
        } else {
            // Looks up the footer row, the last position. If that row is not laid out, the lookup
            // yields null and so does this method.
            RecyclerView.ViewHolder temp = recyclerView.findViewHolderForAdapterPosition(adapter.getItemCount() - 1);
            if (temp instanceof ProjectTabHolder) {
                ProjectTabHolder holder = (ProjectTabHolder) temp;
                return holder.getCurrentList();
            } else {
                return null;
            }
        }
    }

    @Override
    public boolean isPinnedMode() {
        if (recyclerView != null && adapter != null) {
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();

            if (lm instanceof LinearLayoutManager) {
                LinearLayoutManager linearLm = (LinearLayoutManager) lm;
                // Pinned only while the footer row is completely visible. Another layout manager,
                // or a null list or adapter, counts as not pinned.
                if (linearLm.findLastCompletelyVisibleItemPosition() == (adapter.getItemCount() - 1)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public RecyclerView getOuterRecyclerView() {
        return recyclerView;
    }

    @Override
    public void updateEnergy(String amount, int energy) {
        // Updates that arrive before createView has built the adapter are dropped.
        if (adapter != null) {
            adapter.setHeader(amount, energy);
        }
    }
}
