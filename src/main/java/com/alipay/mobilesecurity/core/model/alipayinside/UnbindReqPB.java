/*
 * Models an unbind request made of three strings, userId, tid and wearableType, under tags 1 to 3.
 * The copy constructor, equals and hashCode visit them in that tag order. fillTagValue assigns the
 * field whose TAG_ constant matches and returns this.
 */
package com.alipay.mobilesecurity.core.model.alipayinside;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class UnbindReqPB extends Message
{
  public static final String DEFAULT_USERID = "";
  public static final String DEFAULT_TID = "";
  public static final String DEFAULT_WEARABLETYPE = "";

  @n(type=Message.Datatype.STRING, tag=1)
  public String userId;

  @n(type=Message.Datatype.STRING, tag=2)
  public String tid;

  @n(type=Message.Datatype.STRING, tag=3)
  public String wearableType;
  public static final int TAG_USERID = 1;
  public static final int TAG_TID = 2;
  public static final int TAG_WEARABLETYPE = 3;

  public UnbindReqPB()
  {
  }

  public UnbindReqPB(UnbindReqPB source)
  {
    super(source);
    if (source == null)
      return;
    // Strings are immutable, so sharing the references yields an independent copy.
    this.userId = source.userId;
    this.tid = source.tid;
    this.wearableType = source.wearableType;
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    // The class is final, so this check accepts only UnbindReqPB and rejects null.
    if (!(other instanceof UnbindReqPB))
      return false;
    UnbindReqPB that = (UnbindReqPB)other;
    return (equals(this.userId, that.userId)) && (equals(this.tid, that.tid)) && (equals(this.wearableType, that.wearableType));
  }

  public UnbindReqPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case TAG_USERID:
      this.userId = ((String)value);
      break;
    case TAG_TID:
      this.tid = ((String)value);
      break;
    case TAG_WEARABLETYPE:
      this.wearableType = ((String)value);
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
      // Example: userId null, tid "1" (hash 49) and wearableType null give (0 * 37 + 49) * 37 + 0
      // = 1813, which is stored for later calls.
      result = this.userId != null ? this.userId.hashCode() : 0;
      result = result * 37 + (this.tid != null ? this.tid.hashCode() : 0);
      result = result * 37 + (this.wearableType != null ? this.wearableType.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
