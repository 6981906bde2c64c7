/*
 * Holds the reply to the request message as a Wire protobuf message: a success flag, a result
 * code, a message text and a url, each nullable and bound to a tag by @n. fillTagValue sets one
 * field per tag, and the copy constructor, equals and hashCode cover all four fields in the same
 * order.
 */
package com.alipay.mobilesecurity.core.model.securitycenter.pb.SecurityCenterMessage;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class SecurityMedPackResponsePB extends Message
{
  public static final String DEFAULT_MESSAGE = "";
  public static final String DEFAULT_RESULTCODE = "";
  /**
   * This default is false; the field itself stays null until set, so null and false are distinct
   * states.
   */
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
  public static final String DEFAULT_URL = "";
  public static final int TAG_MESSAGE = 3;
  public static final int TAG_RESULTCODE = 2;
  public static final int TAG_SUCCESS = 1;
  public static final int TAG_URL = 4;

  @n(tag=3, type=Message.Datatype.STRING)
  public String message;

  @n(tag=2, type=Message.Datatype.STRING)
  public String resultCode;

  @n(tag=1, type=Message.Datatype.BOOL)
  public Boolean success;

  @n(tag=4, type=Message.Datatype.STRING)
  public String url;

  public SecurityMedPackResponsePB(SecurityMedPackResponsePB source)
  {
    super(source);
    // A null source leaves all four fields null.
    if (source == null)
      return;
    this.success = source.success;
    this.resultCode = source.resultCode;
    this.message = source.message;
    this.url = source.url;
  }

  public SecurityMedPackResponsePB()
  {
  }

  public boolean equals(Object obj)
  {
    if (obj == this)
      return true;
    if (!(obj instanceof SecurityMedPackResponsePB))
      return false;
    SecurityMedPackResponsePB other = (SecurityMedPackResponsePB)obj;
    return (equals(this.success, other.success)) && (equals(this.resultCode, other.resultCode)) && (equals(this.message, other.message)) && (equals(this.url, other.url));
  }

  /**
   * Unknown tags are ignored; a value that is not a Boolean for tag 1, or not a String for the
   * other tags, throws ClassCastException.
   */
  public SecurityMedPackResponsePB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case TAG_SUCCESS:
      this.success = ((Boolean)value);
      break;
    case TAG_RESULTCODE:
      this.resultCode = ((String)value);
      break;
    case TAG_MESSAGE:
      this.message = ((String)value);
      break;
    case TAG_URL:
      this.url = ((String)value);
      break;
    default:
      break;
    }
    return this;
  }

  public int hashCode()
  {
    // The result is cached in the inherited hashCode field, and 0 means not computed yet.
    int result = this.hashCode;
    if (result == 0)
    {
      // For example, success true with the other three fields null gives 1231, then 1231 * 37 * 37
      // * 37 = 62353843.
      result = this.success != null ? this.success.hashCode() : 0;
      result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
      result = result * 37 + (this.message != null ? this.message.hashCode() : 0);
      result = result * 37 + (this.url != null ? this.url.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
