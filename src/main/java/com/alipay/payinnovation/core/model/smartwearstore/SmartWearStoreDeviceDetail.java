/*
 * Serializable holder for one smart-wear store device entry, with three public String fields and
 * no behavior.
 */
package com.alipay.payinnovation.core.model.smartwearstore;

import java.io.Serializable;

public class SmartWearStoreDeviceDetail implements Serializable {
    /**
     * 品牌名
     */
    public String title;

    /**
     * 品牌图片。
     */
    public String iconUrl;

    /**
     * productUrl
     */
    public String productUrl;
}
