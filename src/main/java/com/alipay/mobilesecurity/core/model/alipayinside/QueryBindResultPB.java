/*
 * Models a bind-query reply: a success flag, result code, message and status strings, plus three
 * nested messages for key factor, bound user and device. Fields start null. The copy constructor,
 * equals and hashCode walk the seven fields in tag order 1 to 7, and fillTagValue sets the one
 * field chosen by its tag and returns this so calls can be chained.
 */
package com.alipay.mobilesecurity.core.model.alipayinside;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class QueryBindResultPB extends Message
{
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
  public static final String DEFAULT_RESULTCODE = "";
  public static final String DEFAULT_MESSAGE = "";
  public static final String DEFAULT_STATUS = "";

  @n(type=Message.Datatype.BOOL, tag=1)
  public Boolean success;

  @n(type=Message.Datatype.STRING, tag=2)
  public String resultCode;

  @n(type=Message.Datatype.STRING, tag=3)
  public String message;

  @n(type=Message.Datatype.STRING, tag=4)
  public String status;

  @n(tag=5)
  public KeyFactorPB keyFactor;

  @n(tag=6)
  public BindUserInfoPB bindUserInfo;

  @n(tag=7)
  public DeviceInfoPB deviceInfo;
  public static final int TAG_SUCCESS = 1;
  public static final int TAG_RESULTCODE = 2;
  public static final int TAG_MESSAGE = 3;
  public static final int TAG_STATUS = 4;
  public static final int TAG_KEYFACTOR = 5;
  public static final int TAG_BINDUSERINFO = 6;
  public static final int TAG_DEVICEINFO = 7;

  public QueryBindResultPB()
  {
  }

  public QueryBindResultPB(QueryBindResultPB source)
  {
    super(source);
    if (source == null)
      return;
    this.success = source.success;
    this.resultCode = source.resultCode;
    this.message = source.message;
    this.status = source.status;
    // Nested messages are assigned by reference, so the copy and the source share the same
    // KeyFactorPB, BindUserInfoPB and DeviceInfoPB objects.
    this.keyFactor = source.keyFactor;
    this.bindUserInfo = source.bindUserInfo;
    this.deviceInfo = source.deviceInfo;
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    // The class is final, so instanceof admits only QueryBindResultPB itself, and a null argument
    // returns false.
    if (!(other instanceof QueryBindResultPB))
      return false;
    QueryBindResultPB that = (QueryBindResultPB)other;
    // The DEFAULT_ constants are not consulted, so fields are compared as stored, in tag order,
    // stopping at the first mismatch.
    return (equals(this.success, that.success)) && (equals(this.resultCode, that.resultCode)) && (equals(this.message, that.message)) && (equals(this.status, that.status)) && (equals(this.keyFactor, that.keyFactor)) && (equals(this.bindUserInfo, that.bindUserInfo)) && (equals(this.deviceInfo, that.deviceInfo));
  }

  public QueryBindResultPB fillTagValue(int tag, Object value)
  {
    // Each case casts value to its field's type, so a mismatched value throws ClassCastException.
    // Passing null clears the field, and an unknown tag is ignored.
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
    case TAG_STATUS:
      this.status = ((String)value);
      break;
    case TAG_KEYFACTOR:
      this.keyFactor = ((KeyFactorPB)value);
      break;
    case TAG_BINDUSERINFO:
      this.bindUserInfo = ((BindUserInfoPB)value);
      break;
    case TAG_DEVICEINFO:
      this.deviceInfo = ((DeviceInfoPB)value);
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
      // Fields fold in tag order as result * 37 + field hash, with null counting 0 and int
      // overflow wrapping. With every field null each step adds 0, so the result stays 0 and is
      // recomputed on each call. A nonzero result is stored and reused on later calls, even if
      // fields have changed since.
      result = this.success != null ? this.success.hashCode() : 0;
      result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
      result = result * 37 + (this.message != null ? this.message.hashCode() : 0);
      result = result * 37 + (this.status != null ? this.status.hashCode() : 0);
      result = result * 37 + (this.keyFactor != null ? this.keyFactor.hashCode() : 0);
      result = result * 37 + (this.bindUserInfo != null ? this.bindUserInfo.hashCode() : 0);
      result = result * 37 + (this.deviceInfo != null ? this.deviceInfo.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
