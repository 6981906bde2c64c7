/*
 * Serializable plain holder for a tid and a wearable type string.
 */
package com.alipay.mobilesecurity.core.model.alipayinside;

import java.io.Serializable;

public class ClosePaymentReq
  implements Serializable
{
  public String tid;
  public String wearableType;
}
