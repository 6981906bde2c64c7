/*
 * Child variant of the phone-process QR screen. It supplies BusCodePhoneProcessChildPresenter and
 * recolours the inherited scroll view with the same background colour as the close screen.
 */
package com.alipay.watch.buscode.ui.child;

import com.alipay.watch.buscode.presenter.PhoneProcessQrView;
import com.alipay.watch.buscode.child.BusCodePhoneProcessChildPresenter;
import com.alipay.watch.buscode.ui.BaseBusCodePhoneProcessActivity;

public class BusCodePhoneProcessChildActivity extends BaseBusCodePhoneProcessActivity<BusCodePhoneProcessChildPresenter>
    implements PhoneProcessQrView<BusCodePhoneProcessChildPresenter> {

    @Override
    protected BusCodePhoneProcessChildPresenter initPresenter() {
        return new BusCodePhoneProcessChildPresenter(this);
    }

    @Override
    protected void createView() {
        super.createView();
        // Placed after super.createView() so the base view setup has run before this colour
        // replaces it.
        scrollView.setBackgroundColor(0xfff7b500);
    }

}
