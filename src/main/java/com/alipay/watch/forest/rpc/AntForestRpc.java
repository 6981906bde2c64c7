/*
 * Wraps a remote forest facade behind a process-wide singleton so that callers use typed Java
 * methods instead of building request objects themselves. getInstance creates the one
 * AntForestRpc, whose constructor asks RpcServiceFactory for the AntForestFacade proxy that every
 * method then shares. Each query method fills one request object, calls the matching facade method
 * and either returns the raw result or wraps it in a local response type. Several methods check
 * their arguments first and return null without any remote call when those arguments cannot form a
 * valid request.
 */
package com.alipay.watch.forest.rpc;

import com.alipay.payinnovation.biz.rpc.mobilegw.antforest.AntForestFacade;
import com.alipay.payinnovation.core.model.antforest.AntForestBaseRes;
import com.alipay.payinnovation.core.model.antforest.AntForestEnergyRainRankingReq;
import com.alipay.payinnovation.core.model.antforest.AntForestEnergyRankingReq;
import com.alipay.payinnovation.core.model.antforest.AntForestFillUserRobFlagReq;
import com.alipay.payinnovation.core.model.antforest.AntForestProjectDetailReq;
import com.alipay.payinnovation.core.model.antforest.AntForestProjectListReq;
import com.alipay.payinnovation.core.model.antforest.AntForestProtectAchievementListReq;
import com.alipay.payinnovation.core.model.antforest.AntForestProtectAchievementListRes;
import com.alipay.payinnovation.core.model.antforest.AntForestProtectCertListReq;
import com.alipay.payinnovation.core.model.antforest.AntForestProtectCertListRes;
import com.alipay.payinnovation.core.model.antforest.AntForestProtectReq;
import com.alipay.payinnovation.core.model.antforest.AntForestReq;
import com.alipay.watch.common.rpc.RpcServiceFactory;
import util.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AntForestRpc {

    /**
     * Stays null until the first getInstance call and then holds the only instance for the life of
     * the class.
     */
    private static AntForestRpc instance;

    private final AntForestFacade antForestFacade;

    private AntForestRpc() {
        // The facade proxy is built once here, so every request from this singleton goes through
        // the same service object.
        antForestFacade = new RpcServiceFactory().createService(AntForestFacade.class);
    }

    /**
     * Uses double-checked locking: the unsynchronized null test skips the lock once the instance
     * exists, and the second test inside the lock stops two racing threads from each constructing
     * an instance.
     */
    public static AntForestRpc getInstance() {
        if (instance == null) {
            synchronized (AntForestRpc.class) {
                if (instance == null) {
                    instance = new AntForestRpc();
                }
            }
        }
        return instance;
    }

    public EnergyRainCanGrantListResponse queryEnergyRainCanGrantList() {
        AntForestReq req = new AntForestReq();
        return EnergyRainCanGrantListResponse.wrap(antForestFacade.queryEnergyRainCanGrantList(req));
    }

    public EnergyRainHomeResponse queryEnergyRainHome() {
        AntForestReq req = new AntForestReq();
        return EnergyRainHomeResponse.wrap(antForestFacade.queryEnergyRainHome(req));
    }

    public AntForestProtectAchievementListRes queryProtectAchievementList(String treeAlias) {
        AntForestProtectAchievementListReq req = new AntForestProtectAchievementListReq();
        // The caller's tree alias is sent in the request's treeType field; no other conversion is
        // applied.
        req.treeType = treeAlias;
        return antForestFacade.queryProtectAchievementList(req);
    }

    public ProjectDetailResponse queryProjectDetail(String projectId) {
        AntForestProjectDetailReq req = new AntForestProjectDetailReq();
        req.projectId = projectId;
        return ProjectDetailResponse.wrap(antForestFacade.queryProjectDetail(req));
    }

    public AntForestBaseRes grantEnergyRainChance(String fUserId) {
        // An empty or null friend id ends the call with null before any request is built, so
        // callers must handle a null result.
        if (StringUtils.isEmpty(fUserId)) {
            return null;
        }
        AntForestReq req = new AntForestReq();
        req.friendUserId = fUserId;
        return antForestFacade.grantEnergyRainChance(req);
    }

    public ProjectProtectResponse protectProject(String projectId) {
        AntForestProtectReq req = new AntForestProtectReq();
        req.projectId = projectId;
        return ProjectProtectResponse.wrap(antForestFacade.protect(req));
    }

    /**
     * Maps "robRank" and "energyRank" to fixed display labels; any other value, null included,
     * gives an empty string.
     */
    public static String getRankName(String value) {
        return StringUtils.equals("robRank", value) ? "收我最多榜"
                : StringUtils.equals("energyRank", value) ? "能量榜" : "";
    }

    // startPoint must >= 0
    public EnergyRainRankingResponse queryEnergyRainRanking(int startPoint) {
        // A negative offset returns null with no remote call; 0 is accepted as the first position.
        if (startPoint < 0) {
            return null;
        }
        AntForestEnergyRainRankingReq req = new AntForestEnergyRainRankingReq();
        req.startPoint = startPoint;
        return EnergyRainRankingResponse.wrap(antForestFacade.queryEnergyRainRanking(req));
    }

    // rankType and periodType must both be non-empty
    public EnergyRankingResponse queryEnergyRanking(String rankType, String periodType) {
        // If either argument is null or empty the method returns null and no ranking request is
        // sent.
        if (StringUtils.isEmpty(rankType) || StringUtils.isEmpty(periodType)) {
            return null;
        }
        AntForestEnergyRankingReq req = new AntForestEnergyRankingReq();
        req.rankType = rankType;
        req.periodType = periodType;
        return EnergyRankingResponse.wrap(antForestFacade.queryEnergyRanking(req));
    }

    public FillUserRobFlagResponse fillUserRobFlag(List<String> userIdList) {
        // A null or empty id list returns null instead of sending a request with nothing to mark.
        if (userIdList == null || userIdList.isEmpty()) {
            return null;
        }
        AntForestFillUserRobFlagReq req = new AntForestFillUserRobFlagReq();
        req.userIdList = userIdList;
        return FillUserRobFlagResponse.wrap(antForestFacade.fillUserRobFlag(req));
    }

    public ProjectListResponse queryProjectList(int pageNum, String treeAlias, List<String> projectIds) {
        AntForestProjectListReq req = new AntForestProjectListReq();
        // The page size is fixed at 5, so pageNum counts pages of five projects each.
        req.pageSize = 5;
        req.pageNum = pageNum;
        req.treeType = treeAlias;
        // Pinned ids are copied into a fresh list, so later changes to the caller's list do not
        // reach the request; with a null or empty list, pinProjects is left unset.
        if (projectIds != null && projectIds.size() > 0) {
            req.pinProjects = new ArrayList<>();
            req.pinProjects.addAll(projectIds);
        }
        return ProjectListResponse.wrap(antForestFacade.queryProjectList(req));
    }

    public AntForestProtectCertListRes queryProtectCertList(String treeAlias, int pageNum) {
        AntForestProtectCertListReq req = new AntForestProtectCertListReq();
        req.treeAlias = treeAlias;
        req.pageNum = pageNum;
        // Certificate pages always hold 3 entries, which is a different size from the project
        // list's 5.
        req.pageSize = 3;
        return antForestFacade.queryProtectCertList(req);
    }

}
