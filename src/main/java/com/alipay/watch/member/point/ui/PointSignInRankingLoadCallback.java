/*
 * Handles replies to a paged ranking request for the sign-in ranking activity. A successful reply
 * is parsed as JSON into a list of row objects. Page 1 replaces the adapter data along with the
 * extra object and makes the list visible, later pages are appended, and then currentPage
 * advances. Every outcome clears the activity's loading flag, so another request can start.
 */
package com.alipay.watch.member.point.ui;

import android.view.View;

import com.alipay.watch.common.ranking.RankingAuthManager;
import com.alipay.watch.log.WatchLogger;

import org.json.alipay.JSONArray;
import org.json.alipay.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载排行数据数据列表的回调
 *
 */
class PointSignInRankingLoadCallback implements RankingAuthManager.RankingCallback {
     final PointSignInRankingActivity activity;

    PointSignInRankingLoadCallback(PointSignInRankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        // Cleared first, so the flag is reset even if the parsing below fails.
        activity.isLoadingMore.set(false);
        try {
            JSONObject resultObj = new JSONObject(result);
            JSONObject extra = resultObj.m("extra");
            JSONArray data = resultObj.l("data");
            JSONObject page = resultObj.m("page");
            int nowPage = page.k("nowPage");
            int totalPage = page.k("totalPage");

            List<JSONObject> items = new ArrayList<>();
            for (int i = 0; i < data.a(); i++) {
                items.add(data.g(i));
            }

            // The first page always assumes more rows exist; only later pages compare nowPage with
            // totalPage.
            if (activity.currentPage == 1) {
                activity.hasMoreItems.set(true);

                activity.recyclerView.setVisibility(View.VISIBLE);
                activity.rankAdapter.setData(items, extra);
            } else {
                // 只要当前的页数大于等于总页数， 认为是没有更多了
                activity.hasMoreItems.set(nowPage < totalPage);
                // For example, nowPage 3 of totalPage 3 clears hasMoreItems, while nowPage 2 of 3
                // keeps it set.
                activity.rankAdapter.appendData(items, activity.hasMoreItems.get());
            }

            // Advanced only after a successful parse, so a failed reply leaves the same page
            // number for the next request.
            activity.currentPage = activity.currentPage + 1;
        } catch (Exception e) {
            activity.isLoadingMore.set(false);
            activity.showErrorMessage("网络异常，请稍后再试");
            WatchLogger.errorWithThrowable("PointSignInRankingActivity", e);
        }
    }

    @Override
    public void onFailed(String errorCode, String message) {
        activity.isLoadingMore.set(false);
        activity.postRankingMessage(message);
    }
}
