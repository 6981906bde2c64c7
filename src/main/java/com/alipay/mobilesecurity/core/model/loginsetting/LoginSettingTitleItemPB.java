/*
 * Title of the login setting menu card: a tag string under tag 1 and display text under tag 2,
 * held in LoginSettingMenuQueryResPB.titleItem. The constant TAG_TAG is the tag number of the
 * field named tag, not a tag value.
 */
package com.alipay.mobilesecurity.core.model.loginsetting;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class LoginSettingTitleItemPB extends com.squareup.wire.Message {
	
    public static final String DEFAULT_TAG  = "";
    public static final String DEFAULT_TEXT = "";

    public static final int    TAG_TAG      = 1;
    public static final int    TAG_TEXT     = 2;

    /**
     * 标签
     */
    @n(type = Message.Datatype.STRING, tag = 1)
    public String       tag;

    /**
     * 文案
     */
    @n(type = Message.Datatype.STRING, tag = 2)
    public String       text;

    public LoginSettingTitleItemPB(LoginSettingTitleItemPB other) {
        super(other);
        // A null source leaves tag and text null.
        if (other == null)
            return;
        this.tag = other.tag;
        this.text = other.text;
    }

    public LoginSettingTitleItemPB() {
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof LoginSettingTitleItemPB))
            return false;
        LoginSettingTitleItemPB o = (LoginSettingTitleItemPB) other;
        return equals(tag, o.tag) && equals(text, o.text);
    }

    /**
     * Assigns a decoded value to the field with the given tag.
     */
    public LoginSettingTitleItemPB fillTagValue(int fieldTag, Object fieldValue) {
        // Only tags 1 and 2 are assigned; others are ignored and the call still returns this.
        switch (fieldTag) {
            case TAG_TAG:
                this.tag = (String) fieldValue;
                break;
            case TAG_TEXT:
                this.text = (String) fieldValue;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // For example tag "t" with text "x" gives 116*37+120 = 4412, which is cached for later
            // calls.
            result = (tag != null ? tag.hashCode() : 0);
            result = result * 37 + (text != null ? text.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
