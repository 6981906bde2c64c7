/*
 * Groups GreenActionMedalItemInfo entries under one action type, in the same way GreenActionInfo
 * groups action items.
 */
package com.alipay.android.watchsdk.rpc.alideviceinfo.core.model.greenaction.dto;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

import java.util.List;

public class GreenActionMedalInfo extends BaseToString {

    public String actionType;
    public String actionTypeName;
    public List<GreenActionMedalItemInfo> medalInfoItemList;
}
