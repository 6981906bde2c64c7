/*
 * Base result extended with an order's current state, the action names available from it,
 * per-action context keyed by String, and order-wide context data. The appeal, email, mobile,
 * open-mobile and login-password state-query subclasses add no fields, so clients read these four
 * fields the same way.
 */
package com.alipay.membercenter.biz.service.mobilegw.order.resp;

import com.alipay.membercenter.biz.service.mobilegw.resp.BaseGwResponse;
import com.alipay.membercenter.service.model.orderbased.OrderActionContextData;
import com.alipay.membercenter.service.model.orderbased.OrderContextData;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CommonOrderStateQueryGwResponse extends BaseGwResponse implements Serializable {
    public String                            currentState;

    public List<String>                      availableActions;

    public Map<String, OrderActionContextData> actionContext;

    public OrderContextData                  contextData;
}
