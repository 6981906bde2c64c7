/*
 * Request carrying user IDs and a time-ranking type; the list is null until the caller fills it.
 */
package com.alipay.payinnovation.core.model.antforest;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;
import java.util.List;

public class AntForestFillUserRobFlagReq extends BaseOtpReq implements Serializable {

    // 用户userId列表
    public List<String> userIdList;
    // 时间榜类型
    public String rankType;
}
