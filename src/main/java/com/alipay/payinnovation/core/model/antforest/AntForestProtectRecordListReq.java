package com.alipay.payinnovation.core.model.antforest;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;
import java.util.List;

/**
 * 战绩列表请求对象
 */
public class AntForestProtectRecordListReq extends BaseOtpReq implements Serializable {

    // 证书类型
    public String treeType;

    // 证书类别
    public List<String> certificateTypes;

    // 每页size
    public int pageSize = 20;

    // 页码
    public int pageNum = 1;

}
