/*
 * A Wire request message with apdid and utdid strings and a nested MapStringString, tagged 1 to 3,
 * filled through the copy constructor or fillTagValue.
 */
package com.alipay.mobilesecurity.core.model.loginsetting.trustdevice;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class TrustDeviceReqPB extends Message {
	public static final String DEFAULT_APDID = "";
	public static final String DEFAULT_UTDID = "";

	public static final int TAG_APDID = 1;
	public static final int TAG_UTDID = 2;
	public static final int TAG_EXTINFOS = 3;

	@n(tag = TAG_APDID, type = Datatype.STRING)
	public String apdid;
	@n(tag = TAG_UTDID, type = Datatype.STRING)
	public String utdid;
	@n(tag = TAG_EXTINFOS)
	public MapStringString extInfos;

	public TrustDeviceReqPB() {
	}

	public TrustDeviceReqPB(TrustDeviceReqPB message) {
		super(message);
		if (message == null) return;
		apdid = message.apdid;
		utdid = message.utdid;
		// The nested extInfos instance is shared with the source, not copied.
		extInfos = message.extInfos;
	}

	@Override public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof TrustDeviceReqPB)) return false;
		TrustDeviceReqPB o = (TrustDeviceReqPB)obj;
		return equals(apdid, o.apdid) &&
				equals(utdid, o.utdid) &&
				equals(extInfos, o.extInfos);
	}

	/**
	 * Tags 1 and 2 take Strings and tag 3 takes a MapStringString. Other tags are ignored.
	 */
	public TrustDeviceReqPB fillTagValue(int tag,Object value) {
		switch (tag) {
			case TAG_APDID:this.apdid = (String)value;break;
			case TAG_UTDID:this.utdid = (String)value;break;
			case TAG_EXTINFOS:this.extInfos = (MapStringString)value;break;
		}
		return this;
	}

	@Override public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: with only apdid = "a" (97), the result is 97 * 37 * 37 = 132793, since the
			// two null fields add 0.
			result = apdid != null ? apdid.hashCode() : 0;
			result = result * 37 + (utdid != null ? utdid.hashCode() : 0);
			result = result * 37 + (extInfos != null ? extInfos.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
