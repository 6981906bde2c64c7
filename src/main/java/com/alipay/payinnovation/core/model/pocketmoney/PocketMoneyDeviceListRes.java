/*
 * Response listing the devices found for a pocket-money account, with status fields inherited from
 * BaseRpcResponse.
 */
package com.alipay.payinnovation.core.model.pocketmoney;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;
import com.alipay.payinnovation.core.model.watch.ParentAuthCodeInfo;

import java.io.Serializable;
import java.util.List;

/**
 * @Title: PocketMoneyDeviceListRes
 */
public class PocketMoneyDeviceListRes extends BaseRpcResponse implements Serializable{
    
    /**
     * 设备列表
     */
	public List<PocketMoneyDeviceVo> deviceList;
	
    /**
     * Parent auth code details sent back with the list; this stays null unless the service fills
     * it.
     */
    public ParentAuthCodeInfo parentAuthCodeInfo;
	
}
