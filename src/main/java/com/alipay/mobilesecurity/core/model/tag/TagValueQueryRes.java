/*
 * Serializable result holding message, resultCode and a success flag, starting as empty strings
 * and false so a new instance has no null fields.
 */
package com.alipay.mobilesecurity.core.model.tag;

import java.io.Serializable;

public class TagValueQueryRes
  implements Serializable
{
  public String message = "";
  public String resultCode = "";
  public boolean success = false;
}
