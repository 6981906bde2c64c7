package com.alipay.payinnovation.core.model.pocketmoney;

import com.alipay.payinnovation.core.model.common.BaseResp;

import java.io.Serializable;
import java.util.Map;

/**
 * @Title: SwitchQueryRes
 */
public class SwitchQueryRes extends BaseResp implements Serializable{
	
	/**
	 * 开关状态
	 */
	
	public String state;
	
	
	/**
	 * 枫叶id
	 */
	public String pocketMoneyId;
	
	/**
	 * 组合关联数量
	 */
	public Integer bindCount;
	
	
	
	/**
	 * 开关修改唯一id
	 */
	public String changeCodeId;

	/**
	 * 通用返回参数
	 */
	public Map<String, String> stateMap;
}
