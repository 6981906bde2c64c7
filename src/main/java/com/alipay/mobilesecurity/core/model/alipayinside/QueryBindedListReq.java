/*
 * Plain serializable holder for a bound-list query's token, version and wearable type, all of
 * which start null.
 */
package com.alipay.mobilesecurity.core.model.alipayinside;

import java.io.Serializable;

public class QueryBindedListReq implements Serializable
{
  public String wearableType;
  public String token;
  public String version;
}
