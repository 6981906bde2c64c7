package com.alipay.payinnovation.core.model.antforest;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;

/**
 * 能量雨今日风云榜
 */
public class AntForestEnergyRainRankingReq extends BaseOtpReq implements Serializable {

    // 开始页码
    public int startPoint = 0;
}
