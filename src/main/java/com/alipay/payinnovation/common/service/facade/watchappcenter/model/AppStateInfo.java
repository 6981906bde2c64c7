package com.alipay.payinnovation.common.service.facade.watchappcenter.model;

import java.io.Serializable;

/**
 * App状态信息
 */
public class AppStateInfo implements Serializable {
    /**appId**/
    public String appId;

    /**appName**/
    public String appName;

    /**appId状态,元数据见状态字典表**/
    public String    state;

    /**手机端配置，key 和 value **/
    public String   mobileConfigStr;
}
