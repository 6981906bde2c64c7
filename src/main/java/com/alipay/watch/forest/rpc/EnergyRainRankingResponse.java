/*
 * Wraps the energy-rain friend ranking response, turning its data JSON into an
 * EnergyRainRankingModel. The constructor is private, so instances come only from wrap. wrap
 * copies the outer fields, parses data and attaches the outer userInfoMap to the model. It then
 * lets the model's success and any non-empty resultDesc replace the outer success and memo. With
 * empty data, or after a logged parse failure, model stays null.
 */
package com.alipay.watch.forest.rpc;

import com.alipay.payinnovation.core.model.antforest.AntForestUserInfo;
import com.alipay.payinnovation.core.model.antforest.AntForestUserInfoListRes;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.forest.rpc.model.RankInfoSimpleDTO;

import util.text.StringUtils;
import org.json.alipay.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * 能量雨好友排行
 */
public class EnergyRainRankingResponse extends AntForestUserInfoListRes {
    public EnergyRainRankingModel model;

    private EnergyRainRankingResponse(AntForestUserInfoListRes inRes) {
        this.success = inRes.success;
        this.resultCode = inRes.resultCode;
        this.errorCode = inRes.errorCode;
        this.errorMessage = inRes.errorMessage;
        this.memo = inRes.memo;
        this.userInfoMap = inRes.userInfoMap;
        this.data = inRes.data;
    }

    /**
     * 对返回结果做一层包装，把json.data转化成成员变量
     *
     * @param inRes 入参
     * @return EnergyRainRankingResponse
     */
    public static EnergyRainRankingResponse wrap(AntForestUserInfoListRes inRes) {
        EnergyRainRankingResponse response = new EnergyRainRankingResponse(inRes);
        try {
            if (!StringUtils.isEmpty(inRes.data)) {
                JSONObject data = new JSONObject(inRes.data);
                response.model = new EnergyRainRankingModel(data);
                // The user map comes from the outer response rather than the JSON, so it has to be
                // set after construction.
                response.model.userInfoMap = inRes.userInfoMap;
                response.success = response.model.success;
                if (!StringUtils.isEmpty(response.model.resultDesc)) {
                    response.memo = response.model.resultDesc;
                }
            }
        } catch (Throwable e) {
            WatchLogger.errorWithTagAndThrowable("EnergyRainRankingResponse", "wrap", e);
        }
        return response;
    }

    public static class EnergyRainRankingModel extends BaseModel {

        public Map<String, AntForestUserInfo> userInfoMap;
        public RankInfoSimpleDTO myself;

        public List<RankInfoSimpleDTO> friendRanking;
        //是否还有更多
        public boolean hasMore;
        //下一次打开时候的start point，缺省为-1
        public int nextStartPoint;

        /**
         * BaseModel reads the shared fields first; myself and friendRanking are parsed by
         * RankInfoSimpleDTO helpers, and nextStartPoint is read with -1 passed alongside its key.
         */
        public EnergyRainRankingModel(JSONObject data) {
            super(data);
            myself = RankInfoSimpleDTO.parse(data.m("myself"));
            friendRanking = RankInfoSimpleDTO.parseArray(data.l("friendRanking"));
            hasMore = data.j("hasMore");
            nextStartPoint = data.a("nextStartPoint", -1);
        }
    }
}
