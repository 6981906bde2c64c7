/*
 * A Wire message that models a string map as a repeated list of EntryStringString pairs under tag
 * 1. It serves as the extInfos field of the request and response messages.
 */
package com.alipay.mobilesecurity.core.model.loginsetting.trustdevice;

import com.squareup.wire.Message;
import com.squareup.wire.n;

import java.util.Collections;
import java.util.List;

public final class MapStringString extends Message {
	public static final List<EntryStringString> DEFAULT_ENTRIES = Collections.emptyList();

	public static final int TAG_ENTRIES = 1;

	@n(tag = TAG_ENTRIES, label = Label.REPEATED)
	public List<EntryStringString> entries;

	public MapStringString() {
	}

	public MapStringString(MapStringString message) {
		super(message);
		if (message == null) return;
		entries = copyOf(message.entries);
	}

	@Override public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof MapStringString)) return false;
		MapStringString o = (MapStringString)obj;
		return equals(entries, o.entries);
	}

	public MapStringString fillTagValue(int tag,Object value) {
		switch (tag) {
			// The generic cast is unchecked at runtime, so a list holding other element types
			// passes here and fails only when an element is later read as EntryStringString.
			case TAG_ENTRIES:this.entries = immutableCopyOf((List<EntryStringString>) value);break;
		}
		return this;
	}

	@Override public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list hashes to 1, the same value an empty List gives, so the cache marker 0
			// is avoided in both cases.
			result = entries != null ? entries.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}
}
