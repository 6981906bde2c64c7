/*
 * Parses an energy-rain token reply: BaseModel reads the shared result fields, then the token and
 * the difficulty details come from the same JSONObject. It is built directly from JSON, with no
 * response wrapper.
 */
package com.alipay.watch.forest.rpc;

import com.alipay.watch.forest.rpc.model.EnergyRainDifficultyInfoDTO;

import org.json.alipay.JSONObject;

/**
 * 获取能量雨的token转为对象
 */
public class EnergyRainTokenModel extends BaseModel {

    public String token;
    public EnergyRainDifficultyInfoDTO difficultyInfo;

    public EnergyRainTokenModel(JSONObject data) {
        super(data);
        token = data.o("token");
        difficultyInfo = EnergyRainDifficultyInfoDTO.parse(data.m("difficultyInfo"));
    }
}
