/*
 * Applies the result of a current-skin query once both skins are settled: it loads the user skin
 * and then the system skin into the SkinManager and refreshes all skins. A null skin in the
 * response clears the matching id.
 */
package com.alipay.watch.skincenter.manager;

import com.alipay.payinnovation.core.model.skincenter.CurSkinRes;
import com.alipay.watch.skin.SkinManager;

class SkinLoadAllCallback implements SkinCenterManager.SkinLoadListener{

    final CurSkinQueryCallback holder;
    final CurSkinRes curSkin;

    SkinLoadAllCallback(CurSkinQueryCallback holder,CurSkinRes curSkin){
        this.holder= holder;
        this.curSkin= curSkin;
    }


    @Override
    public void onLoaded() {
        //两个皮肤都处理完后，加载用户皮肤和系统皮肤
        holder.skinCenter.loadUserSkin(curSkin.userSkin);
        holder.skinCenter.loadSystemSkin(curSkin.sysSkin);

        SkinManager.getInstance().updateAllSkins();
    }
}
