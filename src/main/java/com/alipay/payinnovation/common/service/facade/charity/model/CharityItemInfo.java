/*
 * Charity item with donation limits and totals. Money values are strings, while the donor count
 * and the today flag are primitives defaulting to zero and false.
 */
package com.alipay.payinnovation.common.service.facade.charity.model;

import java.io.Serializable;

public class CharityItemInfo extends CharityItemBaseInfo implements Serializable {
    /**
     * 每日捐款金额限额
     */
    public String donateLimitAmount;

    /**
     * 每次捐款金额限额
     */
    public String donateOnceMoneyAmount;

    /**
     * 本项目已捐赠金额
     */
    public String donatedMoneyAmount;

    /**
     * 本项目捐赠人数
     */
    public long peopleAmount = 0;

    /**
     * 该爱心账户用户今日是否捐赠了公益项目
     */
    public boolean todayDonatedFlag = false;
}
