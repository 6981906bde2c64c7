/*
 * Carries one optional string, token, as a protobuf message that can be copied, compared by that
 * string, filled by tag number and hashed once. The annotation tag and TAG_TOKEN are both 1, the
 * number fillTagValue matches.
 */
package com.alipay.mobilesecurity.core.model.alipayinside;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class QueryBindReqPB extends Message
{
  public static final String DEFAULT_TOKEN = "";

  @n(type=Message.Datatype.STRING, tag=1)
  public String token;
  public static final int TAG_TOKEN = 1;

  public QueryBindReqPB()
  {
  }

  public QueryBindReqPB(QueryBindReqPB source)
  {
    super(source);
    if (source == null)
      return;
    this.token = source.token;
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof QueryBindReqPB))
      return false;
    return equals(this.token, ((QueryBindReqPB)other).token);
  }

  public QueryBindReqPB fillTagValue(int tag, Object value)
  {
    // Any other tag leaves the message untouched, and a non-String value throws
    // ClassCastException.
    if (tag == TAG_TOKEN)
      this.token = ((String)value);
    return this;
  }

  public int hashCode()
  {
    int result = this.hashCode;
    // A stored 0 means not yet computed, so a null token, or one whose hash is 0, is rehashed on
    // every call.
    if (result == 0)
    {
      if (this.token != null)
        result = this.token.hashCode();
      else
        result = 0;
      this.hashCode = result;
    }
    return result;
  }
}
