/*
 * Keeps one skin's details from the creation arguments and shows an exchange notice for them.
 * currentAppOrTop then submits the exchange, and ExchangeCallback reads these same package-visible
 * fields when the reply arrives.
 */
package com.alipay.watch.member.skin.presenter;

import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.member.skin.rpc.SkinRepository;
import com.alipay.watch.skincenter.view.SkinExchangeView;
import org.json.alipay.JSONObject;

public class SkinExchangePresenter extends MicroPresenter<SkinExchangeView> {
    String skinId;
    String outBizNo;
    String skinName;
    long price;
    String shareImage;

    public SkinExchangePresenter(SkinExchangeView view) {
        super(view);

    }

    @Override
    protected void onCreate(JSONObject arguments) {
        super.onCreate(arguments);
        skinId = arguments.o("skinId");
        outBizNo = arguments.o("outBizNo");
        skinName = arguments.o("skinName");
        String backgroundImage = arguments.o("backgroundImage");
        // Taken from pointDiscountPrice; this value is both sent in the exchange and copied into
        // the result objects.
        price = arguments.n("pointDiscountPrice");
        shareImage = arguments.o("shareImage");
        view.showExchangeNotice(skinName, price, backgroundImage);
    }

    public void currentAppOrTop() {

        // Pairs with the onPause2 call in ExchangeCallback.onFinished.
        view.onResume2();
        SkinRepository.getInstance().exchangeSkin(skinId, outBizNo, price, new ExchangeCallback(this));
    }

}
