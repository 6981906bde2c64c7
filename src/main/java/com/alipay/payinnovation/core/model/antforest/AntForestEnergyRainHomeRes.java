/*
 * Energy rain home response with the page data string and granted user name.
 */
package com.alipay.payinnovation.core.model.antforest;

import java.io.Serializable;

public class AntForestEnergyRainHomeRes extends AntForestBaseRes implements Serializable {

    // 赠送成功弹窗内容
    public String grantedUserName;

    // 能量雨首页
    public String data;
}
