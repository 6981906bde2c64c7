/*
 * Background task that initializes SkinManager when it is not yet initialized, then refreshes all
 * skins in onSuccess only if that initialization happened here.
 */
package com.alipay.watch.skincenter.manager;

import com.alipay.watch.skin.SkinManager;
import com.alipay.watch.sdk.task.AbsTask;

/**
 * 重置皮肤
 *
 */
class ResetSkinTask extends AbsTask<Boolean>{
    final SkinCenterManager skinCenter;

    ResetSkinTask(SkinCenterManager skinCenter){
        this.skinCenter = skinCenter;
    }

    @Override
    protected void onSuccess(Boolean isFirst) {
        // isFirst is true only when doBackground ran init; a null result is treated as false.
        if(isFirst !=null && isFirst){
            SkinManager.getInstance().updateAllSkins();
        }
    }

    @Override
    protected Boolean doBackground() throws Throwable {
        //skin manager未初始化时，在后台进行初始化
        if(!SkinManager.getInstance().isInitialized()){
            SkinManager.getInstance().init();
            //初始化后需要刷新皮肤
            return true;
        }
        // Already initialized, so onSuccess skips the refresh.
        return false;
    }


    @Override
    protected void onError(Throwable throwable, boolean isCallbackError) {

    }
}
