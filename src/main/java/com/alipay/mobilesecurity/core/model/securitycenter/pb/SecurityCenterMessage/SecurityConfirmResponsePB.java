/*
 * Holds a confirmation reply: a success flag, a result code and a message. fillTagValue sets
 * fields by tag number and returns this. The copy constructor, equals and hashCode handle the
 * three fields in tag order.
 */
package com.alipay.mobilesecurity.core.model.securitycenter.pb.SecurityCenterMessage;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class SecurityConfirmResponsePB extends Message
{
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);

  public static final String DEFAULT_RESULTCODE = "";

  public static final String DEFAULT_MESSAGE = "";

  public static final int TAG_SUCCESS = 1;

  public static final int TAG_RESULTCODE = 2;

  public static final int TAG_MESSAGE = 3;

  /**
   * This is a boxed Boolean, so it is null until set, and DEFAULT_SUCCESS is not applied here.
   * Code that reads it must handle null before unboxing.
   */
  @n(tag=1, type=Message.Datatype.BOOL)
  public Boolean success;

  @n(tag=2, type=Message.Datatype.STRING)
  public String resultCode;

  @n(tag=3, type=Message.Datatype.STRING)
  public String message;

  public SecurityConfirmResponsePB(SecurityConfirmResponsePB source)
  {
    super(source);
    if (source == null)
      return;
    this.success = source.success;
    this.resultCode = source.resultCode;
    this.message = source.message;
  }

  public SecurityConfirmResponsePB()
  {
  }

  public boolean equals(Object object)
  {
    if (object == this)
      return true;
    if (!(object instanceof SecurityConfirmResponsePB))
      return false;
    SecurityConfirmResponsePB other = (SecurityConfirmResponsePB)object;
    return (equals(this.success, other.success)) && (equals(this.resultCode, other.resultCode)) && (equals(this.message, other.message));
  }

  public SecurityConfirmResponsePB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
      case TAG_SUCCESS:
        this.success = (Boolean)value;
        break;
      case TAG_RESULTCODE:
        this.resultCode = (String)value;
        break;
      case TAG_MESSAGE:
        this.message = (String)value;
        break;
      default:
        break;
    }
    return this;
  }

  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // Boolean.TRUE hashes to 1231 and FALSE to 1237, so success true with the rest null gives
      // 1231*37*37 = 1685239. All-null fields give 0, which is recomputed on each call.
      result = this.success != null ? this.success.hashCode() : 0;
      result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
      result = result * 37 + (this.message != null ? this.message.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
