/*
 * Mutable message passed to observers of AppCenterManager; which fields are set depends on the
 * type, e.g. realTimeAppConfigs for ALL and realTime, lowVersionConfig for lowVersionUpgrade.
 */
package com.alipay.watch.f.appcenter;

import com.alipay.payinnovation.common.service.facade.watchappcenter.model.LowVersionConfigVO;
import com.alipay.payinnovation.common.service.facade.watchappcenter.model.RealTimeAppConfigVO;

import java.util.List;

public class AppConfigEvent {
    public String type;//static, realTime, ALL, error, lowVersionUpgrade
    public String booth;
    public List<RealTimeAppConfigVO> realTimeAppConfigs;
    public String errorCode;
    public String memo;
    public LowVersionConfigVO lowVersionConfig;
}
