/*
 * App configuration for one booth as returned to the watch: real-time configs such as badges,
 * static configs such as app lists, and a config token with two refresh flags that are both false
 * unless the server sets them.
 */
package com.alipay.payinnovation.common.service.facade.watchappcenter.model;

import java.io.Serializable;
import java.util.List;

public class BoothAppConfig implements Serializable {
    // 实时配置，如小程序应用状态角标
    public List<RealTimeAppConfigVO>    realTimeAppConfigVOS;
    // 静态配置，如小程序列表，上下文小程序
    public List<StaticAppConfigVO>      staticAppConfigVOS;

    /** 是否需要刷新token **/
    public boolean                      refreshToken         = false;
    /** 是否强制刷新token **/
    public boolean                      forceRefreshToken    = false;

    public String                       appConfigsToken;
}
