/*
 * Wire protobuf message for one on/off switch: a display name, an identifying key, hint text and
 * the current status. It is filled by tag through fillTagValue or copied field by field from
 * another instance, and equals and hashCode use all four fields.
 */
package com.alipay.mobilesecurity.core.model;

import com.squareup.wire.Message;
import com.squareup.wire.n;

/**
 * 开关项模型
 * 
 */
public final class SwitchModelPB extends Message {

	public static final String DEFAULT_NAME = "";
	public static final String DEFAULT_KEY = "";
	public static final String DEFAULT_HINT = "";
	/**
	 * Status defaults to false when absent, but the field starts null until it is set.
	 */
	public static final Boolean DEFAULT_STATUS = false;

	public static final int TAG_NAME = 1;
	public static final int TAG_KEY = 2;
	public static final int TAG_HINT = 3;
	public static final int TAG_STATUS = 4;

	/**
	 * switch前的文字性名称
	 */
	@n(tag = 1, type = Datatype.STRING)
	public String name;

	/**
	 * switch对应的标识
	 */
	@n(tag = 2, type = Datatype.STRING)
	public String key;

	/**
	 * hint文字
	 */
	@n(tag = 3, type = Datatype.STRING)
	public String hint;

	/**
	 * 当前状态信息
	 */
	@n(tag = 4, type = Datatype.BOOL)
	public Boolean status;

	public SwitchModelPB(SwitchModelPB message) {
		super(message);
		if (message == null) {
			return;
		}
		name = message.name;
		key = message.key;
		hint = message.hint;
		status = message.status;
	}

	public SwitchModelPB() {
	}

	/**
	 * Tags other than 1 to 4 leave the message unchanged; this is returned for chaining.
	 */
	public SwitchModelPB fillTagValue(int tag, Object value) {
		switch (tag) {
		case TAG_NAME:
			name = (String) value;
			break;
		case TAG_KEY:
			key = (String) value;
			break;
		case TAG_HINT:
			hint = (String) value;
			break;
		case TAG_STATUS:
			status = (Boolean) value;
			break;
		}
		return this;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof SwitchModelPB)) {
			return false;
		}
		SwitchModelPB o = (SwitchModelPB) obj;
		return equals(name, o.name) && equals(key, o.key) && equals(hint, o.hint) && equals(status, o.status);
	}

	@Override
	public int hashCode() {
		// Cached once nonzero; for name "a" with the other fields null, the hash is 97*37*37*37 =
		// 4913341.
		int result = hashCode;
		if (result == 0) {
			result = name != null ? name.hashCode() : 0;
			result = result * 37 + (key != null ? key.hashCode() : 0);
			result = result * 37 + (hint != null ? hint.hashCode() : 0);
			result = result * 37 + (status != null ? status.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
