/*
 * Adult card screen bound to an AdultCardListPresenter that recolors scrollRoot after base calls:
 * blue after view creation and after toasts, black after an error indicator is shown. Each color
 * is set after the super call so it is the one left on scrollRoot.
 */
package com.alipay.watch.buscode.ui.adult;

import com.alipay.payinnovation.core.model.transport.vo.ErrorIndicator;
import com.alipay.watch.buscode.adult.AdultCardListPresenter;
import com.alipay.watch.buscode.ui.BusCodeActivity;

public class BusCodeAdultActivity extends BusCodeActivity<AdultCardListPresenter> {

    @Override
    public void showToast(String toast, boolean hideMask) {
        super.showToast(toast, hideMask);
        scrollRoot.setBackgroundColor(0xFF4479E6);
    }

    @Override
    protected void createView() {
        super.createView();
        scrollRoot.setBackgroundColor(0xFF4479E6);
    }

    @Override
    protected AdultCardListPresenter initPresenter() {
        return new AdultCardListPresenter(this);
    }

    @Override
    public void showErrorIndicatorWithFlag(final ErrorIndicator indicator, final String title, final String reason,
            final int backgroundColor, boolean enableClick) {
        super.showErrorIndicatorWithFlag(indicator, title, reason, backgroundColor, enableClick);
        scrollRoot.setBackgroundColor(0xFF000000);
    }
}
