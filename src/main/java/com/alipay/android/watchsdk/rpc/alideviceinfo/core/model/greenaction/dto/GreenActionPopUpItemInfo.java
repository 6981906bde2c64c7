/*
 * One popup entry with its id, name, type and grantName, plus a string-to-string extInfo map that
 * stays null unless set.
 */
package com.alipay.android.watchsdk.rpc.alideviceinfo.core.model.greenaction.dto;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

import java.util.Map;

public class GreenActionPopUpItemInfo extends BaseToString {

    public String id;

    public String popupName;

    public String popupType;

    public String grantName;

    public Map<String, String> extInfo;
}
