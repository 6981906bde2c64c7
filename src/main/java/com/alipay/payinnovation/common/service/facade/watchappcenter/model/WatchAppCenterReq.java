/*
 * App center query extending BaseOtpReq with one config request per booth, the watch's current app
 * states and an extension string; updateTidLatestConfig defaults to true unless a caller clears
 * it.
 */
package com.alipay.payinnovation.common.service.facade.watchappcenter.model;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;
import java.util.List;

public class WatchAppCenterReq extends BaseOtpReq implements Serializable {
    public List<BoothAppConfigReq>          boothAppConfigReqs;
    // app状态信息
    public List<AppStateInfo>               appStateInfos;

    // 是否需要更新tid最新配置
    public boolean                          updateTidLatestConfig = true;

    /** 拓展参数 */
    public String                           extInfo;
}
