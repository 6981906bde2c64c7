/*
 * View contract for the add-more screen, adding only a way to show a text message.
 */
package com.alipay.watch.buscode.presenter;

import com.alipay.watch.exposure.MicroView;

public interface AddMoreView<T extends AddMorePresenter> extends MicroView<T> {

    void showMessage(String message);
}
