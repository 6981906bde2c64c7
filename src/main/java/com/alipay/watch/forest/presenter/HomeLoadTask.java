/*
 * Loads the energy rain home data in the background and routes it. A playable day shows the home
 * info, a used-up day goes straight to the result and ranking view, and failures fall back to an
 * error page. Because this runs on every resume, a homeModel kept from an earlier load suppresses
 * the error page, so a later failed refresh leaves the current screen in place.
 */
package com.alipay.watch.forest.presenter;

import com.alipay.watch.forest.rpc.AntForestRpc;
import com.alipay.watch.forest.rpc.EnergyRainHomeResponse;
import com.alipay.watch.sdk.task.AbsTask;

import util.text.StringUtils;
import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

class HomeLoadTask extends AbsTask<EnergyRainHomeResponse> {
    final RainHomePresenter presenter;

    HomeLoadTask(RainHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected EnergyRainHomeResponse doBackground() throws Throwable {
        return AntForestRpc.getInstance().queryEnergyRainHome();
    }

    @Override
    protected void onSuccess(EnergyRainHomeResponse energyRainHomeResponse) {
        if (energyRainHomeResponse != null && energyRainHomeResponse.success && energyRainHomeResponse.model != null) {
            // Stored before branching because showHomeResult reads canGrantStatus and totalChance
            // from homeModel.
            presenter.homeModel = energyRainHomeResponse.model;

            if (energyRainHomeResponse.model.canPlayToday) {
                ((EnergyRainView) presenter.view).showHomeInfo(energyRainHomeResponse.model);
                ((EnergyRainView) presenter.view).hideLoading();
            } else {
                presenter.showHomeResult("fromHome", energyRainHomeResponse.model.todaySaveTotal);
            }
            return;
        }
        if (energyRainHomeResponse != null && energyRainHomeResponse.success) {
            // 请求成功但没有数据时，错误页不带提示文案
            if (presenter.homeModel == null) {
                ((EnergyRainView) presenter.view).newIntent(null);
            }
            ((EnergyRainView) presenter.view).hideLoading();
            return;
        }
        // A failed reply passes the server memo to the error page under key_content_txt. When
        // there is no memo, an empty object is sent.
        if (presenter.homeModel == null) {
            JSONObject data = new JSONObject();
            if (energyRainHomeResponse != null && !StringUtils.isEmpty(energyRainHomeResponse.memo)) {
                try {
                    data.put("key_content_txt", energyRainHomeResponse.memo);
                } catch (JSONException e) {
                    // ignore
                }
            }
            ((EnergyRainView) presenter.view).newIntent(data);
        }
        ((EnergyRainView) presenter.view).hideLoading();
    }

    @Override
    protected void onError(Throwable throwable, boolean fromCancel) {
        // An exception is handled like a success without data: the error page has no text and is
        // shown only when nothing was loaded before.
        if (presenter.homeModel == null) {
            ((EnergyRainView) presenter.view).newIntent(null);
        }
        ((EnergyRainView) presenter.view).hideLoading();
    }
}
