package com.alipay.payinnovation.biz.rpc.mobilegw.alipaymember;

import b.a.f.b.a.a.b_2;
import b.a.f.b.a.a.c_2;

import com.alipay.payinnovation.core.model.alipaymember.NewPointQueryReq;
import com.alipay.payinnovation.core.model.alipaymember.PointCertClaimReq;
import com.alipay.payinnovation.core.model.alipaymember.PointCertClaimRes;
import com.alipay.payinnovation.core.model.alipaymember.PointDeductReq;
import com.alipay.payinnovation.core.model.alipaymember.PointDeductRes;
import com.alipay.payinnovation.core.model.alipaymember.PointHomeRes;
import com.alipay.payinnovation.core.model.alipaymember.PointQueryHomeReq;
import com.alipay.payinnovation.core.model.alipaymember.PointQuerySignInReq;
import com.alipay.payinnovation.core.model.alipaymember.PointQuerySignInRes;
import com.alipay.payinnovation.core.model.alipaymember.PointRecordQueryReq;
import com.alipay.payinnovation.core.model.alipaymember.PointRecordQueryRes;
import com.alipay.payinnovation.core.model.alipaymember.PointRefundReq;
import com.alipay.payinnovation.core.model.alipaymember.PointRefundRes;
import com.alipay.payinnovation.core.model.alipaymember.PointSignInReq;
import com.alipay.payinnovation.core.model.alipaymember.PointSignInRes;
import com.alipay.payinnovation.core.model.alipaymember.QueryPointCertRes;

/**
 * 积分系统
 */
public interface MemberPointFacade {
    /**
     * 积分扣减
     */
    @b_2("alipay.mobile.payinnovation.alipaymember.deductPoint")
    @c_2
    PointDeductRes deductPoint(PointDeductReq pointDeductReq);

    /**
     * Refund of points, returned as its own response type separate from deduction.
     */
    @b_2("alipay.mobile.payinnovation.alipaymember.refundPoint")
    @c_2
    PointRefundRes refundPoint(PointRefundReq pointRefundReq);

    /**
     * Query of point records.
     */
    @b_2("alipay.mobile.payinnovation.alipaymember.queryPointRecord")
    @c_2
    PointRecordQueryRes queryPointRecord(PointRecordQueryReq pointRecordQueryReq);

    /**
     * Point sign-in, kept apart from the sign-in points query below.
     */
    @b_2("alipay.mobile.payinnovation.alipaymember.signIn")
    @c_2
    PointSignInRes signIn(PointSignInReq pointSignInReq);

    /**
     * Query of sign-in points, which takes its own request type rather than the sign-in request.
     */
    @b_2("alipay.mobile.payinnovation.alipaymember.querySignInPoints")
    @c_2
    PointQuerySignInRes querySignInPoints(PointQuerySignInReq pointQuerySignInReq);

    /**
     * Point home page query.
     */
    @b_2("alipay.mobile.payinnovation.alipaymember.queryHomePage")
    @c_2
    PointHomeRes queryHomePage(PointQueryHomeReq pointQueryHomeReq);

    /**
     * Query of a specified point certificate; its request type is NewPointQueryReq, not a
     * cert-named request like the claim below.
     */
    @b_2("alipay.mobile.payinnovation.alipaymember.querySpecifiedPointCert")
    @c_2
    QueryPointCertRes querySpecifiedPointCert(NewPointQueryReq newPointQueryReq);

    /**
     * Claim of a point certificate.
     */
    @b_2("alipay.mobile.payinnovation.alipaymember.claimPointCert")
    @c_2
    PointCertClaimRes claimPointCert(PointCertClaimReq pointCertClaimReq);

}
