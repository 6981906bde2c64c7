/*
 * The contract PayPresenter uses to choose which of the two try-out pages the activity shows.
 */
package com.alipay.watch.tryout;

import com.alipay.watch.exposure.MicroView;

public interface PayView extends MicroView<PayPresenter> {

    void showCollectPage();

    void showPayPage();

}
