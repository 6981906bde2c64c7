/*
 * Walk-donation page response extending BaseRpcResponse: nested objects for the project's quota
 * and the user's account, plus step-limit, sign-in, exercise-step and history-user values that
 * read as 0 or false when unset.
 */
package com.alipay.payinnovation.common.service.facade.walkcharity.model;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;

public class WalkCharityItemRes extends BaseRpcResponse implements Serializable {
    /*项目额度信息*/
    public WalkCharityItemInfo walkCharityItemInfo;

    /*用户捐步账户信息*/
    public WalkCharityAccountInfo walkDonateAccountInfo;

    /*捐步最小额度*/
    public int stepLimit = 0;
    /*今天是否已经签到*/
    public boolean signFlag = false;
    /*运动步数*/
    public int exerciseSteps = 0;
    /*历史用户标识*/
    public boolean historyUserFlag = false;
}
