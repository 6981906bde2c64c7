/*
 * Fetches the list of friends who can be granted an energy-rain chance and routes the reply to the
 * presenter's view. doBackground runs the RPC. onSuccess then picks one of three outcomes: a
 * failure opens a new intent and closes the view, a missing or empty ranking shows the empty
 * state, and otherwise the list is shown. onFinished calls the view's onPause2, which matches the
 * onResume2 the presenter calls just before starting this task.
 */
package com.alipay.watch.forest.presenter;

import com.alipay.watch.forest.rpc.AntForestRpc;
import com.alipay.watch.forest.rpc.EnergyRainCanGrantListResponse;
import com.alipay.watch.forest.rpc.model.EnergyRainGrantInfoDTO;
import com.alipay.watch.sdk.task.AbsTask;

import util.text.StringUtils;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

import java.util.ArrayList;
import java.util.List;

class EnergyRainGrantListTask extends AbsTask<EnergyRainCanGrantListResponse> {

    final EnergyRainGrantPresenter<?> presenter;


    EnergyRainGrantListTask(final EnergyRainGrantPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    protected void onSuccess(final EnergyRainCanGrantListResponse result) {
        // A null or unsuccessful reply puts the server memo, when non-empty, under
        // "key_content_txt". If put throws JSONException, the key is left out and the bundle is
        // still sent before the view finishes.
        if (null == result || !result.success) {
            JSONObject bundle = new JSONObject();
            if (null != result && !StringUtils.isEmpty(result.memo)) {
                try {
                    bundle.put("key_content_txt", result.memo);
                } catch (JSONException e) {
                }
            }
            presenter.view.newIntent(bundle);
            presenter.view.finish();
            return;
        }
        // A null model, a null ranking and an empty ranking all lead to the same empty-list
        // display.
        if (result.model == null || null == result.model.friendRanking
                || result.model.friendRanking.isEmpty()) {
            presenter.view.showEmptyGrantList();
            return;
        }

        final List<EnergyRainGrantInfoDTO> friendRanking = result.model.friendRanking;
        final List<EnergyRainGrantInfoDTO> data = new ArrayList<>();
        // Caps the second list at 20 entries. A ranking of 35 gives 20 entries in data and a
        // ranking of 7 gives all 7, while the full ranking is still passed as well.
        final int loopTimes = Math.min(friendRanking.size(), 20);
        for (int i = 0; i < loopTimes; i++) {
            data.add(friendRanking.get(i));
        }
        presenter.view.showGrantList(result.model.userInfoMap, friendRanking, data);
    }


    @Override
    protected void onError(final Throwable error, final boolean isException) {
        presenter.view.newIntent((JSONObject) null);
    }


    @Override
    protected void onFinished() {
        super.onFinished();
        presenter.view.onPause2();
    }


    @Override
    protected EnergyRainCanGrantListResponse doBackground() throws Throwable {
        return AntForestRpc.getInstance().queryEnergyRainCanGrantList();
    }
}
