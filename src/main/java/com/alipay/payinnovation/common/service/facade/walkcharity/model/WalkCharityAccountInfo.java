/*
 * Serializable snapshot of a user's walk-donation account: today's steps, defaulting to 0, plus
 * money amounts as strings.
 */
package com.alipay.payinnovation.common.service.facade.walkcharity.model;

import java.io.Serializable;

public class WalkCharityAccountInfo implements Serializable {
   /*今日累计步数*/
    public int todayWalkSteps = 0;

    /*今日累计兑换款未捐纸币*/
    public String todayExchangeMoney;

    /*累计兑换捐款*/
    public String totalExchangeMoney;
}
