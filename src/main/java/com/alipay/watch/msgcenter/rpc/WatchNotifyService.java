/*
 * Singleton wrapper around the notify RPC facade, which RpcServiceFactory creates once in the
 * constructor. The two list queries build the same paged request and differ only in msgStatus and
 * querySource. markMsgRead wraps one id in a list for markMsgIdsRead, which sends a status update
 * of "read". Every method returns the facade's result directly.
 */
package com.alipay.watch.msgcenter.rpc;

import com.alipay.payinnovation.biz.rpc.mobilegw.notify.WatchNotifyFacade;
import com.alipay.payinnovation.core.model.notify.WatchNotifyListReq;
import com.alipay.payinnovation.core.model.notify.WatchNotifyListRes;
import com.alipay.payinnovation.core.model.watch.WatchNotifyCenterReq;
import com.alipay.payinnovation.core.model.watch.WatchNotifyResult;
import com.alipay.watch.common.rpc.RpcServiceFactory;

import java.util.ArrayList;
import java.util.List;

public class WatchNotifyService {

    private static final WatchNotifyService instance = new WatchNotifyService();

    private final WatchNotifyFacade rpcFacade ;

    private WatchNotifyService(){
        RpcServiceFactory serviceFactory = new RpcServiceFactory();
        rpcFacade = serviceFactory.createService(WatchNotifyFacade.class);
    }

    public static WatchNotifyService getInstance(){
        return instance;
    }

    /**
     * query list of unread messages
     */
    public WatchNotifyListRes queryUnreadList(String bizType, int pageNum, int pageSize){
        WatchNotifyListReq req = new WatchNotifyListReq();
        req.bizType = bizType;
        req.pageNum = pageNum;
        req.pageSize = pageSize;
        // The unread filter applies only to this home-page query; queryTableList leaves msgStatus
        // unset.
        req.msgStatus = "unread";
        req.querySource = "HOME_PAGE_QUERY";
        return rpcFacade.queryWatchNotifyList(req);
    }

    /**
     * query list of read and unread messages
     */
    public WatchNotifyListRes queryTableList(String bizType, int pageNum, int pageSize){
        WatchNotifyListReq req = new WatchNotifyListReq();
        req.bizType = bizType;
        req.pageNum = pageNum;
        req.pageSize = pageSize;
        req.querySource = "TABLE_PAGE_QUERY";
        return rpcFacade.queryWatchNotifyList(req);
    }

    /**
     * mark a message as read
     */
    public WatchNotifyResult markMsgRead(String msgId){
        List<String> msgIdList = new ArrayList<>();
        // A null msgId is still added, giving a one-element list that holds null.
        msgIdList.add(msgId);
        return markMsgIdsRead(msgIdList);
    }

    public WatchNotifyResult markMsgIdsRead(List<String> msgIdList){
        WatchNotifyCenterReq req = new WatchNotifyCenterReq();
        req.msgStatus = "read";
        req.msgIds = msgIdList;
        return rpcFacade.updateStatus(req);
    }
}
