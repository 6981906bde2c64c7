/*
 * Adult add-more screen: the base activity is bound to a NewCardQrPresenter, and its scroll view
 * is painted black after base setup.
 */
package com.alipay.watch.buscode.ui.adult;

import com.alipay.watch.buscode.adult.NewCardQrPresenter;
import com.alipay.watch.buscode.ui.BaseBusCodeAddMoreActivity;

public class BusCodeAddMoreAdultActivity extends BaseBusCodeAddMoreActivity<NewCardQrPresenter> {
    @Override
    protected void createView() {
        super.createView();
        scrollView.setBackgroundColor(0xFF000000);
    }

    @Override
    protected NewCardQrPresenter initPresenter() {
        return new NewCardQrPresenter(this);
    }
}
