/*
 * Wraps the response that fills friends' rob flags, turning its data JSON into a
 * FillUserRobFlagModel with a friend ranking. wrap copies the outer fields, parses data and
 * attaches the outer userInfoMap. It then lets the data's success flag and any non-empty
 * resultDesc replace the outer success and memo. When data is empty, or parsing throws and is
 * logged, model stays null; the public constructor alone also leaves it null.
 */
package com.alipay.watch.forest.rpc;

import com.alipay.payinnovation.core.model.antforest.AntForestUserInfo;
import com.alipay.payinnovation.core.model.antforest.AntForestUserInfoListRes;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.forest.rpc.model.RankInfoDTO;

import util.text.StringUtils;
import org.json.alipay.JSONObject;

import java.util.List;
import java.util.Map;

public class FillUserRobFlagResponse extends AntForestUserInfoListRes {

    public FillUserRobFlagModel model;

    public FillUserRobFlagResponse(AntForestUserInfoListRes inRes) {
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
     * @return FillUserRobFlagResponse
     */
    public static FillUserRobFlagResponse wrap(AntForestUserInfoListRes inRes) {
        FillUserRobFlagResponse response = new FillUserRobFlagResponse(inRes);
        try {
            if (!StringUtils.isEmpty(inRes.data)) {
                JSONObject data = new JSONObject(inRes.data);
                response.model = new FillUserRobFlagModel(data);
                response.model.userInfoMap = inRes.userInfoMap;
                response.success = response.model.success;
                if (!StringUtils.isEmpty(response.model.resultDesc)) {
                    response.memo = response.model.resultDesc;
                }
            }
        } catch (Throwable e) {
            WatchLogger.errorWithTagAndThrowable("FillUserRobFlagResponse", "wrap", e);
        }
        return response;
    }

    public static class FillUserRobFlagModel extends BaseModel {

        public Map<String, AntForestUserInfo> userInfoMap;
        public List<RankInfoDTO> friendRanking;

        /**
         * Beyond the BaseModel fields, only the friend ranking is read from the JSON; userInfoMap
         * is set later by wrap.
         */
        public FillUserRobFlagModel(JSONObject data) {
            super(data);
            friendRanking = RankInfoDTO.parseRankArray(data.l("friendRanking"));
        }

    }
}
