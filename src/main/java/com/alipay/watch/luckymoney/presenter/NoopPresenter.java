/*
 * Presenter with no behaviour beyond MicroPresenter, bound to NoopView.
 */
package com.alipay.watch.luckymoney.presenter;

import com.alipay.watch.exposure.MicroPresenter;

public class NoopPresenter extends MicroPresenter<NoopView> {

    public NoopPresenter(NoopView view) {
        super(view);
    }

}
