/*
 * Callback contract through which the bind-status poll reports an already-bound account, a
 * server-side success or a failed bind.
 */
package com.alipay.watch.bindquery;

import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.exposure.MicroView;

public interface BindQueryCallback extends MicroView<MicroPresenter> {
    void onAlreadyBound();

    void onServerSuccess();

    void onBindFailed();
}
