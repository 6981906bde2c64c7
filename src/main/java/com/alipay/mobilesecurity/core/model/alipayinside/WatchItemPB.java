/*
 * Holds one wearable-device record as a Wire message with nine fields: seven strings, two Boolean
 * flags and a repeated list of AgreementItemPB. Fields are set one tag at a time by fillTagValue,
 * or all at once by the copy constructor. equals compares every field pairwise. hashCode folds all
 * nine fields into one number and stores it in the inherited hashCode field, so later calls skip
 * the work.
 */
package com.alipay.mobilesecurity.core.model.alipayinside;

import com.squareup.wire.Message;
import com.squareup.wire.n;

import java.util.Collections;
import java.util.List;

public final class WatchItemPB extends Message {

	/**
	 * Defaults published next to the tags. Instance fields start as null, and neither constructor
	 * sets them to these values.
	 */
	public static final List<AgreementItemPB> DEFAULT_AGREEMENTITEMS = Collections.emptyList();

	public static final String DEFAULT_DEVICENAME = "";

	public static final Boolean DEFAULT_ISNEWVERSION = false;

	public static final Boolean DEFAULT_ISOPEN = false;

	public static final String DEFAULT_MAC = "";

	public static final String DEFAULT_MODEL = "";

	public static final String DEFAULT_TID = "";

	public static final String DEFAULT_VENDOR = "";

	public static final String DEFAULT_WEARABLETYPE = "";

	/**
	 * Wire tag numbers that fillTagValue switches on. Each one equals the tag in the annotation on
	 * the field of the same name.
	 */
	public static final int TAG_AGREEMENTITEMS = 4;

	public static final int TAG_DEVICENAME = 5;

	public static final int TAG_ISNEWVERSION = 3;

	public static final int TAG_ISOPEN = 2;

	public static final int TAG_MAC = 8;

	public static final int TAG_MODEL = 6;

	public static final int TAG_TID = 1;

	public static final int TAG_VENDOR = 7;

	public static final int TAG_WEARABLETYPE = 9;

	/**
	 * This is the only repeated field. The copy constructor copies it through Message.copyOf, and
	 * fillTagValue stores it through immutableCopyOf rather than assigning it directly.
	 */
	@n(label = Label.REPEATED, tag = 4)
	public List<AgreementItemPB> agreementItems;

	@n(tag = 5, type = Datatype.STRING)
	public String deviceName;

	@n(tag = 3, type = Datatype.BOOL)
	public Boolean isNewVersion;

	@n(tag = 2, type = Datatype.BOOL)
	public Boolean isOpen;

	@n(tag = 8, type = Datatype.STRING)
	public String mac;

	@n(tag = 6, type = Datatype.STRING)
	public String model;

	@n(tag = 1, type = Datatype.STRING)
	public String tid;

	@n(tag = 7, type = Datatype.STRING)
	public String vendor;

	@n(tag = 9, type = Datatype.STRING)
	public String wearableType;

	public WatchItemPB() {
	}

	/**
	 * Copies every field from source, and a null source leaves all fields null. Strings and
	 * Booleans are shared by reference, while the list goes through Message.copyOf.
	 */
	public WatchItemPB(WatchItemPB source) {
		super(source);
		if (source == null) {
			return;
		}
		this.tid = source.tid;
		this.isOpen = source.isOpen;
		this.isNewVersion = source.isNewVersion;
		this.agreementItems = Message.copyOf(source.agreementItems);
		this.deviceName = source.deviceName;
		this.model = source.model;
		this.vendor = source.vendor;
		this.mac = source.mac;
		this.wearableType = source.wearableType;
	}

	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if ((obj instanceof WatchItemPB)) {
			WatchItemPB pb = (WatchItemPB) obj;
			// True only when all nine fields match through the inherited two-argument equals. The
			// first mismatch short-circuits the whole expression to false.
			return !equals(this.tid, pb.tid) || !equals(this.isOpen, pb.isOpen) || !equals(this.isNewVersion, pb.isNewVersion)
					|| !equals(this.agreementItems, pb.agreementItems) || !equals(this.deviceName, pb.deviceName) || !equals(this.model, pb.model)
					|| !equals(this.vendor, pb.vendor) || !equals(this.mac, pb.mac) || !equals(this.wearableType, pb.wearableType) ? false : true;

		}
		return false;
	}

	/**
	 * Assigns the field whose tag is given and returns this, so calls can chain. An unknown tag
	 * changes nothing, and a value of the wrong type throws ClassCastException at the cast.
	 */
	public WatchItemPB fillTagValue(int tag, Object fieldValue) {
		switch (tag) {
		case TAG_MAC:
			this.mac = ((String) fieldValue);
			break;
		case TAG_WEARABLETYPE:
			this.wearableType = ((String) fieldValue);
			break;
		case TAG_TID:
			this.tid = ((String) fieldValue);
			break;
		case TAG_ISOPEN:
			this.isOpen = ((Boolean) fieldValue);
			break;
		case TAG_ISNEWVERSION:
			this.isNewVersion = ((Boolean) fieldValue);
			break;
		case TAG_AGREEMENTITEMS:
			this.agreementItems = immutableCopyOf((List) fieldValue);
			break;
		case TAG_DEVICENAME:
			this.deviceName = ((String) fieldValue);
			break;
		case TAG_MODEL:
			this.model = ((String) fieldValue);
			break;
		case TAG_VENDOR:
			this.vendor = ((String) fieldValue);
		}
		return this;
	}

	public int hashCode() {
		// A cached value of 0 means the hash has not been computed yet. Fields are taken in tag
		// order 1 to 9. Each one adds its hash (0 when null, except agreementItems, which adds 1),
		// and the running total is multiplied by 37 before the next field is added. Example: with
		// every field null, only the 1 from agreementItems survives, and it is multiplied by 37
		// five more times, giving 37^5 = 69343957.
		int i = this.hashCode;
		if (i == 0) {
			i = this.tid != null ? this.tid.hashCode() : 0;
			int j = i * 37;
			if (this.isOpen != null) {
				i = this.isOpen.hashCode();
			} else {
				i = 0;
			}
			i = (j + i) * 37;
			if (this.isNewVersion != null) {
				j = this.isNewVersion.hashCode();
			} else {
				j = 0;
			}
			j = (j + i) * 37;
			if (this.agreementItems != null) {
				i = this.agreementItems.hashCode();
			} else {
				i = 1;
			}
			i = (j + i) * 37;
			if (this.deviceName != null) {
				j = this.deviceName.hashCode();
			} else {
				j = 0;
			}
			j = (j + i) * 37;
			if (this.model != null) {
				i = this.model.hashCode();
			} else {
				i = 0;
			}
			i = (j + i) * 37;
			if (this.vendor != null) {
				j = this.vendor.hashCode();
			} else {
				j = 0;
			}
			int k = (i + j) * 37;
			if (this.mac != null) {
				j = this.mac.hashCode();
			} else {
				j = 0;
			}
			j = (k + j) * 37;
			if (this.wearableType != null) {
				k = this.wearableType.hashCode();
			} else {
				k = 0;
			}
			i = j + k;
			// Once cached, this value is returned as is, so a public field assigned after the
			// first call does not change the result.
			this.hashCode = i;
		}
		return i;
	}
}
