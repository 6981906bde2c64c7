package com.alipay.payinnovation.core.model.pocketmoney;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;

/**
 *
 * 家长端配置查询请求
 */
public class PocketMoneyParentConfigReq extends BaseOtpReq implements Serializable {

    /**
     * 分页大小
     */
    public Integer pageSize =5;

    /**
     * 第几页
     */
    public Integer pageNum = 1;


    /**
     * 新配置添加要根据查询app（如零钱约束模式开启时候，查询支付宝可查询的app）
     */
    public String queryAppStatus;

}
