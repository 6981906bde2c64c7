/*
 * Egg harvest request adding a harvestType code to the inherited farmId.
 */
package com.alipay.payinnovation.core.model.antFarm.request;

import java.io.Serializable;

public class HarvestEggRequest extends AntFarmBaseRequest implements Serializable {
    //互动code
    public String harvestType;
}
