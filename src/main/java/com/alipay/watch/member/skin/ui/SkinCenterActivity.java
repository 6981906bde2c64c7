/*
 * Skin center list screen that shows two tab fragments, all and mine, inside a RecyclerView whose
 * last item is a pager holder. showLoading creates the adapter with the tabs and the presenter's
 * currentAppOrTop flag. showEmptyList and showLoadFailed swap between the list and a guide with a
 * retry button. As NestedLayout's scroll listener, it reports the outer list, the current tab's
 * inner list and whether the list is pinned.
 */
package com.alipay.watch.member.skin.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.common.activities.DialogMicroFragmentActivity;
import com.alipay.watch.common.ui.auto.AutoPxView;
import com.alipay.watch.feature.R;
import com.alipay.watch.member.skin.ui2.SkinCenterListAdapter;
import com.alipay.watch.skincenter.view.SkinCenterView;
import com.alipay.watch.member.skin.presenter.SkinCenterPresenter;
import com.alipay.watch.member.skin.view.NestedLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * skin center
 *
 */
public class SkinCenterActivity extends DialogMicroFragmentActivity<SkinCenterPresenter>
        implements SkinCenterView, NestedLayout.ScrollListener {
    /**
     * skin list
     */
    private RecyclerView recyclerView;

    /**
     * skin list adapter
     */
    private SkinCenterListAdapter adapter;

    /**
     * guide text
     */
    private AutoPxView guideView;

    /**
     * skin tab fragments
     */
    private List<SkinListFragment> tabs = new ArrayList<>();

    /**
     * wrapper of parent recyclerView
     */
    private NestedLayout nestedLayout;

    @Override
    protected void createView() {
        setContentView(R.layout.activity_skin_center);
        // The tabs are built once here and handed to each adapter that showLoading creates.
        tabs.add(new SkinListFragment(this, SkinCenterPresenter.SKIN_CENTER_LIST_TAB.ALL));
        tabs.add(new SkinListFragment(this, SkinCenterPresenter.SKIN_CENTER_LIST_TAB.MINE));

        recyclerView = findViewById(R.id.rv_list);
        guideView = findViewById(R.id.guide);
        nestedLayout = findViewById(R.id.nrl_content);
        nestedLayout.setListener(this);
    }

    @Override
    public void showLoading() {
        // Each call to showLoading replaces any earlier layout manager and adapter with new ones.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SkinCenterListAdapter(this, tabs, getPresenter().currentAppOrTop());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showEmptyList() {
        recyclerView.setVisibility(View.GONE);
        guideView.setVisibility(View.VISIBLE);
        TextView confirm = findViewById(R.id.confirm);
        confirm.setOnClickListener(new SkinCenterRetryClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode 1000 with resultCode 10001 pauses the tabs; the pager is looked up at
        // the adapter's last position, the same one getChildRecycler uses.
        if (requestCode == 1000 && resultCode == 10001) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(adapter.getItemCount() - 1);
            if (holder instanceof SkinCenterListAdapter.SkinPagerHolder) {
                ((SkinCenterListAdapter.SkinPagerHolder) holder).pauseAllTabs();
            }
        }
    }

    @Override
    public void showLoadFailed() {
        recyclerView.setVisibility(View.VISIBLE);
        guideView.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView getParentRecycler() {
        return recyclerView;
    }

    @Override
    public RecyclerView getChildRecycler() {
        if (recyclerView == null)
            return null;
        // The pager holder sits at the last adapter position; if it is not laid out or is not a
        // SkinPagerHolder, null is returned.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(adapter.getItemCount() - 1);
        if (holder instanceof SkinCenterListAdapter.SkinPagerHolder) {
            return ((SkinCenterListAdapter.SkinPagerHolder) holder).getCurrentRecyclerView();
        }
        return null;
    }

    @Override
    public boolean isPinnedMode() {
        if (recyclerView == null || adapter == null)
            return false;
        RecyclerView.LayoutManager recyclerManager = recyclerView.getLayoutManager();
        // Only a LinearLayoutManager can report the last fully visible position, so any other
        // manager counts as not pinned.
        if (!(recyclerManager instanceof LinearLayoutManager)) {
            return false;
        }
        // Pinned means the last item, the pager, is fully visible; with 3 items, position 2 gives
        // true, while 1 or -1 (nothing fully visible) gives false.
        int position = ((LinearLayoutManager) recyclerManager).findLastCompletelyVisibleItemPosition();//当前可见 holder position
        if (position == (adapter.getItemCount() - 1)) {
            return true;//目前处于pinned吸付模式
        }
        return false;
    }

    @Override
    protected SkinCenterPresenter initPresenter() {
        return new SkinCenterPresenter(this);
    }
}
