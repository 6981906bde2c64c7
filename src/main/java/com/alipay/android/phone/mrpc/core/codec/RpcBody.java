/*
 * Contract for an RPC body that accepts an object and yields bytes.
 */
package com.alipay.android.phone.mrpc.core.codec;

import com.alipay.android.phone.mrpc.core.RpcException;

public interface RpcBody {

	public void setBody(Object body) throws RpcException;

	public byte[] getBody() throws RpcException;
}
