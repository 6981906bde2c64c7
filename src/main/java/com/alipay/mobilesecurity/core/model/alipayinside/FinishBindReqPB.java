/*
 * Holds a token string and a version string as a two-field Wire message that is filled by tag,
 * copied, and compared and hashed over both fields in tag order.
 */
package com.alipay.mobilesecurity.core.model.alipayinside;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class FinishBindReqPB
  extends Message
{
  public static final String DEFAULT_TOKEN = "";
  public static final String DEFAULT_VERSION = "";
  public static final int TAG_TOKEN = 1;
  public static final int TAG_VERSION = 2;
  @n(tag=1, type=Message.Datatype.STRING)
  public String token;
  @n(tag=2, type=Message.Datatype.STRING)
  public String version;
  
  public FinishBindReqPB() {}
  
  /**
   * A null source copies nothing; otherwise both string references are copied.
   */
  public FinishBindReqPB(FinishBindReqPB source)
  {
    super(source);
    if (source == null) {
      return;
    }
    this.token = source.token;
    this.version = source.version;
  }
  
  public boolean equals(Object o)
  {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FinishBindReqPB)) {
      return false;
    }
    FinishBindReqPB other = (FinishBindReqPB)o;
    if (equals(this.token, other.token)) {
      if (equals(this.version, other.version)) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Tag 1 sets token and tag 2 sets version; other tags are ignored, and the instance is returned
   * for chaining.
   */
  public FinishBindReqPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case TAG_TOKEN: 
      this.token = ((String)value);
      break;
    case TAG_VERSION: 
      this.version = ((String)value);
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
      // Example: token null and version "b" (hash 98) gives 0 * 37 + 98 = 98.
      result = this.token != null ? this.token.hashCode() : 0;
      result = result * 37 + (this.version != null ? this.version.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
