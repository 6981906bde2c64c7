/*
 * Wraps the energy ranking response, turning its data JSON into an EnergyRankingModel that holds
 * the caller's rank, friend ranks and totals. wrap copies the outer fields, parses data and
 * attaches the outer userInfoMap. The data's success flag and any non-empty resultDesc then
 * replace the outer success and memo. The constructor is public, so an instance made without wrap
 * has a null model. An empty data string, or a logged parse failure, also leaves model null.
 */
package com.alipay.watch.forest.rpc;

import com.alipay.payinnovation.core.model.antforest.AntForestUserInfo;
import com.alipay.payinnovation.core.model.antforest.AntForestUserInfoListRes;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.forest.rpc.model.RankInfoDTO;
import com.alipay.watch.forest.rpc.model.RankInfoSimpleDTO;

import util.text.StringUtils;
import org.json.alipay.JSONObject;

import java.util.List;
import java.util.Map;

public class EnergyRankingResponse extends AntForestUserInfoListRes {

    public EnergyRankingModel model;

    public EnergyRankingResponse(AntForestUserInfoListRes inRes) {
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
     * @return EnergyRankingResponse
     */
    public static EnergyRankingResponse wrap(AntForestUserInfoListRes inRes) {
        EnergyRankingResponse response = new EnergyRankingResponse(inRes);
        try {
            if (!StringUtils.isEmpty(inRes.data)) {
                JSONObject data = new JSONObject(inRes.data);
                response.model = new EnergyRankingModel(data);
                // The user map belongs to the outer response, so it is attached after the model is
                // parsed.
                response.model.userInfoMap = inRes.userInfoMap;
                response.success = response.model.success;
                if (!StringUtils.isEmpty(response.model.resultDesc)) {
                    response.memo = response.model.resultDesc;
                }
            }
        } catch (Throwable e) {
            WatchLogger.errorWithTagAndThrowable("EnergyRankingResponse", "wrap", e);
        }
        return response;
    }

    public static class EnergyRankingModel extends BaseModel {

        public Map<String, AntForestUserInfo> userInfoMap;
        public RankInfoDTO myself;

        public List<RankInfoDTO> friendRanking;

        public List<RankInfoSimpleDTO> totalDatas;

        /**
         * myself and friendRanking use RankInfoDTO while totalDatas uses RankInfoSimpleDTO, so the
         * two lists hold different element types.
         */
        public EnergyRankingModel(JSONObject data) {
            super(data);
            myself = RankInfoDTO.parse(data.m("myself"));
            friendRanking = RankInfoDTO.parseRankArray(data.l("friendRanking"));
            totalDatas = RankInfoSimpleDTO.parseArray(data.l("totalDatas"));
        }
    }
}
