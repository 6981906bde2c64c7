/*
 * Account summary response whose added fields are primitives, so an unset flag reads false and
 * unset counts read zero rather than null.
 */
package com.alipay.payinnovation.common.service.facade.charity.model;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;

public class CharityAccountRes extends BaseRpcResponse implements Serializable {
    /**
     * 爱心账户号签约状态
     */
    public boolean signFlag = false;

    /**
     * 爱心账户总共捐赠次数
     */
    public long charityTimes = 0;

    /**
     * 公益未读通知数
     */
    public int unreadNotifyAmount = 0;

    /**
     * Also defaults to false.
     */
    public boolean msgFlag = false;
}
