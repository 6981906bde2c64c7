/*
 * Opens the skin detail screen for one SkinModel through the owning adapter's listener, passing a
 * JSON parameter object that names SkinDetailActivity as the target and carries the skin's id and
 * bizNo.
 */
package com.alipay.watch.member.skin.ui2;

import android.view.View;

import com.alipay.payinnovation.core.model.skincenter.SkinModel;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.member.skin.ui.SkinDetailActivity;

/**
 * 跳转皮肤详情页的点击监听器
 *
 */
class SkinDetailClickListener implements  View.OnClickListener {

    final SkinCenterAdapter fragment;
    final SkinModel skin;
    SkinDetailClickListener(SkinCenterAdapter fragment,SkinModel skin){
        this.fragment = fragment;
        this.skin = skin;
    }

    @Override
    public void onClick(View view) {
        //使用Slice统一跳转皮肤详情页
        org.json.alipay.JSONObject params = null;
        // A failure while filling params is only logged; the call below still runs with whatever
        // params holds, which is null if the constructor itself threw.
        try {
            params = new org.json.alipay.JSONObject();
            params.a("micro_intent_target_activity", (Object) SkinDetailActivity.class.getName());

            params.a("skinId",(Object) skin.skinId);
            params.a("bizNo",(Object) skin.bizNo);
        }catch(Throwable e){
            WatchLogger.errorThrowable(e);
        }

        this.fragment.listener.startSliceForResult(params,1000);
    }
}
