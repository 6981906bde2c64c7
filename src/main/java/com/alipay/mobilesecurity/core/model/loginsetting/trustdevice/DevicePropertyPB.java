/*
 * A Wire message pairing two identifier strings with the Boolean local, tagged 1 to 3.
 * ModifyRelationReqPB carries a list of these messages. fillTagValue, equals and hashCode each
 * handle the three fields in tag order.
 */
package com.alipay.mobilesecurity.core.model.loginsetting.trustdevice;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class DevicePropertyPB extends Message {
	public static final String DEFAULT_UTDID = "";
	public static final String DEFAULT_TID = "";
	public static final Boolean DEFAULT_LOCAL = false;

	public static final int TAG_UTDID = 1;
	public static final int TAG_TID = 2;
	public static final int TAG_LOCAL = 3;

	@n(tag = TAG_UTDID, type = Datatype.STRING)
	public String utdid;
	@n(tag = TAG_TID, type = Datatype.STRING)
	public String tid;
	@n(tag = TAG_LOCAL, type = Datatype.BOOL)
	public Boolean local;

	public DevicePropertyPB() {
	}

	public DevicePropertyPB(DevicePropertyPB message) {
		super(message);
		if (message == null) return;
		utdid = message.utdid;
		tid = message.tid;
		local = message.local;
	}

	@Override public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof DevicePropertyPB)) return false;
		DevicePropertyPB o = (DevicePropertyPB)obj;
		return equals(utdid, o.utdid) &&
				equals(tid, o.tid) &&
				equals(local, o.local);
	}

	/**
	 * Tags 1 and 2 take Strings and tag 3 takes a Boolean. Other tags are ignored.
	 */
	public DevicePropertyPB fillTagValue(int tag,Object value) {
		switch (tag) {
			case TAG_UTDID:this.utdid = (String)value;break;
			case TAG_TID:this.tid = (String)value;break;
			case TAG_LOCAL:this.local = (Boolean)value;break;
		}
		return this;
	}

	@Override public int hashCode() {
		// Example: with utdid and tid null and local = false, the steps give 0, then 0, then 0 *
		// 37 + 1237 = 1237. That nonzero value is then cached.
		int result = hashCode;
		if (result == 0) {
			result = utdid != null ? utdid.hashCode() : 0;
			result = result * 37 + (tid != null ? tid.hashCode() : 0);
			result = result * 37 + (local != null ? local.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
