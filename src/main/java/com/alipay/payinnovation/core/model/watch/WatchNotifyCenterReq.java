/*
 * Request with paging numbers that default to 0 when the caller sets nothing, plus a status string
 * and a list of message ids that default to null.
 */
package com.alipay.payinnovation.core.model.watch;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;
import java.util.List;

public class WatchNotifyCenterReq extends BaseOtpReq implements Serializable {
    public int pageNo = 0;
    public int pageSize = 0;
    public String msgStatus;
    public List<String> msgIds;
}
