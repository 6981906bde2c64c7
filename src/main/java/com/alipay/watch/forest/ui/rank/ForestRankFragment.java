/*
 * Shows one tab of the forest ranking as a RecyclerView list, with an error page that replaces the
 * list when something fails. loadMoreIfNeeded starts the first load through RankDataTask when no
 * response is stored yet. appendRanking fetches later pages through QueryMoreRankingTask, which
 * merges them into the adapter. The shared loading flag makes both entry points ignore calls while
 * a task runs, and each start is preceded by activity.onResume2. updateContent pushes the stored
 * response into the adapter once both exist.
 */
package com.alipay.watch.forest.ui.rank;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.forest.presenter.RankParamsPresenter;
import com.alipay.watch.forest.resid.ResourceIds;
import com.alipay.watch.forest.resid.ViewIds;
import com.alipay.watch.common.ui.ErrorPage;
import com.alipay.watch.forest.rpc.EnergyRankingResponse;
import com.alipay.watch.forest.rpc.model.RankInfoSimpleDTO;
import com.alipay.watch.forest.ui.rank.adapter.FriendRankAdapter;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.sdk.task.TaskExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class ForestRankFragment extends Fragment {
    /**
     * Null until the first ranking is stored; loadMoreIfNeeded relies on that null to decide
     * whether to start a load.
     */
    EnergyRankingResponse.EnergyRankingModel response;
    private final RankParamsPresenter presenter;
    private View rootView;
    RecyclerView recyclerView;
    private ErrorPage errorPage;
    final String rankType;
    final String rankSource;
    FriendRankAdapter adapter;
    /**
     * Set before each task is dispatched so repeat calls to loadMoreIfNeeded or appendRanking are
     * ignored; QueryMoreRankingTask resets it when it finishes.
     */
    final AtomicBoolean loading;
    final ForestRankActivity activity;

    public ForestRankFragment(ForestRankActivity activity, String rankType, String source) {
        this.loading = new AtomicBoolean(false);
        this.activity = activity;
        // The activity's presenter must be a RankParamsPresenter, otherwise this cast throws
        // ClassCastException during construction.
        this.presenter = (RankParamsPresenter) this.activity.getPresenter();
        this.rankType = rankType;
        this.rankSource = source;
    }

    final void updateContent() {
        // Does nothing before onCreateView has built the adapter or before a response exists;
        // onCreateView calls this again so data stored earlier still appears.
        if (this.adapter != null && this.response != null) {
            this.recyclerView.setVisibility(View.VISIBLE);
            this.errorPage.setVisibility(View.GONE);
            FriendRankAdapter rankAdapter;
            if (TextUtils.equals(this.rankType, "energyRank")) {
                rankAdapter = this.adapter;
                rankAdapter.setData(this.response.totalDatas, this.response.userInfoMap,
                        this.response.myself, this.response.friendRanking);
            } else {
                // Other rank types get no current-user row and only the first 20 entries as the
                // last argument, while the full list is still passed first; e.g. 35 entries give
                // 20 here, 8 entries give all 8.
                List firstPage = new ArrayList();
                int count = Math.min(this.response.totalDatas.size(), 20);
                for (int index = 0; index < count; ++index) {
                    firstPage.add(this.response.totalDatas.get(index));
                }

                rankAdapter = this.adapter;
                rankAdapter.setData(this.response.totalDatas, this.response.userInfoMap, null, firstPage);
            }

        }
    }

    private void loadMoreRanking() {
        this.loading.set(true);
        TaskExecutor.execute(new RankDataTask(this));
    }

    public String getRankSource() {
        return this.rankSource;
    }

    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    public String getRankType() {
        return this.rankType;
    }

    /**
     * Starts a load only while no response is stored and no task is running, so repeated calls
     * after data exists do nothing.
     */
    public void loadMoreIfNeeded() {
        if (this.response == null && !this.loading.get()) {
            this.activity.onResume2();
            this.loadMoreRanking();
        }
    }

    void showError(String errorMsg) {
        this.errorPage.setVisibility(View.VISIBLE);
        this.recyclerView.setVisibility(View.GONE);
        this.errorPage.setContentText(errorMsg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(ResourceIds.fragment_forest_rank, container, false);
        this.errorPage = (ErrorPage) this.rootView.findViewById(ViewIds.ep_error);
        this.errorPage.setConfirmText("");
        this.recyclerView = (RecyclerView) this.rootView.findViewById(ViewIds.rv_list);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        this.adapter = new FriendRankAdapter(this.presenter, this.rankType);
        this.recyclerView.addItemDecoration(new RankTabItemDecoration(this));
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.addOnScrollListener(new RankScrollListener(this));
        // Fills the new adapter at once if the response arrived before the view was created.
        this.updateContent();
        return this.rootView;
    }

    void appendRanking(List<RankInfoSimpleDTO> pendingRankList) {
        WatchLogger.debugForModule("ForestRankFragment", "queryMoreRanking");
        // Calls made while a task is running, or with a null or empty list, are dropped without
        // any request.
        if (!this.loading.get()) {
            if (pendingRankList != null && !pendingRankList.isEmpty()) {
                // Marked busy before dispatch so a second call can't start a parallel query.
                this.loading.set(true);
                this.activity.onResume2();
                List<String> userIds = new ArrayList();
                Map<String, RankInfoSimpleDTO> dtoByUserIdMap = new HashMap();
                Iterator<RankInfoSimpleDTO> dtoIterator = pendingRankList.iterator();
                while (dtoIterator.hasNext()) {
                    RankInfoSimpleDTO dto = dtoIterator.next();
                    userIds.add(dto.userId);
                    // A userId seen twice stays twice in userIds, but the map keeps only the later
                    // DTO.
                    dtoByUserIdMap.put(dto.userId, dto);
                }
                WatchLogger.debugForModule("ForestRankFragment", "queryMoreRanking showLoading");
                TaskExecutor.execute(new QueryMoreRankingTask(this, userIds, dtoByUserIdMap, pendingRankList));
            }

        }
    }
}
