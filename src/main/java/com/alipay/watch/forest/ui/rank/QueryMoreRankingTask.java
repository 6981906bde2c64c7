/*
 * Runs the follow-up request for one more page of friend rankings and merges its result into the
 * fragment's adapter. doBackground sends the collected user ids to fillUserRobFlag. onSuccess then
 * appends either the returned friend list, with scores and ranks copied from the pending entries,
 * or the pending entries themselves. Failures are reported through activity.findApp with the
 * server memo or a default message, and onFinished releases the fragment's loading flag.
 */
package com.alipay.watch.forest.ui.rank;

import android.text.TextUtils;

import com.alipay.watch.forest.rpc.AntForestRpc;
import com.alipay.watch.forest.rpc.FillUserRobFlagResponse;
import com.alipay.watch.forest.rpc.model.RankInfoSimpleDTO;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.sdk.task.AbsTask;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

class QueryMoreRankingTask extends AbsTask<FillUserRobFlagResponse> {
    final ForestRankFragment fragment;
    final List userIds;
    final Map dtoByUserId;
    final List rankList;

    QueryMoreRankingTask(ForestRankFragment fragment, List userIds, Map allRankMap, List pendingRankList) {
        this.fragment = fragment;
        this.userIds = userIds;
        this.dtoByUserId = allRankMap;
        this.rankList = pendingRankList;
    }

    @Override
    protected void onSuccess(FillUserRobFlagResponse response) {
        try {
            WatchLogger.debugForModule("ForestRankFragment", "queryMoreRanking onSuccess");
            // A missing, unsuccessful or empty-user-map response is treated as an error; a
            // non-empty memo from the server replaces the default text.
            if (response == null || !response.success || response.userInfoMap == null || response.userInfoMap.isEmpty()) {
                String memo = "系统异常\n请稍后再试";
                if (response != null && !TextUtils.isEmpty(response.memo)) {
                    memo = response.memo;
                }
                this.fragment.activity.findApp(memo);
                WatchLogger.debugForModule("ForestRankFragment", "queryMoreRanking on error: " + response);
            } else {
                // When the response carries its own friend list, its entries are enriched and
                // appended; otherwise the pending list passed to the constructor is appended with
                // the returned user info.
                if (response.model != null && response.model.friendRanking != null && !response.model.friendRanking.isEmpty()) {
                    // 对数据做补充
                    Iterator<? extends RankInfoSimpleDTO> iterator = response.model.friendRanking.iterator();
                    while (iterator.hasNext()) {
                        RankInfoSimpleDTO dto = iterator.next();
                        RankInfoSimpleDTO oldDto = (RankInfoSimpleDTO) this.dtoByUserId.get(dto.userId);
                        if (oldDto != null) {
                            // Score and rank come from the pending entry with the same userId, so
                            // returned entries without a match keep whatever values the server
                            // sent.
                            dto.energySummation = oldDto.energySummation;
                            dto.rank = oldDto.rank;
                        }
                    }
                    this.fragment.adapter.appendData(response.model.userInfoMap, response.model.friendRanking);
                } else {
                    this.fragment.adapter.appendData(response.userInfoMap, this.rankList);
                }
                WatchLogger.debugForModule("ForestRankFragment", "queryMoreRanking appendData");
            }
        } catch (Throwable e) {
            WatchLogger.debugForModule("ForestRankFragment", "queryMoreRanking onSuccess failed: " + e);
            // The fallback report is wrapped again so a failure while showing the message can't
            // escape the callback.
            try {
                this.fragment.activity.findApp("系统异常\n请稍后再试");
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    protected void onError(Throwable exception, boolean isCallbackError) {
        try {
            this.fragment.activity.findApp("系统异常\n请稍后再试");
        } catch (Throwable ignored) {
        }
    }

    @Override
    protected void onFinished() {
        super.onFinished();
        // Clearing the flag here lets the next appendRanking or loadMoreIfNeeded call go through.
        this.fragment.loading.set(false);
        this.fragment.activity.onPause2();
    }

    @Override
    protected FillUserRobFlagResponse doBackground() throws Throwable {
        WatchLogger.debugForModule("ForestRankFragment", "queryMoreRanking start rpc");
        FillUserRobFlagResponse response = AntForestRpc.getInstance().fillUserRobFlag(this.userIds);
        return response;
    }
}
