/*
 * Drives the skin detail screen: it keeps the skin id, a biz number and a per-screen outBizNo, and
 * issues SkinRepository calls whose callbacks update the SkinDetailView. Each request method calls
 * view.onResume2 first, and the callbacks shown call view.onPause2 when they finish. Selecting a
 * skin either sets it at once through UseSkinCallback or starts a preview whose download outcome
 * SkinActionListener handles. Exchanging goes through ExchangeResultCallback, which copies
 * outBizNo into bizNo so the detail reloaded on resume uses it.
 */
package com.alipay.watch.member.skin.presenter;

import com.alipay.payinnovation.core.model.skincenter.SkinModel;
import com.alipay.watch.device.DeviceIdentity;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.skincenter.manager.SkinCenterManager;
import com.alipay.watch.member.skin.rpc.SkinRepository;
import com.alipay.watch.skincenter.view.SkinDetailView;

import util.text.StringUtils;

import org.json.alipay.JSONObject;

import java.util.Locale;

/**
 * skin detail presenter
 *
 */
public class SkinDetailPresenter extends MicroPresenter<SkinDetailView> {
    public SkinDetailPresenter(SkinDetailView view) {
        super(view);
    }

    /**
     * skin id
     */
    String skinId;
    /**
     * biz no
     */
    String bizNo;

    /**
     * out biz no
     */
    String outBizNo;

    /**
     * is current app or top
     */
    boolean checked;

    @Override
    protected void onCreate(JSONObject params) {
        super.onCreate(params);
        skinId = params.o("skinId");
        bizNo = params.o("bizNo");

        // Without a skin id the view gets a null intent and the method returns before outBizNo is
        // generated.
        if (StringUtils.isEmpty(skinId)) {
            view.newIntent(null);
            return;
        }
        // The number is the terminal type, then the current epoch milliseconds, then ten
        // zero-padded random digits; e.g. a random value of 0.0000123 gives 123000, formatted as
        // 0000123000. It is made once per onCreate, so every exchange attempt on this screen
        // reuses it.
        outBizNo = DeviceIdentity.getTerminalType() + Long.toString(System.currentTimeMillis())
                + String.format(Locale.getDefault(), "%010d", (long) (Math.random() * 1e10));
    }

    /**
     * set the given skin as the current one
     */
    final void queryOwnership(final SkinModel skinModel) {
        // Uses the skin model's own bizNo, not the presenter's bizNo field.
        SkinRepository.getInstance().setSkin(skinModel.skinId, skinModel.bizNo, new UseSkinCallback(this, skinModel));
    }

    @Override
    protected void onResume2() {
        super.onResume2();
        // The detail is reloaded on every resume with the current skinId and bizNo, so a bizNo set
        // by findApp or by a successful exchange takes effect on the next resume.
        loadSkin(skinId, bizNo);
    }

    /**
     * 打开皮肤包
     */
    public void openSkinApp(SkinModel skinModel) {
        startApp("30000022", null);
    }

    /**
     * build exchange params
     */
    public void buildExchangeParams(SkinModel skinModel) {
        JSONObject param = null;

        try {
            param = new JSONObject();
            param.a("skinId", (Object) skinModel.skinId);
            param.a("outBizNo", (Object) outBizNo);
            param.a("skinName", (Object) skinModel.skinName);
            param.a("shareImage", (Object) skinModel.coverImg);
            // The share image and the background image both take coverImg; if a step throws, the
            // partly filled object is still sent to the view.
            param.a("backgroundImage", (Object) skinModel.coverImg);
            param.b("pointDiscountPrice", skinModel.pointDiscountPrice);
        } catch (Throwable throwable) {
            WatchLogger.errorThrowable(throwable);
        }
        view.showRequestError(param);
    }

    /**
     * is current app or top
     */
    public boolean currentAppOrTop() {
        return checked;
    }

    /**
     * select skin
     */
    public void selectSkin(SkinModel skinModel) {
        view.onResume2();
        // System default skins and skins the view reports valid are set at once; others are
        // previewed and wait for SkinActionListener to get the download outcome.
        if (SkinCenterManager.getInstance().isSysDefaultSkin(skinModel) || view.isSkinValid(skinModel.skinId)) {
            queryOwnership(skinModel);
        } else {//使用
            view.showSkinPreview(skinModel, new SkinActionListener(this, skinModel));
            view.showOwned(skinModel);
        }
    }

    /**
     * exchange
     */
    public void exchangeSkin(SkinModel skinModel) {
        view.onResume2();
        // The exchange uses the presenter's skinId rather than skinModel.skinId, with the price
        // taken from the model.
        SkinRepository.getInstance().exchangeSkin(skinId, outBizNo, skinModel.pointDiscountPrice,
                new ExchangeResultCallback(this, skinModel));
    }

    /**
     * set the biz no
     */
    public void findApp(String bizNo) {
        this.bizNo = bizNo;
    }

    /**
     * load skin
     */
    private void loadSkin(String skinId, String bizNo) {
        view.onResume2();
        SkinRepository.getInstance().loadSkinDetail(skinId, bizNo, new SkinDetailCallback(this, skinId));
    }

    /**
     * clear the current skin
     */
    public void fetchSkinStatus(SkinModel skinModel) {
        view.onResume2();
        SkinRepository.getInstance().setSkin("", "", new SetSkinCallback(this, skinModel));
    }
}
