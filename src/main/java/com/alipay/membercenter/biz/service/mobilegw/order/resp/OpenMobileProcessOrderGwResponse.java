/*
 * Adds nothing, so it returns only the base result plus contextData.
 */
package com.alipay.membercenter.biz.service.mobilegw.order.resp;

import java.io.Serializable;

public class OpenMobileProcessOrderGwResponse extends CommonProcessOrderGwResponse  implements Serializable{

}
