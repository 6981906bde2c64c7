package com.alipay.payinnovation.common.service.facade.watchappcenter.model;

import java.io.Serializable;

/**
 * App预检信息
 */
public class AppPreCheckInfo implements Serializable {
    /**APP预检类型**/
    public String appPreCheckType;
    /**附加预检信息**/
    public String configStr;

    /**家长关闭标记**/
    public String  parentCloseFlag;

    /**家长授权码**/
    public String parentAuthCode;
    /**家长授权状态**/
    public String parentAuthDefaultState;

    /**推送授权码**/
    public String pushParentAuthCode;

    /**微聊授权码**/
    public String weiliaoParentAuthCode;
    /**手机端配置，key 和 value **/
    public String   mobileConfigStr;

}
