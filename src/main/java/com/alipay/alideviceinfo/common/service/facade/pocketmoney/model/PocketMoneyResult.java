/*
 * Plain response model extending BaseRpcResponse, with public mutable fields for an id, mobile
 * number, user and parent user ids, fund account id, state, timestamps and extension text.
 */
package com.alipay.alideviceinfo.common.service.facade.pocketmoney.model;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.util.Date;

public class PocketMoneyResult extends BaseRpcResponse {
    public Long id;
    public String pmId;
    public String mobileNo;
    public String userId;
    public String fundAccId;	// 资金主账户ID
    public String parentUid;
    public String state;
    public Date gmtCreate;
    public Date gmtModified;
    public String extInfos;
}
