package com.alipay.payinnovation.core.model.antforest;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;

/**
 * 蚂蚁森林基础返回对象
 */
public class AntForestBaseRes extends BaseRpcResponse implements Serializable {
}
