/*
 * Declares three gateway RPC operations for the walk-charity feature: item query, donation and
 * record list query. Each is an @RpcAction string plus @RpcCall mapping one request type to one
 * response type. The item query takes the shared BaseOtpReq, while donating and listing records
 * use their own request types.
 */
package com.alipay.payinnovation.biz.rpc.mobilegw.charity;

import gateway.client.framework.service.annotation.rpc.RpcAction;
import gateway.client.framework.service.annotation.rpc.RpcCall;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;
import com.alipay.payinnovation.common.service.facade.walkcharity.model.WalkCharityDonateReq;
import com.alipay.payinnovation.common.service.facade.walkcharity.model.WalkCharityDonateRes;
import com.alipay.payinnovation.common.service.facade.walkcharity.model.WalkCharityItemRes;
import com.alipay.payinnovation.common.service.facade.walkcharity.model.WalkCharityRecordListQueryReq;
import com.alipay.payinnovation.common.service.facade.walkcharity.model.WalkCharityRecordRes;

/**
 * 走路抢捐赠
 */
public interface WalkCharityFacade {

    @RpcAction("alipay.mobile.payinnovation.walkcharity.query")
    @RpcCall
    WalkCharityItemRes walkCharityItemQuery(BaseOtpReq request);

    /**
     * Donation is the only call in this interface whose operation string does not end in query.
     */
    @RpcAction("alipay.mobile.payinnovation.walkcharity.donate")
    @RpcCall
    WalkCharityDonateRes walkCharityDonate(WalkCharityDonateReq request);

    @RpcAction("alipay.mobile.payinnovation.walkcharity.record.list.query")
    @RpcCall
    WalkCharityRecordRes walkCharityRecordListQuery(WalkCharityRecordListQueryReq request);
}
