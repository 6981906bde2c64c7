/*
 * Serializable plain holder for user id, logon id and nickname strings.
 */
package com.alipay.mobilesecurity.core.model.alipayinside;

import java.io.Serializable;

public class BindUserInfo
  implements Serializable
{
  public String logonId;
  public String nickName;
  public String userid;
}
