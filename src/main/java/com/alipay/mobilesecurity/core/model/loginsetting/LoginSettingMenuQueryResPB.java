/*
 * Login setting menu query response: outcome flag, result code and message under tags 1 to 3, a
 * title item under tag 4, and a repeated list of LoginSettingMenuItemVOPB groups under tag 5.
 * Decoding assigns each tag through fillTagValue, with the list wrapped by
 * Message.immutableCopyOf. The copy constructor shares titleItem but passes the list through
 * Message.copyOf. equals and hashCode cover all five fields.
 */
package com.alipay.mobilesecurity.core.model.loginsetting;

import com.squareup.wire.Message;
import com.squareup.wire.n;

import java.util.Collections;
import java.util.List;

public final class LoginSettingMenuQueryResPB extends com.squareup.wire.Message {

    public static final String   DEFAULT_MESSAGE     = "";
    public static final String   DEFAULT_RESULTCODE  = "";

    public static final int      TAG_MENUITEMVOS     = 5;
    public static final int      TAG_MESSAGE         = 3;
    public static final int      TAG_RESULTCODE      = 2;
    public static final int      TAG_SUCCESS         = 1;
    public static final int      TAG_TITLEITEM       = 4;

    /**
     * DEFAULT_SUCCESS is boxed to match the nullable Boolean field.
     */
    public static final Boolean  DEFAULT_SUCCESS     = false;

    /**
     * The default for the repeated field is a shared empty list from Collections.emptyList, which
     * cannot be modified.
     */
    public static final List<LoginSettingMenuItemVOPB> DEFAULT_MENUITEMVOS = Collections.emptyList();

    /**
     * 是否成功
     */
    @n(type = Message.Datatype.BOOL, tag = 1)
    public Boolean success;

    /**
     * 结果响应码
     */
    @n(type = Message.Datatype.STRING, tag = 2)
    public String resultCode;

    /**
     * 报文
     */
    @n(type = Message.Datatype.STRING, tag = 3)
    public String message;

    /**
     * 功能卡片标题
     */
    @n(tag = 4)
    public LoginSettingTitleItemPB titleItem;

    /**
     * 功能卡片内容对象
     */
    @n(tag = 5, label = Message.Label.REPEATED)
    public List<LoginSettingMenuItemVOPB> menuItemVOS;

    public LoginSettingMenuQueryResPB(LoginSettingMenuQueryResPB other) {
        super(other);
        if (other == null)
            return;
        this.success = other.success;
        this.resultCode = other.resultCode;
        this.message = other.message;
        // titleItem is shared by reference, so both responses see changes to its tag or text.
        this.titleItem = other.titleItem;
        this.menuItemVOS = Message.copyOf(other.menuItemVOS);
    }

    public LoginSettingMenuQueryResPB() {
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof LoginSettingMenuQueryResPB))
            return false;
        LoginSettingMenuQueryResPB o = (LoginSettingMenuQueryResPB) other;
        return equals(success, o.success) && equals(resultCode, o.resultCode)
                && equals(message, o.message) && equals(titleItem, o.titleItem)
                && equals(menuItemVOS, o.menuItemVOS);
    }

    /**
     * Assigns a decoded value to the field with the given tag.
     */
    public LoginSettingMenuQueryResPB fillTagValue(int fieldTag, Object fieldValue) {
        // Case order follows tag numbers; tags outside 1 to 5 leave the response unchanged, and a
        // value of the wrong type throws ClassCastException.
        switch (fieldTag) {
            case TAG_SUCCESS:
                this.success = (Boolean) fieldValue;
                break;
            case TAG_RESULTCODE:
                this.resultCode = (String) fieldValue;
                break;
            case TAG_MESSAGE:
                this.message = (String) fieldValue;
                break;
            case TAG_TITLEITEM:
                this.titleItem = (LoginSettingTitleItemPB) fieldValue;
                break;
            case TAG_MENUITEMVOS:
                this.menuItemVOS = Message.immutableCopyOf((List) fieldValue);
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
            result = (success != null ? success.hashCode() : 0);
            result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            result = result * 37 + (message != null ? message.hashCode() : 0);
            result = result * 37 + (titleItem != null ? titleItem.hashCode() : 0);
            // A null menuItemVOS adds 1 rather than 0, matching how the list-only messages treat a
            // null list; for example, with all fields null the result is 0*37 four times, then
            // plus 1, which is 1.
            result = result * 37 + (menuItemVOS != null ? menuItemVOS.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

}
