/*
 * One page of skins. The list starts empty, while the boxed hasMore flag stays null unless it is
 * set.
 */
package com.alipay.payinnovation.core.model.skincenter;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SkinListRes extends BaseRpcResponse implements Serializable{

	/** 皮肤列表 */
	public List<SkinModel> skinList = new ArrayList<SkinModel>();
	
	/** 是否有更多记录 */
	public Boolean hasMore;
	

}
