/*
 * One certificate with its level and totalMedalNum compared against requireMedalNum.
 */
package com.alipay.android.watchsdk.rpc.alideviceinfo.core.model.greenaction.dto;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

public class GreenCertificateInfo extends BaseToString {

    public String certId;

    public String certName;

    public Integer certLevel;

    public Integer totalMedalNum;

    public Integer requireMedalNum;

    /**
     * A primitive that starts false, whereas certLevel and both medal counts stay null unless set.
     */
    public boolean lockStatus = false;
}
