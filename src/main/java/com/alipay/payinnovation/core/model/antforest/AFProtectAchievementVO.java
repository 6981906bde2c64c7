/*
 * Ranger achievement view object with a name, a certificate count starting at 0, certificates as
 * one string and extra key-value data.
 */
package com.alipay.payinnovation.core.model.antforest;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

import java.io.Serializable;
import java.util.Map;

public class AFProtectAchievementVO extends BaseToString implements Serializable {

    // 护林员名称
    public String name;

    // 证书数量
    public int certCount = 0;

    // 证书列表
    public String certList;

    //扩展信息
    public Map<String, String> extInfo;

}
