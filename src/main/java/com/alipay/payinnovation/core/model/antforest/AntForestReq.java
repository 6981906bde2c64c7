package com.alipay.payinnovation.core.model.antforest;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;
import java.util.Map;

/**
 * 蚂蚁森林基础请求对象
 */
public class AntForestReq extends BaseOtpReq implements Serializable {
    //好友的id
    public String friendUserId;

    //业务标识
    public String tid;

    //操作的userId
    public String userId;

    //扩展参数。
    public Map<String, String> extParams;
}
