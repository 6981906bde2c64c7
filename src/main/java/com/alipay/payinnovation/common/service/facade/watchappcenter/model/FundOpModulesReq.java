package com.alipay.payinnovation.common.service.facade.watchappcenter.model;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

import java.io.Serializable;
import java.util.List;

/**
 * 资金模块批量运营请求实体
 */
public class FundOpModulesReq extends BaseToString implements Serializable {
    /**
     *资金模块列表
     */
    public List<FundOpModule> fundOpModules;

}
