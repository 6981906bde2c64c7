/*
 * One medal's progress, given as currentNum against requireNum in unitType.
 */
package com.alipay.android.watchsdk.rpc.alideviceinfo.core.model.greenaction.dto;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

public class GreenActionMedalItemInfo extends BaseToString {

    public String medalId;
    public String medalName;
    /**
     * A primitive that starts false, while the two Integer counts below stay null unless set.
     */
    public boolean lockStatus = false;
    public Integer currentNum;
    public Integer requireNum;
    public String unitType;
}
