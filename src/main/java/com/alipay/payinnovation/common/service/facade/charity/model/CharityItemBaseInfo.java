/*
 * Base fields of a charity item. CharityItemInfo extends this class, so a field added here also
 * appears on every CharityItemInfo.
 */
package com.alipay.payinnovation.common.service.facade.charity.model;

import java.io.Serializable;

public class CharityItemBaseInfo implements Serializable {
    /**
     * 公益项目ID
     */
    public String id;

    /**
     * 捐赠标题
     */
    public String title;

    /**
     * 捐赠描述
     */
    public String description;

    /**
     * 显示图
     */
    public String picUrl;

    /**
     * 捐赠链接
     */
    public String itemUrl;

    /**
     * 捐赠项目状态
     */
    public String itemStatus;
}
