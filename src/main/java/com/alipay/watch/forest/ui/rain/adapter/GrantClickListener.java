/*
 * Forwards a tap on one grant row to the presenter, asking it to grant energy to that grant's
 * userId.
 */
package com.alipay.watch.forest.ui.rain.adapter;

import android.view.View;

import com.alipay.watch.forest.presenter.EnergyRainGrantPresenter;
import com.alipay.watch.forest.rpc.model.EnergyRainGrantInfoDTO;

class GrantClickListener implements View.OnClickListener{

    final EnergyRainGrantPresenter callback;
    final EnergyRainGrantInfoDTO grant;
    final GrantViewHolder holder;

    GrantClickListener(GrantViewHolder holder, EnergyRainGrantPresenter callback, EnergyRainGrantInfoDTO grant){
        this.holder = holder;
        this.callback = callback;
        this.grant = grant;
    }

    @Override
    public void onClick(View view) {
        // With no presenter attached, a tap does nothing.
        if (callback != null) {
            callback.grantEnergy(grant.userId);
        }
    }

}
