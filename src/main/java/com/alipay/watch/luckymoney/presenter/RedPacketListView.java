/*
 * View contract for the paged list. showRedPackets and showEmpty answer page 1, and
 * appendRedPackets answers later pages, receiving a null list with hasMore false at the end.
 * showError reports a first-page failure.
 */
package com.alipay.watch.luckymoney.presenter;

import com.alipay.watch.exposure.MicroView;
import com.alipay.watch.luckymoney.rpc.RedPacketBean;

import java.util.List;

public interface RedPacketListView extends MicroView<RedPacketListPresenter> {

    void showEmpty();

    void showRedPackets(List<RedPacketBean> redPackages);

    void appendRedPackets(List<RedPacketBean> redPackages, boolean hasMore);

    void showError(String errorMsg);
}
