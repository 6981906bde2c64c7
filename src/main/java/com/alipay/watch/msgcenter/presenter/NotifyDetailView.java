/*
 * Contract for the detail screen: either shows one notification's id, image URL, title and
 * description, or an error text.
 */
package com.alipay.watch.msgcenter.presenter;

import com.alipay.watch.exposure.MicroView;

public interface NotifyDetailView<T extends WatchNotifyDetailPresenter> extends MicroView<T> {

    void showNotify(String msgId,String url, String titleText, String desc);

    void showError(String errorMsg);

}
