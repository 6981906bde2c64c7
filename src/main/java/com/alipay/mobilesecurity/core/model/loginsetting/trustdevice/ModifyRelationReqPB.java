/*
 * A Wire request message carrying securityId, targetStatus and environmentData strings, a repeated
 * list of DevicePropertyPB under tag 3, and a nested MapStringString under tag 5. fillTagValue
 * sets one field per tag. equals and hashCode treat the list and the nested map as whole values,
 * delegating to their own equals and hashCode.
 */
package com.alipay.mobilesecurity.core.model.loginsetting.trustdevice;

import com.squareup.wire.Message;
import com.squareup.wire.n;

import java.util.Collections;
import java.util.List;

public final class ModifyRelationReqPB extends Message {
	public static final String DEFAULT_SECURITYID = "";
	public static final String DEFAULT_TARGETSTATUS = "";
	public static final List<DevicePropertyPB> DEFAULT_DEVICEPROPERTIES = Collections.emptyList();
	public static final String DEFAULT_ENVIRONMENTDATA = "";

	public static final int TAG_SECURITYID = 1;
	public static final int TAG_TARGETSTATUS = 2;
	public static final int TAG_DEVICEPROPERTIES = 3;
	public static final int TAG_ENVIRONMENTDATA = 4;
	/**
	 * Tag 5 has no DEFAULT_ constant because it holds a nested message, not a scalar or list.
	 */
	public static final int TAG_EXTINFOS = 5;

	@n(tag = TAG_SECURITYID, type = Datatype.STRING)
	public String securityId;
	@n(tag = TAG_TARGETSTATUS, type = Datatype.STRING)
	public String targetStatus;
	@n(tag = TAG_DEVICEPROPERTIES, label = Label.REPEATED)
	public List<DevicePropertyPB> deviceProperties;
	@n(tag = TAG_ENVIRONMENTDATA, type = Datatype.STRING)
	public String environmentData;
	@n(tag = TAG_EXTINFOS)
	public MapStringString extInfos;

	public ModifyRelationReqPB() {
	}

	public ModifyRelationReqPB(ModifyRelationReqPB message) {
		super(message);
		if (message == null) return;
		securityId = message.securityId;
		targetStatus = message.targetStatus;
		deviceProperties = copyOf(message.deviceProperties);
		environmentData = message.environmentData;
		// The list goes through the inherited copyOf helper, but extInfos is assigned by
		// reference, so the copy and the source share one MapStringString instance.
		extInfos = message.extInfos;
	}

	@Override public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof ModifyRelationReqPB)) return false;
		ModifyRelationReqPB o = (ModifyRelationReqPB)obj;
		return equals(securityId, o.securityId) &&
				equals(targetStatus, o.targetStatus) &&
				equals(deviceProperties, o.deviceProperties) &&
				equals(environmentData, o.environmentData) &&
				equals(extInfos, o.extInfos);
	}

	public ModifyRelationReqPB fillTagValue(int tag,Object value) {
		switch (tag) {
			case TAG_SECURITYID:this.securityId = (String)value;break;
			case TAG_TARGETSTATUS:this.targetStatus = (String)value;break;
			// The list cast is unchecked, so wrong element types are not caught here. Wrong types
			// for the other tags throw ClassCastException.
			case TAG_DEVICEPROPERTIES:this.deviceProperties = immutableCopyOf((List<DevicePropertyPB>) value);break;
			case TAG_ENVIRONMENTDATA:this.environmentData = (String)value;break;
			case TAG_EXTINFOS:this.extInfos = (MapStringString)value;break;
		}
		return this;
	}

	@Override public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = securityId != null ? securityId.hashCode() : 0;
			result = result * 37 + (targetStatus != null ? targetStatus.hashCode() : 0);
			// A null list adds 1, matching an empty list's hash, while null strings and a null
			// extInfos add 0.
			result = result * 37 + (deviceProperties != null ? deviceProperties.hashCode() : 1);
			result = result * 37 + (environmentData != null ? environmentData.hashCode() : 0);
			result = result * 37 + (extInfos != null ? extInfos.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
