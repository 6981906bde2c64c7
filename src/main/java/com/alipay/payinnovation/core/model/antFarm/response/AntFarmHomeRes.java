package com.alipay.payinnovation.core.model.antFarm.response;

import com.alipay.payinnovation.core.model.antFarm.models.FarmShowResultModel;

import java.io.Serializable;

//蚂蚁庄园首页返回体
public class AntFarmHomeRes extends AntFarmBaseRes implements Serializable {
    //返回值
    public FarmShowResultModel farmShowResult;
}
