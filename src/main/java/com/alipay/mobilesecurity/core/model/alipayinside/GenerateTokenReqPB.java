/*
 * Wraps one nested DeviceInfoPB as the only field of a Wire message, so its equality and hash come
 * straight from that DeviceInfoPB.
 */
package com.alipay.mobilesecurity.core.model.alipayinside;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class GenerateTokenReqPB
  extends Message
{
  public static final int TAG_DEVICEINFO = 1;
  @n(tag=1)
  public DeviceInfoPB deviceInfo;
  
  public GenerateTokenReqPB() {}
  
  /**
   * Copies the DeviceInfoPB reference, so source and copy share one nested object.
   */
  public GenerateTokenReqPB(GenerateTokenReqPB source)
  {
    super(source);
    if (source == null) {
      return;
    }
    this.deviceInfo = source.deviceInfo;
  }
  
  public boolean equals(Object o)
  {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GenerateTokenReqPB)) {
      return false;
    }
    return equals(this.deviceInfo, ((GenerateTokenReqPB)o).deviceInfo);
  }
  
  public GenerateTokenReqPB fillTagValue(int tag, Object value)
  {
    // Only tag 1 is recognised; the value must be a DeviceInfoPB or the cast throws.
    if (tag == TAG_DEVICEINFO) {
      this.deviceInfo = ((DeviceInfoPB)value);
    }
    return this;
  }
  
  public int hashCode()
  {
    // cached in the inherited field; 0 means not computed yet
    int result = this.hashCode;
    if (result == 0)
    {
      // DeviceInfoPB caches its own nonzero hash, so this reuses it after that object's first
      // hashCode call.
      result = this.deviceInfo != null ? this.deviceInfo.hashCode() : 0;
      this.hashCode = result;
    }
    return result;
  }
}
