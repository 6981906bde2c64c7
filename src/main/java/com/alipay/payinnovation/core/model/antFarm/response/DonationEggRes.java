/*
 * Egg donation response that carries the thank-you result model alongside the inherited base RPC
 * response fields.
 */
package com.alipay.payinnovation.core.model.antFarm.response;

import com.alipay.payinnovation.core.model.antFarm.models.DonationThankResultModel;

import java.io.Serializable;

public class DonationEggRes extends AntFarmBaseRes implements Serializable {
    /**
     * 感谢模型对象
     */
    public DonationThankResultModel donationThankResult;
}
