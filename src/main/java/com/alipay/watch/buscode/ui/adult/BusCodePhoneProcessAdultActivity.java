/*
 * Adult variant of the phone-process bus-code screen, plugging a LegacyAdultPresenter into the
 * shared base activity and darkening its scroll area.
 */
package com.alipay.watch.buscode.ui.adult;

import com.alipay.watch.buscode.presenter.PhoneProcessQrView;
import com.alipay.watch.buscode.adult.LegacyAdultPresenter;
import com.alipay.watch.buscode.ui.BaseBusCodePhoneProcessActivity;

public class BusCodePhoneProcessAdultActivity extends BaseBusCodePhoneProcessActivity<LegacyAdultPresenter>
        implements PhoneProcessQrView<LegacyAdultPresenter> {

    @Override
    protected void createView() {
        super.createView();
        // 0xFF000000 is opaque black, applied after the base view is built.
        scrollView.setBackgroundColor(0xFF000000);
    }

    @Override
    protected LegacyAdultPresenter initPresenter() {
        return new LegacyAdultPresenter(this);
    }
}
