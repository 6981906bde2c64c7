/*
 * Charity home response that adds the charity account model to the base RPC response fields.
 */
package com.alipay.payinnovation.core.model.antFarm.response;

import com.alipay.payinnovation.core.model.antFarm.models.CharityAccountResultModel;

import java.io.Serializable;

public class CharityHomeRes extends AntFarmBaseRes implements Serializable {
    //公益账户信息
    public CharityAccountResultModel charityAccountInfoModel;
}
