/*
 * Details of one donation certificate. Every field, including the money and both times, is a plain
 * string that stays null until set.
 */
package com.alipay.payinnovation.common.service.facade.charity.model;

import java.io.Serializable;

/**
 * Used by both CharityCertificateInfoRes and CharityDonateOrderQueryRes, so a change here affects
 * both responses.
 */
public class CharityCertificateInfo implements Serializable {
    /**
     * 捐赠凭证的ID
     */
    public String id;

    /**
     * 凭证生成时间
     */
    public String generateTime;

    /**
     * 捐赠时间
     */
    public String payTime;

    /**
     * 捐赠项目ID
     */
    public String charityItemId;

    /**
     * 公益机构名称
     */
    public String charitySellerNgoName;

    /**
     * 捐赠项目名称
     */
    public String charityItemTitle;

    /**
     * 本笔捐赠金额
     */
    public String money;

    /**
     * 证书界面文案
     */
    public String officialSeal;

    /**
     * 凭证类型
     */
    public String type;
}
