/*
 * Response for the health care call, extending BaseRpcResponse. It reports the code and its
 * status, the order and its status, and a breakdown of amounts into account, government, self-pay
 * and other parts. Every amount is kept as a String rather than as a number.
 */
package com.alipay.payinnovation.core.model.healthcare;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

import java.io.Serializable;

public class HealthCareRes extends BaseRpcResponse implements Serializable {
    public String  code;
    public String  codeStatus;
    public String  amount;
    public String  codeGenerateTimestamp;
    public String  orderId;
    public String  orderStatus;
    public String  realAmount;
    public String  accountAmount;
    public String  govAmount;
    public String  selfPayAmount;
    public String  otherAmount;


}
