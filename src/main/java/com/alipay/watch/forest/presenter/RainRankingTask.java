/*
 * Runs the ranking query for the given start value. On a non-empty friend ranking, it stores the
 * next start point and the has-more flag in the presenter, then shows the list: with the user's
 * own entry when type is 0, otherwise as a further page. On any other outcome, a failed first load
 * (type 0) hands a JSON object to newIntent and then finishes the view, while a failed later load
 * passes error text to findApp. onFinished pauses the view and clears the presenter's loading
 * flag.
 */
package com.alipay.watch.forest.presenter;

import com.alipay.watch.forest.rpc.AntForestRpc;
import com.alipay.watch.forest.rpc.EnergyRainRankingResponse;
import com.alipay.watch.forest.rpc.model.RankInfoSimpleDTO;
import com.alipay.watch.sdk.task.AbsTask;

import util.text.StringUtils;

import java.util.List;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

class RainRankingTask extends AbsTask<EnergyRainRankingResponse> {

    final RainRankPresenter presenter;
    final int type;

    RainRankingTask(RainRankPresenter presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    protected void onSuccess(EnergyRainRankingResponse response) {
        if (response != null && response.success) {
            EnergyRainRankingResponse.EnergyRainRankingModel rankModel = response.model;
            if (rankModel != null) {
                List<RankInfoSimpleDTO> list = rankModel.friendRanking;

                // An empty or null friend ranking falls through to the error handling below, the
                // same as a failed response.
                if (list != null && !list.isEmpty()) {
                    presenter.selfRank = rankModel.nextStartPoint;
                    presenter.autoRefresh = rankModel.hasMore;
                    if (type == 0){
                        ((RainRankView)presenter.view).showRankWithSelf(rankModel.userInfoMap, rankModel.myself, list, rankModel.hasMore);
                    } else {
                        ((RainRankView)presenter.view).showRankList(rankModel.userInfoMap, list, rankModel.hasMore);
                    }
                    // Returning here skips the error handling below.
                    return;
                }
            }
        }

        // Only a non-empty memo is passed to result.a under "key_content_txt"; without one, the
        // object stays empty.
        JSONObject result = new JSONObject();
        String error = "系统异常\n请稍后再试";
        if (response != null && !StringUtils.isEmpty(response.memo)) {
            error = response.memo;
            try {
                result.a("key_content_txt", (Object) response.memo);
            } catch (JSONException e) {
                //ignore
            }
        }
        // A failure on the first screen leaves that screen; a failure on a later page keeps the
        // list and only shows the text.
        if (type == 0) {
            ((RainRankView)presenter.view).newIntent(result);
            ((RainRankView)presenter.view).finish();
        } else {
            // 展现
            ((RainRankView)presenter.view).findApp(error);
        }
    }

    @Override
    protected void onError(Throwable e, boolean isOnCallback) {
        // Unlike onSuccess, newIntent gets null here and finish is not called.
        if (type == 0) {
            ((RainRankView)presenter.view).newIntent(null);
        } else {
            // 展现
            ((RainRankView)presenter.view).findApp("系统异常\n请稍后再试");
        }
    }

    @Override
    protected void onFinished() {
        super.onFinished();
        ((RainRankView)(presenter.view)).onPause2();
        // Resetting the flag lets loadMore start the next request.
        presenter.loading.set(false);
    }

    @Override
    protected EnergyRainRankingResponse doBackground() throws Throwable {
        return AntForestRpc.getInstance().queryEnergyRainRanking(type);
    }
}
