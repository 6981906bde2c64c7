/*
 * Egg donation request for a project and activity; donationCount defaults to 0.
 */
package com.alipay.payinnovation.core.model.antFarm.request;

import java.io.Serializable;

public class DonationEggRequest extends AntFarmBaseRequest implements Serializable {
    //项目 id
    public String projectId;

    //活动 id
    public String activityId;

    //捐献次数，默认 0
    public Integer donationCount=0;
}
