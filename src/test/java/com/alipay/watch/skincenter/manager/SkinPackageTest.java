package com.alipay.watch.skincenter.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alipay.payinnovation.biz.rpc.mobilegw.skincenter.SkinCenterFacade;
import com.alipay.payinnovation.core.model.skincenter.SkinDetailReq;
import com.alipay.payinnovation.core.model.skincenter.SkinModel;
import com.alipay.watch.Steps;
import com.alipay.watch.common.rpc.RpcServiceFactory;
import com.alipay.watch.member.MemberRun;
import com.alipay.watch.skin.SkinManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.gateway.MemberHandlers;

/** A skin package is kept only when its MD5 matches; a kept one applies as the current skin until it expires. */
@RunWith(RobolectricTestRunner.class)
public class SkinPackageTest {
    /**
     * Creates a skin center facade and returns the skin model from the detail query, with the
     * download URL and skin id as the gateway reports them.
     */
    private static SkinModel detail(String skinId) {
        SkinDetailReq req = new SkinDetailReq();
        req.skinId = skinId;
        return new RpcServiceFactory().createService(SkinCenterFacade.class).querySkinDetail(req).skin;
    }

    @Test
    public void md5CheckedPackageAppliesUntilExpiry() {
        // Sets up the member gateway before the first facade call.
        MemberRun.gateway();
        SkinModel broken = detail("skin_star");
        // The model was read before this call, so it keeps what the gateway reported before the
        // package was altered.
        MemberHandlers.breakSkinPackage("skin_star");
        SkinCenterManager.getInstance().ensureSkinFile(broken.downloadUrl, broken.skinId);
        SkinModel skin = detail("skin_free");
        SkinCenterManager.getInstance().ensureSkinFile(skin.downloadUrl, skin.skinId);
        // Waits only for skin_free; skin_star is then checked once, with no wait of its own.
        assertTrue(Steps.waitFor(() -> SkinManager.getInstance().isLocalSkinExist(skin.skinId), 10));
        assertFalse(SkinManager.getInstance().isLocalSkinExist(broken.skinId));

        // 86_400_000 ms is one day, so the skin has not expired when it is applied.
        skin.expireTime = System.currentTimeMillis() + 86_400_000L;
        SkinCenterManager.getInstance().applyUserSkin(skin);
        assertEquals(skin.skinId, SkinManager.getInstance().getCurrentSkinId());
        assertTrue(SkinManager.getInstance().getSkinResources("home_app_center_icon_1_src").fileExists);

        // One second in the past: the same resource lookup now returns null.
        SkinManager.getInstance().setExpireTime(skin.skinId, System.currentTimeMillis() - 1000L);
        assertNull(SkinManager.getInstance().getSkinResources("home_app_center_icon_1_src"));
    }
}
