/*
 * Plain serializable unbind request holding userId, tid and wearableType strings, all starting
 * null.
 */
package com.alipay.mobilesecurity.core.model.alipayinside;

import java.io.Serializable;

public class UnbindReq
  implements Serializable
{
  public String userId;
  public String tid;
  public String wearableType;
}
