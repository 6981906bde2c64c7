/*
 * Serializable plain holder for a token string and a version string.
 */
package com.alipay.mobilesecurity.core.model.alipayinside;

import java.io.Serializable;

public class FinishBindReq
  implements Serializable
{
  public String token;
  public String version;
}
