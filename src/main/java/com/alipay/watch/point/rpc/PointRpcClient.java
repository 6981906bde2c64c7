/*
 * Single entry point for the member-point and achievement RPCs. Each method builds a fresh request
 * object, fills it from its arguments or fixed values, and returns the facade's reply unchanged.
 * The two facades are created once, with the one shared instance.
 */
package com.alipay.watch.point.rpc;

import com.alipay.payinnovation.biz.rpc.mobilegw.achievement.AchievementFacade;
import com.alipay.payinnovation.biz.rpc.mobilegw.alipaymember.MemberPointFacade;
import com.alipay.payinnovation.core.model.achievement.AchievementBaseReq;
import com.alipay.payinnovation.core.model.achievement.AchievementHomeRes;
import com.alipay.payinnovation.core.model.alipaymember.NewPointQueryReq;
import com.alipay.payinnovation.core.model.alipaymember.PointCertClaimReq;
import com.alipay.payinnovation.core.model.alipaymember.PointCertClaimRes;
import com.alipay.payinnovation.core.model.alipaymember.PointHomeRes;
import com.alipay.payinnovation.core.model.alipaymember.PointQueryHomeReq;
import com.alipay.payinnovation.core.model.alipaymember.PointQuerySignInReq;
import com.alipay.payinnovation.core.model.alipaymember.PointQuerySignInRes;
import com.alipay.payinnovation.core.model.alipaymember.PointRecordQueryReq;
import com.alipay.payinnovation.core.model.alipaymember.PointRecordQueryRes;
import com.alipay.payinnovation.core.model.alipaymember.PointSignInReq;
import com.alipay.payinnovation.core.model.alipaymember.PointSignInRes;
import com.alipay.payinnovation.core.model.alipaymember.QueryPointCertRes;
import com.alipay.watch.common.rpc.RpcServiceFactory;

import java.util.ArrayList;
import java.util.List;

public class PointRpcClient {
    /**
     * Built eagerly when the class loads; getInstance always returns this same object.
     */
    private static final PointRpcClient instance = new PointRpcClient();
    /**
     * Proxies obtained from RpcServiceFactory, one per facade interface.
     */
    private final MemberPointFacade memberPointFacade = (new RpcServiceFactory()).createService(MemberPointFacade.class);
    private final AchievementFacade achievementFacade = (new RpcServiceFactory()).createService(AchievementFacade.class);

    private PointRpcClient() {
    }

    public static PointRpcClient getInstance() {
        return instance;
    }

    public PointHomeRes queryHomePage() {
        PointQueryHomeReq pointQueryHomeReq = new PointQueryHomeReq();
        // Every home-page query sets awardSignPoint.
        pointQueryHomeReq.awardSignPoint = true;
        return memberPointFacade.queryHomePage(pointQueryHomeReq);
    }

    public PointQuerySignInRes querySignInPoints() {
        PointQuerySignInReq pointQuerySignInReq = new PointQuerySignInReq();
        return this.memberPointFacade.querySignInPoints(pointQuerySignInReq);
    }

    public PointSignInRes signIn() {
        PointSignInReq pointSignInReq = new PointSignInReq();
        return this.memberPointFacade.signIn(pointSignInReq);
    }

    public PointCertClaimRes claimPointCerts(List<String> logicCertIds) {
        PointCertClaimReq pointCertClaimReq = new PointCertClaimReq();
        // The ids are copied into a new list owned by the request. A null argument makes addAll
        // throw NullPointerException.
        pointCertClaimReq.logicCertIds = new ArrayList<>();
        pointCertClaimReq.logicCertIds.addAll(logicCertIds);
        return this.memberPointFacade.claimPointCert(pointCertClaimReq);
    }

    /**
     * Looks up one point certificate by trade number.
     */
    public QueryPointCertRes queryPointCert(String tradeNo) {
        NewPointQueryReq newPointQueryReq = new NewPointQueryReq();
        newPointQueryReq.tradeNo = tradeNo;
        return memberPointFacade.querySpecifiedPointCert(newPointQueryReq);
    }

    /**
     * Pages are fixed at 10 records of type 0. The two cursors match the since ids
     * PointRecordListPresenter keeps for "+" and "-" records, and both are null on its first load.
     */
    public PointRecordQueryRes queryPointRecords(String flowinSinceId, String flowoutSinceId) {
        PointRecordQueryReq pointRecordQueryReq = new PointRecordQueryReq();
        pointRecordQueryReq.type = 0;
        pointRecordQueryReq.pageSize = 10;
        pointRecordQueryReq.flowinSinceId = flowinSinceId;
        pointRecordQueryReq.flowoutSinceId = flowoutSinceId;
        return this.memberPointFacade.queryPointRecord(pointRecordQueryReq);
    }

    /**
     * Paging for achievements is fully caller-controlled: last id, page size and direction pass
     * through as given.
     */
    public AchievementHomeRes queryAchievementHome(String lastAchievementId, int pageSize, String direction) {
        AchievementBaseReq achievementBaseReq = new AchievementBaseReq();
        achievementBaseReq.lastAchievementId = lastAchievementId;
        achievementBaseReq.pageSize = pageSize;
        achievementBaseReq.direction = direction;
        return achievementFacade.achievementHomePage(achievementBaseReq);
    }
}
