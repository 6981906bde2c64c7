/*
 * Paged request for donation records; page number and page size both default to zero when left
 * unset.
 */
package com.alipay.payinnovation.common.service.facade.charity.model;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;

public class CharityBillListReq extends BaseOtpReq implements Serializable {
    /**
     * 页码
     */
    public int pageNum = 0;

    /**
     * 每页条数
     */
    public int pageSize = 0;
}
