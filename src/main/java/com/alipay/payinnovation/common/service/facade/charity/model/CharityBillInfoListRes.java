/*
 * Response wrapping a list of donation records; the list starts null unless the sender sets it.
 */
package com.alipay.payinnovation.common.service.facade.charity.model;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;
import java.util.List;

public class CharityBillInfoListRes extends BaseRpcResponse implements Serializable {
    /**
     * 捐赠信息列表
     */
    public List<CharityBillInfo> charityBillInfoList;
}
