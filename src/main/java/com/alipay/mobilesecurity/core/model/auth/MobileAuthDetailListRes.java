package com.alipay.mobilesecurity.core.model.auth;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * MobileAuthDetailListRes
 * 授权中心列表返回
 *
 */
public class MobileAuthDetailListRes implements Serializable {
	/**
	 * 操作是否成功
	 */
	public boolean success = false;

	/**
	 * 结果码
	 */
	public String resultCode = "";

	/**
	 * 提示信息
	 */
	public String message = "";
	/**
	 * 自定义客户端展现参数
	 */
	public Map<String, String> externParam;

	/**
	 * 授权详情列表
	 */
	public List<MobileAuthDetail> authDetailList;

}
