package com.alipay.payinnovation.core.model.transport.vo;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

import java.io.Serializable;
import java.util.List;

/**
 * @Description : 卡基本视图实体
 */
public class CardBaseVO extends BaseToString implements Serializable {
    /**
     * 卡Id
     */
    public String cardNo;

    /**
     * 卡类型: XPAY-01; BUS-01
     */
    public String cardType;

    /**
     * 卡的用途title
     */
    public String title;

    /**
     * 业务类型融合后数据
     */
    public String businessTypeFullName;

    /**
     * 业务类型数组
     */
    public List<String> businessTypes;
}
