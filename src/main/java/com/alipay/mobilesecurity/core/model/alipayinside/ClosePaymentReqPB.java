/*
 * Holds two strings, tid and wearableType, as a Wire message that can be filled by tag, copied
 * from another instance, compared field by field and hashed with a cached result.
 */
package com.alipay.mobilesecurity.core.model.alipayinside;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class ClosePaymentReqPB
  extends Message
{
  public static final String DEFAULT_TID = "";
  public static final String DEFAULT_WEARABLETYPE = "";
  public static final int TAG_TID = 1;
  public static final int TAG_WEARABLETYPE = 2;
  @n(tag=1, type=Message.Datatype.STRING)
  public String tid;
  @n(tag=2, type=Message.Datatype.STRING)
  public String wearableType;
  
  public ClosePaymentReqPB() {}
  
  public ClosePaymentReqPB(ClosePaymentReqPB source)
  {
    super(source);
    if (source == null) {
      return;
    }
    this.tid = source.tid;
    this.wearableType = source.wearableType;
  }
  
  public boolean equals(Object o)
  {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ClosePaymentReqPB)) {
      return false;
    }
    ClosePaymentReqPB other = (ClosePaymentReqPB)o;
    if (equals(this.tid, other.tid)) {
      if (equals(this.wearableType, other.wearableType)) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Tag 1 sets tid and tag 2 sets wearableType; any other tag is ignored, and this is returned
   * either way.
   */
  public ClosePaymentReqPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case TAG_TID: 
      this.tid = ((String)value);
      break;
    case TAG_WEARABLETYPE: 
      this.wearableType = ((String)value);
      break;
    }
    return this;
  }
  
  public int hashCode()
  {
    // cached in the inherited field; 0 means not computed yet
    int result = this.hashCode;
    if (result == 0)
    {
      // Order matters: tid "a" with wearableType null hashes to 97 * 37 = 3589, while the swap
      // gives 97. With both null the result is 0, which the cache reads as unset, so it is
      // recomputed on every call.
      result = this.tid != null ? this.tid.hashCode() : 0;
      result = result * 37 + (this.wearableType != null ? this.wearableType.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
