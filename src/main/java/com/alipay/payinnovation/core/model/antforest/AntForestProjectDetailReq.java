package com.alipay.payinnovation.core.model.antforest;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;

/**
 * 项目详情请求对象
 */

public class AntForestProjectDetailReq extends BaseOtpReq implements Serializable {
    /**
     * 项目id
     */
    public String projectId;
}
