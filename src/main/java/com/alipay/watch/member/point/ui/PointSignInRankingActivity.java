/*
 * Paged sign-in ranking list. createView sets up a RecyclerView with a RankAdapter and a head
 * view, then fetches the first page. Further pages are requested from onScrolled when the list can
 * no longer scroll down. isLoadingMore and hasMoreItems gate those requests, so only one fetch
 * runs at a time and none starts once hasMoreItems is false. Results return through
 * PointSignInRankingLoadCallback. Messages are posted through PointSignInRankingRunnable, which
 * picks between an error screen and findApp by currentPage.
 */
package com.alipay.watch.member.point.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.ranking.RankAdapter;
import com.alipay.watch.common.ranking.RankingAuthManager;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.point.R;
import com.alipay.watch.sdk.task.TaskExecutor;
import org.json.alipay.JSONObject;

import java.util.concurrent.atomic.AtomicBoolean;

public class PointSignInRankingActivity extends DialogMicroActivity<MicroPresenter>  {

    /**
     * 1-based page number, sent as nowPage.
     */
    int currentPage = 1;
    protected RecyclerView recyclerView;

    protected RankAdapter rankAdapter;
    protected AtomicBoolean isLoadingMore = new AtomicBoolean(false);
    protected AtomicBoolean hasMoreItems = new AtomicBoolean(true);

    @Override
    protected MicroPresenter initPresenter() {
        return new MicroPresenter<>(this);
    }

    @Override
    protected void createView() {
        setContentView(R.layout.point_sign_in_ranking);
        recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        View headView = LayoutInflater.from(this).inflate(R.layout.item_point_sign_in_rank_head, recyclerView, false);
        rankAdapter = new RankAdapter("天", Color.parseColor("#5355FF"), headView);
        recyclerView.setAdapter(rankAdapter);
        recyclerView.addItemDecoration(new PointSignInRankingItemDecoration(this));
        recyclerView.addOnScrollListener(new PointSignInRankingScrollListener(this));

        loadRankingData();
    }

    /**
     * Example: reaching the bottom with hasMoreItems true and no load running starts a fetch. A
     * scroll event during that fetch sees isLoadingMore true and is ignored.
     */
    public void onScrolled(boolean canScrollVertically) {
        WatchLogger.debugForModule("PointSignInRankingActivity", "onScrolled canScrollVertically: "+canScrollVertically +", hasMoreItems: "+hasMoreItems.get() +", isLoadingMore: "+ isLoadingMore.get());
        if (!canScrollVertically && hasMoreItems.get() && !isLoadingMore.get()) {
            loadRankingData();
        }
    }

    private void loadRankingData() {
        // The flag is set before the fetch starts, so overlapping calls return here.
        if (isLoadingMore.get()) {
            return;
        }
        WatchLogger.debugForModule("PointSignInRankingActivity", "loadRankingData");
        isLoadingMore.set(true);

        JSONObject request = null;
        // If building the request fails, the error is logged and the fetch still goes out with
        // whatever request exists, possibly a partly filled one or null.
        try {
            request = new JSONObject();
            // Asks for five entries per page.
            request.b("pageSize", 5);
            request.b("nowPage", this.currentPage);
        } catch (Exception e) {
            WatchLogger.errorWithThrowable("PointSignInRankingActivity", e);
        }
        RankingAuthManager rankingManager = RankingAuthManager.getInstance(this);
        rankingManager.fetchRankingListWithLoading(true, this, new PointSignInRankingLoadCallback(this),4, request);
    }

    final void showErrorMessage(String message) {
        JSONObject jo = new JSONObject();
        try {
            jo.a("key_content_txt", (Object) message);
        } catch (Throwable ignored) {}
        newIntent(jo);
    }

    protected void postRankingMessage(String message) {
        TaskExecutor.post(new PointSignInRankingRunnable(this, message));
    }

}
