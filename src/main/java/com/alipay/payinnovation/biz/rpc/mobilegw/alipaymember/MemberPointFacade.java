/*
 * Declares the member-point RPC operations bound through the gateway annotations: deducting and
 * refunding points, querying point records, signing in and querying sign-in points, the point home
 * page, and querying and claiming a point certificate. Each method takes one request object and
 * returns one response object. Each carries an RpcAction string under the shared alipaymember
 * prefix and an RpcCall marker. The interface holds no state and fixes no call order.
 */
package com.alipay.payinnovation.biz.rpc.mobilegw.alipaymember;

import gateway.client.framework.service.annotation.rpc.RpcAction;
import gateway.client.framework.service.annotation.rpc.RpcCall;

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
    @RpcAction("alipay.mobile.payinnovation.alipaymember.deductPoint")
    @RpcCall
    PointDeductRes deductPoint(PointDeductReq pointDeductReq);

    /**
     * Paired by name with deductPoint, but each side uses its own request and response types, so
     * the two calls share no payload class.
     */
    @RpcAction("alipay.mobile.payinnovation.alipaymember.refundPoint")
    @RpcCall
    PointRefundRes refundPoint(PointRefundReq pointRefundReq);

    @RpcAction("alipay.mobile.payinnovation.alipaymember.queryPointRecord")
    @RpcCall
    PointRecordQueryRes queryPointRecord(PointRecordQueryReq pointRecordQueryReq);

    @RpcAction("alipay.mobile.payinnovation.alipaymember.signIn")
    @RpcCall
    PointSignInRes signIn(PointSignInReq pointSignInReq);

    /**
     * Kept apart from signIn with its own request and response types, so querying sign-in points
     * never goes through the signIn action.
     */
    @RpcAction("alipay.mobile.payinnovation.alipaymember.querySignInPoints")
    @RpcCall
    PointQuerySignInRes querySignInPoints(PointQuerySignInReq pointQuerySignInReq);

    @RpcAction("alipay.mobile.payinnovation.alipaymember.queryHomePage")
    @RpcCall
    PointHomeRes queryHomePage(PointQueryHomeReq pointQueryHomeReq);

    /**
     * The request type is NewPointQueryReq rather than a class named after point certificates, so
     * edits to that class reach this operation.
     */
    @RpcAction("alipay.mobile.payinnovation.alipaymember.querySpecifiedPointCert")
    @RpcCall
    QueryPointCertRes querySpecifiedPointCert(NewPointQueryReq newPointQueryReq);

    /**
     * The action string is the operation name bound to this method, so changing it renames the
     * operation that clients must call.
     */
    @RpcAction("alipay.mobile.payinnovation.alipaymember.claimPointCert")
    @RpcCall
    PointCertClaimRes claimPointCert(PointCertClaimReq pointCertClaimReq);

}
