/*
 * Contract for the message list screen: showList replaces the rows, appendList adds a page and
 * says whether more remain, showError shows a text.
 */
package com.alipay.watch.msgcenter.presenter;

import com.alipay.payinnovation.core.model.notify.WatchNotifyCharityInfo;
import com.alipay.watch.exposure.MicroView;

import java.util.List;

public interface MsgListView<T extends MsgListPresenter> extends MicroView<T> {

    void showList(List<WatchNotifyCharityInfo> list);

    void appendList(List<WatchNotifyCharityInfo> list, boolean hasMore);

    void showError(String errorMsg);

}
