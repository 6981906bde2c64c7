/*
 * Paged request for the notification list, built on BaseOtpReq. It filters by one bizType or a
 * list of bizTypes.
 */
package com.alipay.payinnovation.core.model.notify;

import com.alipay.payinnovation.common.service.facade.otpsession.BaseOtpReq;

import java.io.Serializable;
import java.util.List;

public class WatchNotifyListReq extends BaseOtpReq implements Serializable {

    public String bizType;
    public List<String> bizTypes;
    /**
     * When the caller sets neither value, paging starts at page 1 with 10 items per page.
     */
    public int pageSize = 10;
    public int pageNum = 1;

    /**
     * null 和 XTY 表示小艺特殊查询
     */
    public String querySource;
    /**
     * 1：表示未读，2表示已读，null表示全部
     */
    public String msgStatus;
}
