package com.alipay.watch.luckymoney.rpc;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

/**
 * Description: All red packet list request.
 * Detail: request all red packet with page.
 *
 */
public class AllRedPacketListRequest extends BaseToString {

    /**
     * Status filter; fetchAllRedPacketList sends "CLOSED".
     */
    @SuppressWarnings("unused")
    public String openStatus;
    @SuppressWarnings("unused")
    public String sceneType; // latest, list

    /**
     * fetchRedPacketListByPage uses a page size of 10, and the latest query uses 1.
     */
    @SuppressWarnings("unused")
    public int pageSize;
    @SuppressWarnings("unused")
    public int currentPage;

}
