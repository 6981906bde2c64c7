package com.alipay.watch.skincenter.view;

import com.alipay.payinnovation.core.model.skincenter.SkinExchangeRes;
import com.alipay.payinnovation.core.model.skincenter.SkinModel;
import com.alipay.watch.exposure.MicroView;
import com.alipay.watch.skin.download.SkinDownloadObserver;
import com.alipay.watch.member.skin.presenter.SkinDetailPresenter;

import org.json.alipay.JSONObject;

/**
 * @ClassName SkinDetailView
 * @Description 桌面皮肤详情页View
 */
public interface SkinDetailView extends MicroView<SkinDetailPresenter> {

    /** 隐藏全局loading */
    void hideLoading();

    /** 兑换成功 */
    void showExchangeResult(SkinExchangeRes res, JSONObject jsonObject);

    /** 显示皮肤 */
    void showSkin(SkinModel skinModel);

    /** 显示皮肤tip */
    void showSkinPreview(SkinModel skinModel, SkinDownloadObserver.SkinDownloadListener skinDownloadListener);

    /** 显示皮肤价格 */
    void showSkinPrice(SkinModel skinModel);

    /** 显示Toast */
    void showMessage(String msg);

    /** 显示请求错误 */
    void showRequestError(JSONObject jsonObject);

    /** 显示有 */
    void showOwned(SkinModel skinModel);

    /** 显示下载中 */
    void showDownloading(SkinModel skinModel);

    /** 显示已下载 */
    void showInstalled(SkinModel skinModel);

    /** 显示待下载 */
    void showUninstalled(SkinModel skinModel);

    /** 显示应用中 */
    void showApplying(SkinModel skinModel);

    /** 显示更新 */
    void showUpdate(SkinModel skinModel);

    /** 显示去购买 */
    void showPurchase(SkinModel skinModel);

    /** 额控制进度更新 */
    void showDownloadProgress(SkinModel skinModel);

    /** 判断皮肤已经回收了，不能在从皮肤中心进入皮肤详情页 */
    boolean isSkinValid(String skinId);
}
