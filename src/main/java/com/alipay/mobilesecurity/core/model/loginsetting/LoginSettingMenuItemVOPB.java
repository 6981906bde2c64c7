/*
 * Wraps one group of login setting menu entries as a repeated list of LoginSettingMenuItemPB, the
 * type nested in LoginSettingMenuItemVO, under tag 1. LoginSettingMenuQueryResPB holds a repeated
 * list of these groups, so a response carries a list of lists of items.
 */
package com.alipay.mobilesecurity.core.model.loginsetting;

import com.alipay.mobilesecurity.core.model.loginsetting.LoginSettingMenuItemVO.LoginSettingMenuItemPB;
import com.squareup.wire.Message;
import com.squareup.wire.n;

import java.util.Collections;
import java.util.List;

public final class LoginSettingMenuItemVOPB extends com.squareup.wire.Message {

    public static final int TAG_MENUITEMLIST = 1;
    public static final List<LoginSettingMenuItemPB> DEFAULT_MENUITEMLIST = Collections.emptyList();

    /**
     * 列表项内容
     */
    @n(tag = 1, label = Message.Label.REPEATED)
    public List<LoginSettingMenuItemPB> menuItemList;

    public LoginSettingMenuItemVOPB(LoginSettingMenuItemVOPB other) {
        super(other);
        if (other == null)
            return;
        // The item list is passed through Message.copyOf, not assigned by reference.
        this.menuItemList = Message.copyOf(other.menuItemList);
    }

    public LoginSettingMenuItemVOPB() {
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof LoginSettingMenuItemVOPB))
            return false;
        LoginSettingMenuItemVOPB o = (LoginSettingMenuItemVOPB) other;
        return equals(menuItemList, o.menuItemList);
    }

    /**
     * Assigns a decoded value to the field with the given tag.
     */
    public LoginSettingMenuItemVOPB fillTagValue(int fieldTag, Object fieldValue) {
        // A decoded list is wrapped with Message.immutableCopyOf; any tag other than 1 is ignored.
        if (fieldTag == TAG_MENUITEMLIST) {
            this.menuItemList = Message.immutableCopyOf((List) fieldValue);
        }
        return this;
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list hashes to 1, like an empty list, and the value is then cached in the
            // inherited field.
            result = menuItemList != null ? menuItemList.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

}
