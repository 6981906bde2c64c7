/*
 * Drives the prize screen from its launch extras. onCreate reads the prize value, hint and
 * expiration, then either shows them or finishes the view when the value is empty. It then decides
 * separately whether to offer sharing.
 */
package com.alipay.watch.paybiz.kabao.presenter;

import android.text.TextUtils;

import com.alipay.watch.common.utils.ShareHelper;
import com.alipay.watch.exposure.MicroPresenter;

import org.json.alipay.JSONObject;

public class PrizePresenter extends MicroPresenter<PrizeView> {

    public PrizePresenter(PrizeView prizeView) {
        super(prizeView);
    }

    public void currentAppOrTop() {
        startApp("30000032", null);
    }

    @Override
    protected void onCreate(JSONObject extras) {
        super.onCreate(extras);
        String prizeValue = extras.o("prizeValue");
        String prizeHint = extras.o("prizeHint");
        String prizeExpiration = extras.o("prizeExpiration");
        String showShare = extras.a("showShare", "true");

        // prizeValue不能为空, 其他的可以为空
        if (TextUtils.isEmpty(prizeValue)) {
            view.finish();
        } else {
            view.showPrize(prizeValue, prizeHint, prizeExpiration);
        }

        // 分享
        if (TextUtils.isEmpty(showShare)) {
            if (ShareHelper.isXiaoTianCaiDevice()) {
                view.showShare();
            }
        } else if (TextUtils.equals(showShare, "true")) {
            if (ShareHelper.isXiaoTianCaiDevice()) {
                view.showShare();
            }
        } else {
            view.showShare();
        }
    }

}
