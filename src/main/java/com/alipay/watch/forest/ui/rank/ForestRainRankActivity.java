/*
 * Shows the rain ranking in one vertical list driven by RainRankPresenter. The first result
 * arrives through showRankWithSelf, which replaces the adapter's data together with one separate
 * RankInfoSimpleDTO. Later pages come through showRankList, which appends; both pass their hasMore
 * flag on to the adapter. Reaching the bottom of the list asks the presenter for more through
 * RainRankScrollListener.
 */
package com.alipay.watch.forest.ui.rank;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.core.model.antforest.AntForestUserInfo;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.ui.auto.AutoPxItemDecoration;
import com.alipay.watch.forest.presenter.RainRankPresenter;
import com.alipay.watch.forest.presenter.RainRankView;
import com.alipay.watch.forest.resid.ResourceIds;
import com.alipay.watch.forest.resid.ViewIds;
import com.alipay.watch.forest.rpc.model.RankInfoSimpleDTO;
import com.alipay.watch.forest.ui.rank.adapter.RainRankAdapter;

import java.util.List;
import java.util.Map;

public class ForestRainRankActivity extends DialogMicroActivity<RainRankPresenter> implements RainRankView<RainRankPresenter> {

    RecyclerView rankList;

    private RainRankAdapter adapter;

    @Override
    protected void createView() {
        setContentView(ResourceIds.activity_forest_rain_rank);
        rankList = (RecyclerView) findViewById(ViewIds.rv_list);
        rankList.setLayoutManager(new LinearLayoutManager(this));
        rankList.addItemDecoration(new AutoPxItemDecoration());
        // Pulls the second row up so it overlaps the first; see RainRankItemDecoration.
        rankList.addItemDecoration(new RainRankItemDecoration(this));
        adapter = new RainRankAdapter(getPresenter());
        rankList.setAdapter(adapter);
        // The listener reads the rankList field, so that field must already be assigned, as it is
        // above.
        rankList.addOnScrollListener(new RainRankScrollListener(this));
    }

    @Override
    public void showRankWithSelf(Map<String, AntForestUserInfo> map, RankInfoSimpleDTO rankInfoSimpleDTO, List<RankInfoSimpleDTO> list, boolean hasMore) {
        rankList.setVisibility(View.VISIBLE);
        adapter.setData(map, rankInfoSimpleDTO, list, hasMore);
    }

    @Override
    protected RainRankPresenter initPresenter() {
        return new RainRankPresenter<>(this);
    }

    @Override
    public void showRankList(Map<String, AntForestUserInfo> map, List<RankInfoSimpleDTO> list, boolean hasMore) {
        rankList.setVisibility(View.VISIBLE);
        adapter.appendData(map, list, hasMore);
    }
}
