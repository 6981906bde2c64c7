/*
 * Login setting menu query request whose only content is an optional MapStringString of extension
 * pairs under tag 1. The MapStringString here resolves to this package's type, not the headimg
 * class of the same name.
 */
package com.alipay.mobilesecurity.core.model.loginsetting;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class LoginSettingMenuQueryReqPB extends com.squareup.wire.Message {

    public static final int TAG_EXTINFOS = 1;

    /**
     * 扩展参数
     */
    @n(tag = 1)
    public MapStringString extInfos;

    public LoginSettingMenuQueryReqPB(LoginSettingMenuQueryReqPB other) {
        super(other);
        if (other == null)
            return;
        // The map instance is shared with the source, not copied.
        this.extInfos = other.extInfos;
    }

    public LoginSettingMenuQueryReqPB() {
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof LoginSettingMenuQueryReqPB))
            return false;
        LoginSettingMenuQueryReqPB o = (LoginSettingMenuQueryReqPB) other;
        return equals(extInfos, o.extInfos);
    }

    /**
     * Assigns a decoded value to the field with the given tag.
     */
    public LoginSettingMenuQueryReqPB fillTagValue(int fieldTag, Object fieldValue) {
        // A tag other than 1 leaves extInfos untouched.
        if (fieldTag == TAG_EXTINFOS) {
            this.extInfos = (MapStringString) fieldValue;
        }
        return this;
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Unlike the list-valued messages, a null extInfos contributes 0 here, not 1.
            result = extInfos != null ? extInfos.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

}
