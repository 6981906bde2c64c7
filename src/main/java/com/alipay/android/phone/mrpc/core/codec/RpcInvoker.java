/*
 * Single-method contract producing a result object, failing with RpcException.
 */
package com.alipay.android.phone.mrpc.core.codec;

import com.alipay.android.phone.mrpc.core.RpcException;

public interface RpcInvoker {

	public Object invoke() throws RpcException;

}
