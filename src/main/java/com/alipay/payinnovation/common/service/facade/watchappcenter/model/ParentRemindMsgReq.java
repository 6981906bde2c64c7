/*
 * Request to send a parent reminder for a mini program, carrying its name, the reminder type, the
 * push authorization code and a unique message id, alongside the BaseOtpReq fields.
 */
package com.alipay.payinnovation.common.service.facade.watchappcenter.model;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;

public class ParentRemindMsgReq extends BaseOtpReq implements Serializable {
    /** 小程序名称 */
    public String appName;
    /** 家长提醒消息的类型 */
    public String parentRemindMsgType;
    /** 推送未授权的authCode */
    public String pushParentAuthCode;
    /** 推送消息的唯一Id */
    public String thirdMsgId;

}
