/*
 * Declares seven gateway RPC operations for charity donation: item list, item detail, bill list,
 * placing a donation order, account query, order query and certificate query. Each method pairs an
 * @RpcAction operation string with @RpcCall and maps one request type to one response type. The
 * item list and account query take the shared BaseOtpReq instead of a dedicated request type,
 * since they pass no item- or order-specific input.
 */
package com.alipay.payinnovation.biz.rpc.mobilegw.charity;

import gateway.client.framework.service.annotation.rpc.RpcAction;
import gateway.client.framework.service.annotation.rpc.RpcCall;

import com.alipay.payinnovation.common.service.facade.charity.model.CharityAccountRes;
import com.alipay.payinnovation.common.service.facade.charity.model.CharityBillInfoListRes;
import com.alipay.payinnovation.common.service.facade.charity.model.CharityBillListReq;
import com.alipay.payinnovation.common.service.facade.charity.model.CharityCertificateInfoRes;
import com.alipay.payinnovation.common.service.facade.charity.model.CharityCertificateQueryReq;
import com.alipay.payinnovation.common.service.facade.charity.model.CharityDonateItemQueryReq;
import com.alipay.payinnovation.common.service.facade.charity.model.CharityDonateOrderQueryReq;
import com.alipay.payinnovation.common.service.facade.charity.model.CharityDonateOrderQueryRes;
import com.alipay.payinnovation.common.service.facade.charity.model.CharityDonateOrderReq;
import com.alipay.payinnovation.common.service.facade.charity.model.CharityDonateOrderRes;
import com.alipay.payinnovation.common.service.facade.charity.model.CharityItemDetailInfoRes;
import com.alipay.payinnovation.common.service.facade.charity.model.CharityItemListRes;
import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

/**
 * 慈善捐赠
 */
public interface CharityDonationFacade {


    /**
     * The operation string, not the Java method name, sets this call apart from the others, so
     * renaming the method leaves the bound operation as it is while editing the string changes it.
     */
    @RpcAction("alipay.mobile.payinnovation.charitydonate.charityitem.list.query")
    @RpcCall
    CharityItemListRes charityItemListQuery(BaseOtpReq request);

    @RpcAction("alipay.mobile.payinnovation.charitydonate.charityitem.info.query")
    @RpcCall
    CharityItemDetailInfoRes charityItemInfoQuery(CharityDonateItemQueryReq request);

    @RpcAction("alipay.mobile.payinnovation.charitydonate.charityitem.bill.list.query")
    @RpcCall
    CharityBillInfoListRes charityBillListQuery(CharityBillListReq request);

    /**
     * This is the only operation string here that ends in order.donate rather than a query suffix,
     * and its response type differs from the one returned by the order query further down.
     */
    @RpcAction("alipay.mobile.payinnovation.charitydonate.order.donate")
    @RpcCall
    CharityDonateOrderRes charityDonateOrder(CharityDonateOrderReq request);

    @RpcAction("alipay.mobile.payinnovation.charitydonate.account.query")
    @RpcCall
    CharityAccountRes accountInfoQuery(BaseOtpReq request);

    @RpcAction("alipay.mobile.payinnovation.charitydonate.order.query")
    @RpcCall
    CharityDonateOrderQueryRes charityDonateOrderQuery(CharityDonateOrderQueryReq request);

    @RpcAction("alipay.mobile.payinnovation.charitydonate.charityitem.certificate.info.query")
    @RpcCall
    CharityCertificateInfoRes charityCertificateQuery(CharityCertificateQueryReq request);
}
