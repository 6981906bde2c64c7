/*
 * Animal recall request; farmId is the source farm, with current farm, owner farm, animal and
 * recall type alongside.
 */
package com.alipay.payinnovation.core.model.antFarm.request;

import java.io.Serializable;

public class SendBackAnimalRequest extends AntFarmBaseRequest implements Serializable {
    /**
     *  farmId为小鸡遣送来源方，换句话说，就是要把小鸡从farmId的庄园召回
     */
    //召回类型
    public String sendType;
    //当前farmId
    public String currentFarmId;
    //主人的farmId
    public String masterFarmId;
    //动物的id
    public String animalId;
}
