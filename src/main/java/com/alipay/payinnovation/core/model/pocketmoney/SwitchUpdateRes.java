package com.alipay.payinnovation.core.model.pocketmoney;

import com.alipay.payinnovation.core.model.common.BaseResp;

import java.io.Serializable;

/**
 * @Title: SwitchUpdateRes
 */
public class SwitchUpdateRes extends BaseResp implements Serializable{
	
}
