/*
 * Handles the response of the current-skin query sent by SkinCenterManager.fetchCurrentSkin. A
 * successful response starts work on both the system skin and the user skin under one countdown of
 * two, so a single SkinLoadAllCallback is told when both are done. A failed response or a request
 * error falls back to resetting the local skin.
 */
package com.alipay.watch.skincenter.manager;

import com.alipay.payinnovation.core.model.skincenter.CurSkinRes;
import com.alipay.watch.sdk.Callback;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 查询皮肤的请求回调
 *
 */
class CurSkinQueryCallback implements Callback.Listener<CurSkinRes>{
    final SkinCenterManager skinCenter;

    CurSkinQueryCallback(SkinCenterManager skinCenter){
        this.skinCenter = skinCenter;
    }

    @Override
    public void onSuccess(CurSkinRes curSkinRes) {
        if(curSkinRes.success){
            //皮肤需要统一处理完成后，再一起修改，这里同时处理两个皮肤
            skinCenter.pendingCount = new AtomicInteger(2);
            SkinLoadAllCallback skinLoadAllCallback = new SkinLoadAllCallback(this,curSkinRes);

            //直接使用服务器下发的版本号先判断是否最新的，如果不是要去下载更新
            skinCenter.downloadSkinPackage(curSkinRes.sysSkin,skinLoadAllCallback);
            skinCenter.downloadSkinPackage(curSkinRes.userSkin,skinLoadAllCallback);
        }else{
            //如果失败了，重置本地皮肤
            skinCenter.resetLocalSkin();
        }
    }

    @Override
    public void onError(Throwable throwable, boolean isCallbackError) {
        //如果失败了，重置本地皮肤
        skinCenter.resetLocalSkin();
    }

    @Override
    public void onCancelled(Callback.CancelledException e) {
    }

    @Override
    public void onFinished() {

    }
}
