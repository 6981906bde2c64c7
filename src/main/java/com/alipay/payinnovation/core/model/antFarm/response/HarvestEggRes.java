/*
 * Egg harvest response with two parts, the harvest interaction result and the farm view model,
 * both on top of the base RPC response.
 */
package com.alipay.payinnovation.core.model.antFarm.response;

import com.alipay.payinnovation.core.model.antFarm.models.FarmShowResultModel;
import com.alipay.payinnovation.core.model.antFarm.models.HarvestEggResultModel;

import java.io.Serializable;

public class HarvestEggRes extends AntFarmBaseRes implements Serializable {

    //互动返回结果
    public HarvestEggResultModel harvestEggResult;
    //庄园返回结果
    public FarmShowResultModel farmShowResult;

}
