/*
 * Feeding response returning the farm view model over the base RPC response fields.
 */
package com.alipay.payinnovation.core.model.antFarm.response;

import com.alipay.payinnovation.core.model.antFarm.models.FarmShowResultModel;

import java.io.Serializable;

public class FeedAnimalRes extends AntFarmBaseRes implements Serializable {
    //返回值
    public FarmShowResultModel farmShowResult;
}
