/*
 * Base for RpcBody implementations that carry a remote method name and its argument.
 */
package com.alipay.android.phone.mrpc.core.codec;

public abstract class AbstractRpcRequest implements RpcBody {

	protected String methodName;
	protected Object argument;

	public AbstractRpcRequest(String methodName, Object argument) {
		this.methodName = methodName;
		this.argument = argument;
	}
}
