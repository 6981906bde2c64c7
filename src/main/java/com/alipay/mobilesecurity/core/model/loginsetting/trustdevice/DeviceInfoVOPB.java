/*
 * A Wire message describing one device through five strings and the Boolean local, bound to tags 1
 * through 6. fillTagValue fills one field per tag. equals compares all six fields, and hashCode
 * folds them with a multiplier of 37 in declaration order, caching the result in the inherited
 * hashCode field.
 */
package com.alipay.mobilesecurity.core.model.loginsetting.trustdevice;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class DeviceInfoVOPB extends Message {
	public static final String DEFAULT_UTDID = "";
	public static final String DEFAULT_TID = "";
	public static final String DEFAULT_APDID = "";
	public static final String DEFAULT_NAME = "";
	/**
	 * Autoboxed to Boolean.FALSE. Like the string defaults, it is not written into the local
	 * field, which stays null until filled.
	 */
	public static final Boolean DEFAULT_LOCAL = false;
	public static final String DEFAULT_GMTLASTLOGIN = "";

	public static final int TAG_UTDID = 1;
	public static final int TAG_TID = 2;
	public static final int TAG_APDID = 3;
	public static final int TAG_NAME = 4;
	public static final int TAG_LOCAL = 5;
	public static final int TAG_GMTLASTLOGIN = 6;

	@n(tag = TAG_UTDID, type = Datatype.STRING)
	public String utdid;
	@n(tag = TAG_TID, type = Datatype.STRING)
	public String tid;
	@n(tag = TAG_APDID, type = Datatype.STRING)
	public String apdid;
	@n(tag = TAG_NAME, type = Datatype.STRING)
	public String name;
	@n(tag = TAG_LOCAL, type = Datatype.BOOL)
	public Boolean local;
	@n(tag = TAG_GMTLASTLOGIN, type = Datatype.STRING)
	public String gmtLastLogin;

	public DeviceInfoVOPB() {
	}

	/**
	 * Copies field references only. Passing null yields an instance whose six fields are all null.
	 */
	public DeviceInfoVOPB(DeviceInfoVOPB message) {
		super(message);
		if (message == null) return;
		utdid = message.utdid;
		tid = message.tid;
		apdid = message.apdid;
		name = message.name;
		local = message.local;
		gmtLastLogin = message.gmtLastLogin;
	}

	@Override public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof DeviceInfoVOPB)) return false;
		DeviceInfoVOPB o = (DeviceInfoVOPB)obj;
		return equals(utdid, o.utdid) &&
				equals(tid, o.tid) &&
				equals(apdid, o.apdid) &&
				equals(name, o.name) &&
				equals(local, o.local) &&
				equals(gmtLastLogin, o.gmtLastLogin);
	}

	/**
	 * TAG_LOCAL expects a Boolean and every other tag expects a String. A mismatched value throws
	 * ClassCastException, and an unmatched tag is ignored.
	 */
	public DeviceInfoVOPB fillTagValue(int tag,Object value) {
		switch (tag) {
			case TAG_UTDID:this.utdid = (String)value;break;
			case TAG_TID:this.tid = (String)value;break;
			case TAG_APDID:this.apdid = (String)value;break;
			case TAG_NAME:this.name = (String)value;break;
			case TAG_LOCAL:this.local = (Boolean)value;break;
			case TAG_GMTLASTLOGIN:this.gmtLastLogin = (String)value;break;
		}
		return this;
	}

	@Override public int hashCode() {
		// A Boolean contributes 1231 for true and 1237 for false. Example: with only local = true,
		// step five gives 1231 and the gmtLastLogin step gives 1231 * 37 = 45547. A zero result is
		// never cached, so it is recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			result = utdid != null ? utdid.hashCode() : 0;
			result = result * 37 + (tid != null ? tid.hashCode() : 0);
			result = result * 37 + (apdid != null ? apdid.hashCode() : 0);
			result = result * 37 + (name != null ? name.hashCode() : 0);
			result = result * 37 + (local != null ? local.hashCode() : 0);
			result = result * 37 + (gmtLastLogin != null ? gmtLastLogin.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
