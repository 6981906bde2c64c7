package com.alipay.payinnovation.core.model.antforest;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;

/**
 * 成就列表请求对象
 */
public class AntForestProtectAchievementListReq extends BaseOtpReq implements Serializable {

    // 证书类型
    public String treeType;

}
