package com.alipay.payinnovation.core.model.antFarm.request;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;

/**
 * 蚂蚁庄园Base请求对象
 */
public class AntFarmBaseRequest extends BaseOtpReq implements Serializable {
    //庄园code
    public String farmId;
}
