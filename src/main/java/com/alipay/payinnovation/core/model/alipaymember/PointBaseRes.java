/*
 * Root of the point responses; it adds only the open status to BaseRpcResponse. openStatus stays
 * false until a caller sets it.
 */
package com.alipay.payinnovation.core.model.alipaymember;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;

public class PointBaseRes extends BaseRpcResponse implements Serializable {
    /** 开通状态 */
    public boolean openStatus = false;
}
