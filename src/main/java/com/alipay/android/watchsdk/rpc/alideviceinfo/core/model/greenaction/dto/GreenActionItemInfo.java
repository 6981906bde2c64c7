/*
 * One green action item, with its own actionType and actionTypeName fields.
 */
package com.alipay.android.watchsdk.rpc.alideviceinfo.core.model.greenaction.dto;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

public class GreenActionItemInfo extends BaseToString {

    public String actionId;
    public String actionName;
    public String actionDesc;
    public String tickContent;
    public String actionType;
    public String actionTypeName;
    /**
     * A boxed Boolean can be null as well as true or false, so check for null before unboxing.
     */
    public Boolean actionStatus;
}
