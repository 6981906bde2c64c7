/*
 * History query result extending BaseRpcResponse with a list of WalkCharityRecord entries, which
 * stays null until assigned.
 */
package com.alipay.payinnovation.common.service.facade.walkcharity.model;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;
import java.util.List;

public class WalkCharityRecordRes extends BaseRpcResponse implements Serializable {
    public List<WalkCharityRecord> walkCharityRecordList;

}
