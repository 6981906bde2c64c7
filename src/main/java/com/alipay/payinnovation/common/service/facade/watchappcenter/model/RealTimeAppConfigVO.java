/*
 * Pairs an app id with its real-time badge info.
 */
package com.alipay.payinnovation.common.service.facade.watchappcenter.model;

import java.io.Serializable;

public class RealTimeAppConfigVO implements Serializable {
    public String appId;
    public AppBadgeInfo appBadgeInfo;

}
