/*
 * A Wire response message with two Boolean flags (success, needVerify), five strings covering
 * result details and a token with its create and expire times, and a nested MapStringString under
 * tag 9. fillTagValue sets one field per tag. equals compares all nine fields, and hashCode folds
 * them with a multiplier of 37 in tag order, caching the result in the inherited hashCode field.
 */
package com.alipay.mobilesecurity.core.model.loginsetting.trustdevice;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class ModifyRelationResPB extends Message {
	public static final Boolean DEFAULT_SUCCESS = false;
	public static final String DEFAULT_RESULTCODE = "";
	public static final String DEFAULT_MESSAGE = "";
	public static final String DEFAULT_STATUS = "";
	public static final String DEFAULT_TRUSTDEVICELOGINTOKEN = "";
	public static final String DEFAULT_EXPIRETIMEOFTOKEN = "";
	public static final String DEFAULT_CREATETIMEOFTOKEN = "";
	/**
	 * Aliases DEFAULT_SUCCESS, so it is Boolean false. Changing DEFAULT_SUCCESS would change this
	 * default too.
	 */
	public static final Boolean DEFAULT_NEEDVERIFY = DEFAULT_SUCCESS;

	public static final int TAG_SUCCESS = 1;
	public static final int TAG_RESULTCODE = 2;
	public static final int TAG_MESSAGE = 3;
	public static final int TAG_STATUS = 4;
	public static final int TAG_TRUSTDEVICELOGINTOKEN = 5;
	public static final int TAG_EXPIRETIMEOFTOKEN = 6;
	public static final int TAG_CREATETIMEOFTOKEN = 7;
	public static final int TAG_NEEDVERIFY = 8;
	/**
	 * The nested-message tag has no DEFAULT_ constant, so an unset extInfos is simply null.
	 */
	public static final int TAG_EXTINFOS = 9;

	@n(tag = TAG_SUCCESS, type = Datatype.BOOL)
	public Boolean success;
	@n(tag = TAG_RESULTCODE, type = Datatype.STRING)
	public String resultCode;
	@n(tag = TAG_MESSAGE, type = Datatype.STRING)
	public String message;
	@n(tag = TAG_STATUS, type = Datatype.STRING)
	public String status;
	@n(tag = TAG_TRUSTDEVICELOGINTOKEN, type = Datatype.STRING)
	public String trustDeviceLoginToken;
	@n(tag = TAG_EXPIRETIMEOFTOKEN, type = Datatype.STRING)
	public String expireTimeOfToken;
	@n(tag = TAG_CREATETIMEOFTOKEN, type = Datatype.STRING)
	public String createTimeOfToken;
	@n(tag = TAG_NEEDVERIFY, type = Datatype.BOOL)
	public Boolean needVerify;
	@n(tag = TAG_EXTINFOS)
	public MapStringString extInfos;

	public ModifyRelationResPB() {
	}

	public ModifyRelationResPB(ModifyRelationResPB message) {
		super(message);
		if (message == null) return;
		success = message.success;
		resultCode = message.resultCode;
		// The parameter named message shadows the field here, so the this. prefix is required to
		// copy the text into this instance.
		this.message = message.message;
		status = message.status;
		trustDeviceLoginToken = message.trustDeviceLoginToken;
		expireTimeOfToken = message.expireTimeOfToken;
		createTimeOfToken = message.createTimeOfToken;
		needVerify = message.needVerify;
		// The nested map is shared by reference with the source, not duplicated.
		extInfos = message.extInfos;
	}

	@Override public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof ModifyRelationResPB)) return false;
		ModifyRelationResPB o = (ModifyRelationResPB)obj;
		return equals(success, o.success) &&
				equals(resultCode, o.resultCode) &&
				equals(message, o.message) &&
				equals(status, o.status) &&
				equals(trustDeviceLoginToken, o.trustDeviceLoginToken) &&
				equals(expireTimeOfToken, o.expireTimeOfToken) &&
				equals(createTimeOfToken, o.createTimeOfToken) &&
				equals(needVerify, o.needVerify) &&
				equals(extInfos, o.extInfos);
	}

	/**
	 * The two Boolean tags (1 and 8) and the map tag (9) need values of those types, and the
	 * remaining tags need Strings. A mismatch throws ClassCastException. Tags outside 1 to 9 leave
	 * the message unchanged.
	 */
	public ModifyRelationResPB fillTagValue(int tag,Object value) {
		switch (tag) {
			case TAG_SUCCESS:this.success = (Boolean)value;break;
			case TAG_RESULTCODE:this.resultCode = (String)value;break;
			case TAG_MESSAGE:this.message = (String)value;break;
			case TAG_STATUS:this.status = (String)value;break;
			case TAG_TRUSTDEVICELOGINTOKEN:this.trustDeviceLoginToken = (String)value;break;
			case TAG_EXPIRETIMEOFTOKEN:this.expireTimeOfToken = (String)value;break;
			case TAG_CREATETIMEOFTOKEN:this.createTimeOfToken = (String)value;break;
			case TAG_NEEDVERIFY:this.needVerify = (Boolean)value;break;
			case TAG_EXTINFOS:this.extInfos = (MapStringString)value;break;
		}
		return this;
	}

	@Override public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: with only needVerify = true, the eighth step gives 1231 and the extInfos
			// step gives 1231 * 37 = 45547. A false flag would give 1237 * 37 = 45769 instead.
			result = success != null ? success.hashCode() : 0;
			result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
			result = result * 37 + (message != null ? message.hashCode() : 0);
			result = result * 37 + (status != null ? status.hashCode() : 0);
			result = result * 37 + (trustDeviceLoginToken != null ? trustDeviceLoginToken.hashCode() : 0);
			result = result * 37 + (expireTimeOfToken != null ? expireTimeOfToken.hashCode() : 0);
			result = result * 37 + (createTimeOfToken != null ? createTimeOfToken.hashCode() : 0);
			result = result * 37 + (needVerify != null ? needVerify.hashCode() : 0);
			result = result * 37 + (extInfos != null ? extInfos.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
