/*
 * Declares the callbacks SkinExchangePresenter drives on the skin exchange screen: a success
 * result together with its response JSON, an error carrying the JSON, and a notice step that takes
 * a business number, a long value and a skin id.
 */
package com.alipay.watch.skincenter.view;

import com.alipay.payinnovation.core.model.skincenter.SkinExchangeRes;
import com.alipay.watch.exposure.MicroView;
import com.alipay.watch.member.skin.presenter.SkinExchangePresenter;

import org.json.alipay.JSONObject;

public interface SkinExchangeView extends MicroView<SkinExchangePresenter> {

    /** 兑换成功 */
    void showExchangeResult(SkinExchangeRes res, JSONObject jsonObject);

    void showExchangeNotice(String bizNo, long security, String skinId);

    /** 兑换失败 */
    void showExchangeError(JSONObject jsonObject);
}
