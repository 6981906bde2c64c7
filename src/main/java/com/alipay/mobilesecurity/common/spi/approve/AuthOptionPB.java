/*
 * Wire protobuf message for one option in an authentication prompt, like AuthOption but with
 * nullable boxed flags. Each field has a wire tag from 1 to 5, matched by the TAG constants that
 * fillTagValue switches on. The copy constructor, equals and hashCode all cover the same five
 * fields, so two options with equal values match.
 */
package com.alipay.mobilesecurity.common.spi.approve;

import com.squareup.wire.Message;
import com.squareup.wire.n;

/**
 * 认证弹框中的选项
 * 
 */
public final class AuthOptionPB extends Message {

	/**
	 * Defaults for absent fields; nothing here assigns them to the fields, which start as null.
	 */
	public static final String DEFAULT_OPTIONKEY = "";
	public static final String DEFAULT_OPTIONTEXT = "";
	public static final String DEFAULT_LINK = "";
	public static final Boolean DEFAULT_DEFAULTCHECKED = false;
	public static final Boolean DEFAULT_FORCECHECKED = false;

	public static final int TAG_OPTIONKEY = 1;
	public static final int TAG_OPTIONTEXT = 2;
	public static final int TAG_LINK = 3;
	public static final int TAG_DEFAULTCHECKED = 4;
	public static final int TAG_FORCECHECKED = 5;

	/**
	 * Option Key
	 */
	@n(tag = 1, type = Datatype.STRING)
	public String optionKey;

	/**
	 * Option显示的文字
	 */
	@n(tag = 2, type = Datatype.STRING)
	public String optionText;

	/**
	 * Option的超链接
	 */
	@n(tag = 3, type = Datatype.STRING)
	public String link;

	/**
	 * Option是否被选
	 */
	@n(tag = 4, type = Datatype.BOOL)
	public Boolean defaultChecked;

	/**
	 * Option是否可以取消
	 */
	@n(tag = 5, type = Datatype.BOOL)
	public Boolean forceChecked;

	/**
	 * A null source leaves an empty message; otherwise every field is assigned from the source.
	 */
	public AuthOptionPB(AuthOptionPB message) {
		super(message);
		if (message == null) {
			return;
		}
		optionKey = message.optionKey;
		optionText = message.optionText;
		link = message.link;
		defaultChecked = message.defaultChecked;
		forceChecked = message.forceChecked;
	}

	public AuthOptionPB() {
	}

	/**
	 * Unknown tags are ignored, a value of the wrong type throws ClassCastException, and this is
	 * returned so calls can chain.
	 */
	public AuthOptionPB fillTagValue(int tag, Object value) {
		switch (tag) {
		case TAG_OPTIONKEY:
			optionKey = (String) value;
			break;
		case TAG_OPTIONTEXT:
			optionText = (String) value;
			break;
		case TAG_LINK:
			link = (String) value;
			break;
		case TAG_DEFAULTCHECKED:
			defaultChecked = (Boolean) value;
			break;
		case TAG_FORCECHECKED:
			forceChecked = (Boolean) value;
			break;
		}
		return this;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof AuthOptionPB)) {
			return false;
		}
		AuthOptionPB o = (AuthOptionPB) obj;
		return equals(optionKey, o.optionKey) && equals(optionText, o.optionText) && equals(link, o.link)
				&& equals(defaultChecked, o.defaultChecked) && equals(forceChecked, o.forceChecked);
	}

	@Override
	public int hashCode() {
		// Cached in the inherited hashCode field, where 0 means not yet computed; with every field
		// null the result is 0, so it is recomputed on each call.
		int result = hashCode;
		if (result == 0) {
			result = optionKey != null ? optionKey.hashCode() : 0;
			result = result * 37 + (optionText != null ? optionText.hashCode() : 0);
			result = result * 37 + (link != null ? link.hashCode() : 0);
			result = result * 37 + (defaultChecked != null ? defaultChecked.hashCode() : 0);
			result = result * 37 + (forceChecked != null ? forceChecked.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
