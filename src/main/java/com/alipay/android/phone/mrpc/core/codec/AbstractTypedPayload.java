/*
 * Base for RpcInvoker implementations that keep raw bytes together with a reflective target Type.
 */
package com.alipay.android.phone.mrpc.core.codec;

import java.lang.reflect.Type;

public abstract class AbstractTypedPayload implements RpcInvoker {

	protected byte[] data;
	protected Type type;

	public AbstractTypedPayload(Type type, byte[] data) {
		this.type = type;
		this.data = data;
	}

}
