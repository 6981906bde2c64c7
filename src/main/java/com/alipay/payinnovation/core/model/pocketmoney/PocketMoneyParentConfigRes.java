package com.alipay.payinnovation.core.model.pocketmoney;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.AppStateInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Title: PocketMoneyParentConfigRes
 */
public class PocketMoneyParentConfigRes extends BaseRpcResponse implements Serializable{
  
	
	
	/**
	 * 是否有更多
	 */
	public boolean hasMore = false;
	
	
	/**
	 * 应用授权信息列表
	 */
	public List<AppStateInfo> appAuthInfos = new ArrayList<AppStateInfo>();
   
	
}
