package com.alipay.payinnovation.biz.rpc.mobilegw.charity;

import b.a.f.b.a.a.b_2;
import b.a.f.b.a.a.c_2;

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

    /**
     * This string begins with alipay.mobile, not com.alipay, unlike several other facades here.
     */
    @b_2("alipay.mobile.payinnovation.walkcharity.query")
    @c_2
    WalkCharityItemRes walkCharityItemQuery(BaseOtpReq request);

    /**
     * The only method in this interface whose name describes an action rather than a query.
     */
    @b_2("alipay.mobile.payinnovation.walkcharity.donate")
    @c_2
    WalkCharityDonateRes walkCharityDonate(WalkCharityDonateReq request);

    /**
     * The request is a list query type but the response is WalkCharityRecordRes, without a list
     * suffix.
     */
    @b_2("alipay.mobile.payinnovation.walkcharity.record.list.query")
    @c_2
    WalkCharityRecordRes walkCharityRecordListQuery(WalkCharityRecordListQueryReq request);
}
