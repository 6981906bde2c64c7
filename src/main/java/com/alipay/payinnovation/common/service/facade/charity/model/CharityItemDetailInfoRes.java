/*
 * Detail response holding one CharityItemInfo, which includes the base fields inherited from
 * CharityItemBaseInfo.
 */
package com.alipay.payinnovation.common.service.facade.charity.model;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;

public class CharityItemDetailInfoRes extends BaseRpcResponse implements Serializable {
    /**
     * 公益项目详情
     */
    public CharityItemInfo charityItemInfo;

}
