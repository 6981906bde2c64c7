/*
 * Child variant of the bus code screen that differs from BusCodeActivity only in creating a
 * ChildBalancePresenter.
 */
package com.alipay.watch.buscode.ui.child;

import com.alipay.watch.buscode.child.ChildBalancePresenter;
import com.alipay.watch.buscode.ui.BusCodeActivity;

public class BusCodeChildActivity extends BusCodeActivity<ChildBalancePresenter> {

    @Override
    protected ChildBalancePresenter initPresenter() {
        return new ChildBalancePresenter(this);
    }

}
