/*
 * Fund module result extending BaseRpcResponse; the module list comes back as one JSON string
 * rather than as typed objects.
 */
package com.alipay.payinnovation.common.service.facade.watchappcenter.model;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;

public class FundOpModuleRes extends BaseRpcResponse implements Serializable {
    /**
     *模块列表字符串，json 格式
     */
    public String modules;
}
