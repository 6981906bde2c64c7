package com.alipay.payinnovation.core.model.antforest;

import java.io.Serializable;

/**
 * 保护详情返回体
 */
public class AntForestProtectRes extends AntForestBaseRes implements Serializable {

    /**
     * 项目保护详情
     */
    public String data;
}
