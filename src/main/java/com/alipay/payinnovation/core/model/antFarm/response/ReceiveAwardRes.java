package com.alipay.payinnovation.core.model.antFarm.response;

import com.alipay.payinnovation.core.model.antFarm.models.FarmShowResultModel;

import java.io.Serializable;

//领取奖励返回
public class ReceiveAwardRes extends AntFarmBaseRes implements Serializable {
    //庄园返回结果
    public FarmShowResultModel farmShowResult;
    //总领取金额
    public long totalReceiveAmount = 0l;
}
