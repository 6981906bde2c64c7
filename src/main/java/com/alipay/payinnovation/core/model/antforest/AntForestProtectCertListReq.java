package com.alipay.payinnovation.core.model.antforest;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;

/**
 * 保护证书列表请求对象
 */
public class AntForestProtectCertListReq extends BaseOtpReq implements Serializable {
    /**
     * 树别名
     */
    public String treeAlias;

    /**
     * 每页大小，默认为20
     */
    public Integer pageSize = 20;

    /**
     * 页码，默认传1
     */
    public Integer pageNum = 1;

}
