/*
 * Wraps the energy-rain home page response, turning its data JSON into an EnergyRainHomeModel. The
 * private constructor copies the base fields and grantedUserName, so wrap is the only way to
 * create one. wrap parses data, then lets the model's success flag and any non-empty resultDesc
 * replace the outer success and memo. An empty data string leaves model null. A parse failure is
 * logged and also leaves model null, so callers must check it before reading the home fields.
 */
package com.alipay.watch.forest.rpc;

import com.alipay.payinnovation.core.model.antforest.AntForestEnergyRainHomeRes;
import com.alipay.watch.log.WatchLogger;

import util.text.StringUtils;
import org.json.alipay.JSONObject;

/**
 * 能量雨活动页面信息
 */
public class EnergyRainHomeResponse extends AntForestEnergyRainHomeRes {
    public EnergyRainHomeModel model;

    private EnergyRainHomeResponse(AntForestEnergyRainHomeRes inRes) {
        this.success = inRes.success;
        this.resultCode = inRes.resultCode;
        this.errorCode = inRes.errorCode;
        this.errorMessage = inRes.errorMessage;
        this.memo = inRes.memo;
        this.grantedUserName = inRes.grantedUserName;
        this.data = inRes.data;
    }

    /**
     * 对返回结果做一层包装，把json.data转化成成员变量
     *
     * @param inRes 入参
     * @return EnergyRainHomeResponse
     */
    public static EnergyRainHomeResponse wrap(AntForestEnergyRainHomeRes inRes) {
        EnergyRainHomeResponse response = new EnergyRainHomeResponse(inRes);
        try {
            if (!StringUtils.isEmpty(inRes.data)) {
                JSONObject data = new JSONObject(inRes.data);
                response.model = new EnergyRainHomeModel(data);
                // grantedUserName is not read from the JSON, so it is copied from the outer
                // response after the model is built.
                response.model.grantedUserName = inRes.grantedUserName;
                response.success = response.model.success;
                // Only a non-empty resultDesc replaces memo; an empty one keeps the server's
                // original memo.
                if (!StringUtils.isEmpty(response.model.resultDesc)) {
                    response.memo = response.model.resultDesc;
                }
            }
        } catch (Throwable e) {
            WatchLogger.errorWithTagAndThrowable("EnergyRainHomeResponse", "wrap", e);
        }
        return response;
    }

    public static class EnergyRainHomeModel extends BaseModel {

        public String grantedUserName;
        //用户当前能量雨雨滴总数
        public int todaySaveTotal;
        public boolean rankingDegrade;

        //今日排行
        public int dailyRank;
        public boolean canPlayToday;
        //是否可送一次
        public boolean canGrantStatus;

        public boolean recommendDegrade;
        public boolean granted;
        //送给谁了
        public String grantedUserId;
        public int totalChance;

        /**
         * Every field except grantedUserName is filled from the JSON by key, after BaseModel has
         * read the shared result fields.
         */
        public EnergyRainHomeModel(JSONObject data) {
            super(data);
            todaySaveTotal = data.k("todaySaveTotal");
            rankingDegrade = data.j("rankingDegrade");
            dailyRank = data.k("dailyRank");
            canPlayToday = data.j("canPlayToday");
            canGrantStatus = data.j("canGrantStatus");
            recommendDegrade = data.j("recommendDegrade");
            granted = data.j("granted");
            grantedUserId = data.o("grantedUserId");
            totalChance = data.k("totalChance");
        }
    }
}
