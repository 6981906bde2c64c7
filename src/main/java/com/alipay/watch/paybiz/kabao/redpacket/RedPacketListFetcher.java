/*
 * Fetches one page of the red packet list over RPC. Each call builds a fresh factory and facade
 * proxy, fills a request with the page number and size, and returns the facade's result unchanged.
 */
package com.alipay.watch.paybiz.kabao.redpacket;

import com.alipay.payinnovation.biz.rpc.mobilegw.propaganda.PropagandaManageFacade;
import com.alipay.payinnovation.core.model.propaganda.GetRedPacketListRequest;
import com.alipay.payinnovation.core.model.propaganda.GetRedPacketListResult;
import com.alipay.watch.common.rpc.RpcServiceFactory;

public class RedPacketListFetcher {

    public static GetRedPacketListResult queryRedPacketList(int pageNo, int pageSize) {
        RpcServiceFactory factory = new RpcServiceFactory();
        PropagandaManageFacade rpcService = factory.createService(PropagandaManageFacade.class);
        GetRedPacketListRequest request = new GetRedPacketListRequest();
        // Page number and size are passed through as given, with no range check here.
        request.pageNo = pageNo;
        request.pageSize = pageSize;
        return rpcService.getRedPacketList(request);
    }
}
