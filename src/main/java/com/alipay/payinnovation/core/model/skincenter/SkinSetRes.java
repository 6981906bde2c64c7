/*
 * Response to setting a skin, carrying only the inherited RPC fields.
 */
package com.alipay.payinnovation.core.model.skincenter;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;

public class SkinSetRes extends BaseRpcResponse implements Serializable {

}
