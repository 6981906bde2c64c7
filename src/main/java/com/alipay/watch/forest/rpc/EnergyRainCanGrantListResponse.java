/*
 * Wraps the response listing friends who can receive an energy rain, turning the JSON in its data
 * string into a typed CanGrantModel. The constructor copies every base field from the incoming
 * response. wrap then parses data and attaches the outer userInfoMap to the model. The model's
 * success flag and any non-empty resultDesc then replace the outer success and memo. When data is
 * empty, or parsing throws and is logged, the copy is returned with model null, so callers must
 * check model first.
 */
package com.alipay.watch.forest.rpc;

import com.alipay.payinnovation.core.model.antforest.AntForestUserInfo;
import com.alipay.payinnovation.core.model.antforest.AntForestUserInfoListRes;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.forest.rpc.model.EnergyRainGrantInfoDTO;

import util.text.StringUtils;
import org.json.alipay.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * 好友之间发送能量雨可送列表
 */
public class EnergyRainCanGrantListResponse extends AntForestUserInfoListRes {
    public CanGrantModel model;

    public EnergyRainCanGrantListResponse(AntForestUserInfoListRes inRes) {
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
     * @return EnergyRainCanGrantListResponse
     */
    public static EnergyRainCanGrantListResponse wrap(AntForestUserInfoListRes inRes) {
        EnergyRainCanGrantListResponse response = new EnergyRainCanGrantListResponse(inRes);
        try {
            if (!StringUtils.isEmpty(inRes.data)) {
                JSONObject data = new JSONObject(inRes.data);
                response.model = new CanGrantModel(data);
                // The user map lives on the outer response, not in the JSON, so it is attached
                // only after the model is built.
                response.model.userInfoMap = inRes.userInfoMap;
                // The success that BaseModel read from the data JSON overrides the outer flag. An
                // outer true with a data success of false gives false.
                response.success = response.model.success;
                if (!StringUtils.isEmpty(response.model.resultDesc)) {
                    response.memo = response.model.resultDesc;
                }
            }
        } catch (Throwable e) {
            WatchLogger.errorWithTagAndThrowable("EnergyRainCanGrantListResponse", "wrap", e);
        }
        return response;
    }

    public static class CanGrantModel extends BaseModel {

        public Map<String, AntForestUserInfo> userInfoMap;
        public EnergyRainGrantInfoDTO myself;

        public List<EnergyRainGrantInfoDTO> friendRanking;

        /**
         * BaseModel reads the shared result fields first; then the caller's own entry and the
         * friend list are parsed by EnergyRainGrantInfoDTO helpers.
         */
        public CanGrantModel(JSONObject data) {
            super(data);
            myself = EnergyRainGrantInfoDTO.parse(data.m("myself"));
            friendRanking = EnergyRainGrantInfoDTO.parseArray(data.l("friendRanking"));
        }
    }
}
