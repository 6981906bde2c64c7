/*
 * Base activity that supplies a MicroPresenter bound to itself. On destroy it disables the
 * BluetoothBeacon singleton, if that is enabled, before the parent teardown runs.
 */
package com.alipay.watch.ui;

import app.bluetooth.BluetoothBeacon;

import com.alipay.watch.common.activities.DialogMicroFragmentActivity;
import com.alipay.watch.exposure.MicroPresenter;

/**
 * 持有 MicroPresenter 的 Activity 基类。
 */

@Deprecated
public abstract class BasePresenterActivity extends DialogMicroFragmentActivity<MicroPresenter> {

    @Override
    protected MicroPresenter initPresenter() {
        return new MicroPresenter<>(this);
    }

    @Override
    protected void createView() {
    }


    @Override
    protected void onDestroy() {
        if (BluetoothBeacon.getInstance().isEnabled()) {
            BluetoothBeacon.getInstance().disable();
        }
        super.onDestroy();
    }
}
