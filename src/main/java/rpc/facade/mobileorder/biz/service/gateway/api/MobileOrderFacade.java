/*
 * Declares the three gateway calls for a mobile-number change order. initOrder opens an order,
 * processOrder acts on it and queryOrderState reads where it stands.
 */
package rpc.facade.mobileorder.biz.service.gateway.api;

import com.alipay.membercenter.biz.service.mobilegw.order.req.ModifyMobileOrderInitGwRequest;
import com.alipay.membercenter.biz.service.mobilegw.order.req.ModifyMobileOrderStateQueryGwRequest;
import com.alipay.membercenter.biz.service.mobilegw.order.req.ModifyMobileProcessOrderGwRequest;
import com.alipay.membercenter.biz.service.mobilegw.order.resp.ModifyMobileOrderInitGwResponse;
import com.alipay.membercenter.biz.service.mobilegw.order.resp.ModifyMobileOrderStateQueryGwResponse;
import com.alipay.membercenter.biz.service.mobilegw.order.resp.ModifyMobileProcessOrderGwResponse;

import gateway.client.framework.service.annotation.rpc.RpcAction;
import gateway.client.framework.service.annotation.rpc.RpcCall;

/**
 * Mobile-number order facade of the gateway: open an order, act on it, read its state.
 */
public interface MobileOrderFacade {
    /**
     * Calls for this method go to the gateway action "alipay.membercenter.mobileorder.initOrder".
     */
    @RpcAction("alipay.membercenter.mobileorder.initOrder") @RpcCall ModifyMobileOrderInitGwResponse initOrder(ModifyMobileOrderInitGwRequest req);

    /**
     * Calls for this method go to the gateway action
     * "alipay.membercenter.mobileorder.queryOrderState".
     */
    @RpcAction("alipay.membercenter.mobileorder.queryOrderState") @RpcCall ModifyMobileOrderStateQueryGwResponse queryOrderState(ModifyMobileOrderStateQueryGwRequest req);

    /**
     * Calls for this method go to the gateway action
     * "alipay.membercenter.mobileorder.processOrder".
     */
    @RpcAction("alipay.membercenter.mobileorder.processOrder") @RpcCall ModifyMobileProcessOrderGwResponse processOrder(ModifyMobileProcessOrderGwRequest req);
}
