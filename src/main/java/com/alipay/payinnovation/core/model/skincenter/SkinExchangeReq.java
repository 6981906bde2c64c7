/*
 * Request to exchange points for a skin. It names the skin, an outside business number and the
 * discounted point price, which defaults to 0.
 */
package com.alipay.payinnovation.core.model.skincenter;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;

public class SkinExchangeReq extends BaseOtpReq implements Serializable{

    /** 皮肤 id */
    public String skinId;

    /** 请求来源标识*/
    public String outBizNo;

    /** 皮肤当前积分价 */
    public long pointDiscountPrice = 0L;
}
