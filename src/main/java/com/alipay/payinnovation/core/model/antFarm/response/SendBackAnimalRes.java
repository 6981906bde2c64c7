package com.alipay.payinnovation.core.model.antFarm.response;

import com.alipay.payinnovation.core.model.antFarm.models.FarmShowResultModel;

import java.io.Serializable;

//小鸡召回请求返回
public class SendBackAnimalRes extends AntFarmBaseRes implements Serializable {
    //返回值
    public FarmShowResultModel farmShowResult;
}
