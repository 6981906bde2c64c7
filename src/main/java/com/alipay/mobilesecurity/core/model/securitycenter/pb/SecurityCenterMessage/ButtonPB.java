/*
 * Holds three optional strings for one button: memo, appid and extra. fillTagValue sets them by
 * tag number, and equals and hashCode compare and mix them in tag order.
 */
package com.alipay.mobilesecurity.core.model.securitycenter.pb.SecurityCenterMessage;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class ButtonPB extends Message
{
  public static final String DEFAULT_MEMO = "";

  public static final String DEFAULT_APPID = "";

  public static final String DEFAULT_EXTRA = "";

  public static final int TAG_MEMO = 1;

  public static final int TAG_APPID = 2;

  public static final int TAG_EXTRA = 3;

  @n(tag=1, type=Message.Datatype.STRING)
  public String memo;

  @n(tag=2, type=Message.Datatype.STRING)
  public String appid;

  @n(tag=3, type=Message.Datatype.STRING)
  public String extra;

  public ButtonPB(ButtonPB source)
  {
    super(source);
    if (source == null)
      return;
    this.memo = source.memo;
    this.appid = source.appid;
    this.extra = source.extra;
  }

  public ButtonPB()
  {
  }

  public boolean equals(Object object)
  {
    if (object == this)
      return true;
    // The class is final, so this instanceof test accepts only ButtonPB itself. A null argument
    // fails the test and returns false.
    if (!(object instanceof ButtonPB))
      return false;
    ButtonPB other = (ButtonPB)object;
    return (equals(this.memo, other.memo)) && (equals(this.appid, other.appid)) && (equals(this.extra, other.extra));
  }

  public ButtonPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
      case TAG_MEMO:
        this.memo = (String)value;
        break;
      case TAG_APPID:
        this.appid = (String)value;
        break;
      case TAG_EXTRA:
        this.extra = (String)value;
        break;
      default:
        break;
    }
    return this;
  }

  public int hashCode()
  {
    int result = this.hashCode;
    // Worked example: memo "a" (hash 97) with appid and extra null gives 97, then 97*37 = 3589,
    // then 3589*37 = 132793, which is cached. If every field is null the result is 0, which counts
    // as not yet computed, so that case is recomputed on each call.
    if (result == 0)
    {
      result = this.memo != null ? this.memo.hashCode() : 0;
      result = result * 37 + (this.appid != null ? this.appid.hashCode() : 0);
      result = result * 37 + (this.extra != null ? this.extra.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
