/*
 * Deprecated base filling both abstract hooks with defaults: a generic MicroPresenter bound to
 * this activity, and a createView that builds nothing.
 */
package com.alipay.watch.common.activities;

import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.exposure.SliceView;

/**
 * 已废弃，不要再使用
 */
@Deprecated
public abstract class PresenterActivity extends BaseMicroActivity<MicroPresenter> implements SliceView<MicroPresenter> {
    @Override
    protected MicroPresenter initPresenter() {
        // A new presenter per call, since initPresenter may run more than once.
        return new MicroPresenter<>(this);
    }

    @Override
    protected void createView() {

    }
}
