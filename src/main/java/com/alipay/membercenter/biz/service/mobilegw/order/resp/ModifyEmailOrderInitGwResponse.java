/*
 * Adds nothing, so its only payload beyond the base result is orderNo.
 */
package com.alipay.membercenter.biz.service.mobilegw.order.resp;

import java.io.Serializable;

public class ModifyEmailOrderInitGwResponse extends CommonOrderInitGwResponse  implements Serializable {
}
