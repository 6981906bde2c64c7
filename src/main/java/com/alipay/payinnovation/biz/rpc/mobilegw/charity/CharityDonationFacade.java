package com.alipay.payinnovation.biz.rpc.mobilegw.charity;

import b.a.f.b.a.a.b_2;
import b.a.f.b.a.a.c_2;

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
     * The list query carries no filter beyond what BaseOtpReq holds, so any paging or selection
     * must come from that base type.
     */
    @b_2("alipay.mobile.payinnovation.charitydonate.charityitem.list.query")
    @c_2
    CharityItemListRes charityItemListQuery(BaseOtpReq request);

    @b_2("alipay.mobile.payinnovation.charitydonate.charityitem.info.query")
    @c_2
    CharityItemDetailInfoRes charityItemInfoQuery(CharityDonateItemQueryReq request);

    /**
     * The bill list uses CharityBillListReq but returns CharityBillInfoListRes; the request and
     * response names do not share a stem.
     */
    @b_2("alipay.mobile.payinnovation.charitydonate.charityitem.bill.list.query")
    @c_2
    CharityBillInfoListRes charityBillListQuery(CharityBillListReq request);

    /**
     * This is the only call here whose name describes a donation action; the other methods are
     * queries.
     */
    @b_2("alipay.mobile.payinnovation.charitydonate.order.donate")
    @c_2
    CharityDonateOrderRes charityDonateOrder(CharityDonateOrderReq request);

    /**
     * Shares BaseOtpReq with charityItemListQuery, so changing that base type changes the input of
     * both calls.
     */
    @b_2("alipay.mobile.payinnovation.charitydonate.account.query")
    @c_2
    CharityAccountRes accountInfoQuery(BaseOtpReq request);

    /**
     * Takes its own query request, separate from CharityDonateOrderReq used to donate.
     */
    @b_2("alipay.mobile.payinnovation.charitydonate.order.query")
    @c_2
    CharityDonateOrderQueryRes charityDonateOrderQuery(CharityDonateOrderQueryReq request);

    /**
     * The certificate query has its own request type, so its inputs can change without affecting
     * the item info query.
     */
    @b_2("alipay.mobile.payinnovation.charitydonate.charityitem.certificate.info.query")
    @c_2
    CharityCertificateInfoRes charityCertificateQuery(CharityCertificateQueryReq request);
}
