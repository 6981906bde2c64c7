package com.alipay.mobilesecurity.common.service.model.context;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * service调用时候的上下文环境
 */
public class ServiceContext implements Serializable {
	/**
	 * 扩展信息
	 */
	public Map<String, String> extralInfo = new HashMap<String, String>();
	/**
	 * 调用时间
	 */
    public Date time;
    /**
     * 操作环境数据
     */
    public OperationEnv operationEnv;
}
