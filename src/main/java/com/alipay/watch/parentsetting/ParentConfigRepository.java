/*
 * Keeps one process-wide instance holding the RPC facade for the parent-config query. The facade
 * is created once, when the class initialises, and every fetchParentConfig call reuses it. The
 * call returns the response directly, so callers such as LoadParentConfigTask run it from a
 * background task.
 */
package com.alipay.watch.parentsetting;

import com.alipay.payinnovation.biz.rpc.mobilegw.pocektmoney.PocketMoneyQueryFacade;
import com.alipay.payinnovation.core.model.pocketmoney.PocketMoneyParentConfigReq;
import com.alipay.payinnovation.core.model.pocketmoney.PocketMoneyParentConfigRes;
import com.alipay.watch.common.rpc.RpcServiceFactory;

public class ParentConfigRepository {

    private final static ParentConfigRepository instance = new ParentConfigRepository();

    private final PocketMoneyQueryFacade queryFacade;

    private ParentConfigRepository() {
        queryFacade = new RpcServiceFactory().createService(PocketMoneyQueryFacade.class);
    }

    public static ParentConfigRepository getInstance() {
        return instance;
    }

    /**
     * Requests only the first page, with up to 100 entries and queryAppStatus set to OFF. No later
     * page is ever asked for, so entries beyond 100 are not loaded.
     */
    public PocketMoneyParentConfigRes fetchParentConfig() {
        PocketMoneyParentConfigReq req = new PocketMoneyParentConfigReq();
        req.pageNum = 1;
        req.pageSize = 100;
        req.queryAppStatus = "OFF";
        PocketMoneyParentConfigRes res = queryFacade.appParentConfig(req);
        return res;
    }
}
