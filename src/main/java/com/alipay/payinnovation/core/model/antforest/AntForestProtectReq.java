/*
 * Project protection detail request whose only own field is the project ID.
 */
package com.alipay.payinnovation.core.model.antforest;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;

/**
 * 项目保护详情请求对象
 */
public class AntForestProtectReq extends BaseOtpReq implements Serializable {

    public String projectId;
}
