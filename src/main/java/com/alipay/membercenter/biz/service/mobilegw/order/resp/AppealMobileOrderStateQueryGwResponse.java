/*
 * Adds nothing, so it exposes only the inherited state, actions and context fields.
 */
package com.alipay.membercenter.biz.service.mobilegw.order.resp;

import java.io.Serializable;

public class AppealMobileOrderStateQueryGwResponse extends CommonOrderStateQueryGwResponse  implements Serializable{
}
