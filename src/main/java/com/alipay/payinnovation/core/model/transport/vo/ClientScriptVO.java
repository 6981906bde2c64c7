package com.alipay.payinnovation.core.model.transport.vo;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

import java.io.Serializable;

/**
 * @Description : 客户端脚本参数实体
 */
public class ClientScriptVO extends BaseToString implements Serializable {
    /**
     * 脚本名称
     */
    public String scriptName;

    /**
     * 脚本类型：按照文初定义的cardType去映射
     */
    public String scriptType;

    /**
     * 脚本对应的MAC
     */
    public String mac;

}
