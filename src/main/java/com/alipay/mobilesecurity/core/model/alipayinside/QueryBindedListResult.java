/*
 * Plain serializable result of a bound-list query, with the same fields as QueryBindedListResultPB
 * but a list of WatchItem. success starts false and resultCode and message start empty; the other
 * fields start null.
 */
package com.alipay.mobilesecurity.core.model.alipayinside;

import java.io.Serializable;
import java.util.List;

public class QueryBindedListResult
  implements Serializable
{
  public boolean success = false;
  public String resultCode = "";
  public String message = "";
  public List<WatchItem> watchItemList;
  public String deviceDesc;
  public String notice;
  public String noticeUrl;
  public String status;
  public String pwdType;
}
