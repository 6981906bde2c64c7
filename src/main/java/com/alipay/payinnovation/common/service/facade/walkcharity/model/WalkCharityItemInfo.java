package com.alipay.payinnovation.common.service.facade.walkcharity.model;

import com.alipay.payinnovation.common.service.facade.charity.model.CharityItemBaseInfo;

import java.io.Serializable;

/**
 * 步行捐项目信息
 */
public class WalkCharityItemInfo extends CharityItemBaseInfo implements Serializable {
    /*一次捐步捐款上限*/
    public String limitMoney;

    /*项目剩余捐款金额*/
    public String remainMoney;
}
