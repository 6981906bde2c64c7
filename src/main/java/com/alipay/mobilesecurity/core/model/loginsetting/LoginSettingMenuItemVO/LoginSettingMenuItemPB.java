/*
 * A Wire message holding five optional strings (tag, mainTitle, subTitle, summary, url), bound to
 * tags 1 through 5. Values arrive either through the copy constructor or through fillTagValue,
 * which routes one decoded value to the field its tag number selects. equals and hashCode both
 * cover all five fields, and the hash is cached in the inherited hashCode field once computed.
 */
package com.alipay.mobilesecurity.core.model.loginsetting.LoginSettingMenuItemVO;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class LoginSettingMenuItemPB extends Message {
	/**
	 * The DEFAULT_ constants are never assigned in this class, so a field that was never filled
	 * reads null, not the empty string.
	 */
	public static final String DEFAULT_TAG = "";
	public static final String DEFAULT_MAINTITLE = "";
	public static final String DEFAULT_SUBTITLE = "";
	public static final String DEFAULT_SUMMARY = "";
	public static final String DEFAULT_URL = "";

	public static final int TAG_TAG = 1;
	public static final int TAG_MAINTITLE = 2;
	public static final int TAG_SUBTITLE = 3;
	public static final int TAG_SUMMARY = 4;
	public static final int TAG_URL = 5;

	@n(tag = TAG_TAG, type = Datatype.STRING)
	public String tag;
	@n(tag = TAG_MAINTITLE, type = Datatype.STRING)
	public String mainTitle;
	@n(tag = TAG_SUBTITLE, type = Datatype.STRING)
	public String subTitle;
	@n(tag = TAG_SUMMARY, type = Datatype.STRING)
	public String summary;
	@n(tag = TAG_URL, type = Datatype.STRING)
	public String url;

	public LoginSettingMenuItemPB() {
	}

	/**
	 * A null source leaves every field null. Otherwise the five String references are copied
	 * across as they are.
	 */
	public LoginSettingMenuItemPB(LoginSettingMenuItemPB message) {
		super(message);
		if (message == null) return;
		tag = message.tag;
		mainTitle = message.mainTitle;
		subTitle = message.subTitle;
		summary = message.summary;
		url = message.url;
	}

	@Override public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof LoginSettingMenuItemPB)) return false;
		LoginSettingMenuItemPB o = (LoginSettingMenuItemPB)obj;
		return equals(tag, o.tag) &&
				equals(mainTitle, o.mainTitle) &&
				equals(subTitle, o.subTitle) &&
				equals(summary, o.summary) &&
				equals(url, o.url);
	}

	/**
	 * A tag outside 1 to 5 matches no case and changes nothing. A value of the wrong type throws
	 * ClassCastException. Returning this lets fills be chained.
	 */
	public LoginSettingMenuItemPB fillTagValue(int tag,Object value) {
		switch (tag) {
			case TAG_TAG:this.tag = (String)value;break;
			case TAG_MAINTITLE:this.mainTitle = (String)value;break;
			case TAG_SUBTITLE:this.subTitle = (String)value;break;
			case TAG_SUMMARY:this.summary = (String)value;break;
			case TAG_URL:this.url = (String)value;break;
		}
		return this;
	}

	@Override public int hashCode() {
		// Zero means "not yet computed", so a message whose fields hash to zero is rehashed on
		// every call. Example: with only tag set to "a" (hash 97), the result is 97 * 37^4 =
		// 181793617.
		int result = hashCode;
		if (result == 0) {
			result = tag != null ? tag.hashCode() : 0;
			result = result * 37 + (mainTitle != null ? mainTitle.hashCode() : 0);
			result = result * 37 + (subTitle != null ? subTitle.hashCode() : 0);
			result = result * 37 + (summary != null ? summary.hashCode() : 0);
			result = result * 37 + (url != null ? url.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
