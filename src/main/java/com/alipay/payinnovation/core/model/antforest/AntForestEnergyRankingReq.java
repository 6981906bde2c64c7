/*
 * Energy ranking request selecting a rank type and a period type, both passed as strings.
 */
package com.alipay.payinnovation.core.model.antforest;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;

public class AntForestEnergyRankingReq extends BaseOtpReq implements Serializable {

    // 榜单类型
    public String rankType;
    // 周期类型
    public String periodType;
}
