/*
 * Serializable result holding message, resultCode and a success flag, starting as empty strings
 * and false so a new instance has no null fields.
 */
package com.alipay.mobilesecurity.core.model.taobaonick;

import java.io.Serializable;

public class TaobaoNickQueryRes
  implements Serializable
{
  public String message = "";
  public String resultCode = "";
  public boolean success = false;
}
