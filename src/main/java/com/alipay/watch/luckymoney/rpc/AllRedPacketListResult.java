/*
 * Holds one page of red packets returned by the list query, with paging counters and a flag for
 * whether a next page exists.
 */
package com.alipay.watch.luckymoney.rpc;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

import java.util.List;

public class AllRedPacketListResult extends BaseToString {
    public List<RedPacketBean> redPackageList;
    public boolean hasNextPage;
    @SuppressWarnings("unused")
    public int pageSize;
    @SuppressWarnings("unused")
    public int currentPage;
    @SuppressWarnings("unused")
    public int totalPage;

}
