/*
 * Groups a list of GreenActionItemInfo entries under one actionType, together with that type's
 * name.
 */
package com.alipay.android.watchsdk.rpc.alideviceinfo.core.model.greenaction.dto;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

import java.util.List;

public class GreenActionInfo extends BaseToString {
    public List<GreenActionItemInfo> actionItemList;
    public String actionType;
    public String actionTypeName;
}
