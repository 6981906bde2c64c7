/*
 * A single key/value string pair, tagged 1 and 2, used as the element type of MapStringString's
 * entries list.
 */
package com.alipay.mobilesecurity.core.model.loginsetting.trustdevice;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class EntryStringString extends Message {
	public static final String DEFAULT_KEY = "";
	public static final String DEFAULT_VALUE = "";

	public static final int TAG_KEY = 1;
	public static final int TAG_VALUE = 2;

	@n(tag = TAG_KEY, type = Datatype.STRING)
	public String key;
	@n(tag = TAG_VALUE, type = Datatype.STRING)
	public String value;

	public EntryStringString() {
	}

	public EntryStringString(EntryStringString message) {
		super(message);
		if (message == null) return;
		key = message.key;
		value = message.value;
	}

	@Override public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof EntryStringString)) return false;
		EntryStringString o = (EntryStringString)obj;
		return equals(key, o.key) &&
				equals(value, o.value);
	}

	/**
	 * The parameter named value shadows the field, so the field must be written as this.value.
	 * Without the prefix, the assignment would target the parameter and the field would stay null.
	 */
	public EntryStringString fillTagValue(int tag,Object value) {
		switch (tag) {
			case TAG_KEY:this.key = (String)value;break;
			case TAG_VALUE:this.value = (String)value;break;
		}
		return this;
	}

	@Override public int hashCode() {
		// Example: key "a" (97) and value "b" (98) give 97 * 37 + 98 = 3687.
		int result = hashCode;
		if (result == 0) {
			result = key != null ? key.hashCode() : 0;
			result = result * 37 + (value != null ? value.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
