/*
 * List response combining the account's donated total and an index page route with a list of full
 * item entries, which stays null unless set.
 */
package com.alipay.payinnovation.common.service.facade.charity.model;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;
import java.util.List;

public class CharityItemListRes extends BaseRpcResponse implements Serializable {
    /**
     * 爱心账户总共捐款金额
     */
    public String charityMoneyAmount;

    /**
     * 公益首页路由
     */
    public String charityIndexPageUrl;

    /**
     * 公益项目列表
     */
    public List<CharityItemInfo> charityItemInfo;
}
