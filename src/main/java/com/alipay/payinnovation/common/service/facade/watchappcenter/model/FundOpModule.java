/*
 * Identifies one fund module by its code and a version string.
 */
package com.alipay.payinnovation.common.service.facade.watchappcenter.model;

import java.io.Serializable;

public class FundOpModule implements Serializable {
    /**
     *模块编码
     */
    public String moduleCode;

    /**
     *版本号
     */
    public String versionCode;
}
