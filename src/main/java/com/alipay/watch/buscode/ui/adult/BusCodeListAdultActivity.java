/*
 * Adult card list screen: the base list activity is bound to an AddMoreCardPresenter, and its
 * add-more view is painted black after base setup.
 */
package com.alipay.watch.buscode.ui.adult;

import com.alipay.watch.buscode.adult.AddMoreCardPresenter;
import com.alipay.watch.buscode.ui.BaseBusCodeListActivity;

public class BusCodeListAdultActivity extends BaseBusCodeListActivity<AddMoreCardPresenter> {
    @Override
    protected void createView() {
        super.createView();
        addMoreView.setBackgroundColor(0xFF000000);
    }

    @Override
    protected AddMoreCardPresenter initPresenter() {
        return new AddMoreCardPresenter(this);
    }
}
