/*
 * Callbacks the list task uses to render results: a full first page, appended later pages, or only
 * the total amount when the first page is empty.
 */
package com.alipay.watch.paybiz.kabao.presenter;

import com.alipay.payinnovation.core.model.propaganda.RedPacketInfo;
import com.alipay.watch.exposure.MicroView;

import java.util.List;

public interface RedPacketListView<T extends RedPacketListPresenter> extends MicroView<T> {
    /**
     * 显示红包列表
     */
    void showRedPackets(String totalAmount, List<RedPacketInfo> redPacketInfoList, boolean hasMore);

    /**
     * 追加下一页红包
     */
    void appendRedPackets(List<RedPacketInfo> redPacketInfoList, boolean hasMore);

    /**
     * 只显示红包总金额
     */
    void showTotalAmount(String totalAmount);
}
