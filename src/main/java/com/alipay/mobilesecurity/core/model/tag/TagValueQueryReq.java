/*
 * Serializable holder for a single public customerTagKey string, which is null until set.
 */
package com.alipay.mobilesecurity.core.model.tag;

import java.io.Serializable;

public class TagValueQueryReq
  implements Serializable
{
  public String customerTagKey;
}
