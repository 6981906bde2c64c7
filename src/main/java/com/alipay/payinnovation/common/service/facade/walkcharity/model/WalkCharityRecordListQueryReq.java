/*
 * Paged history query on top of BaseOtpReq; both the page number and the page size default to 0
 * when not set.
 */
package com.alipay.payinnovation.common.service.facade.walkcharity.model;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;

public class WalkCharityRecordListQueryReq extends BaseOtpReq implements Serializable {
    /*页数*/
    public int pageNum = 0;
    /*分页*/
    public int pageSize = 0;
}
