/*
 * Init result that also embeds a full state-query result, so one reply carries order number and
 * state.
 */
package com.alipay.membercenter.biz.service.mobilegw.order.resp;

import java.io.Serializable;

public class ModifyMobileOrderInitGwResponse extends CommonOrderInitGwResponse  implements Serializable {

    public ModifyMobileOrderStateQueryGwResponse modifyMobileOrderStateQueryGwResp;
	
}
