/*
 * Models a request for the list of bindings, carrying token, version and wearableType strings.
 * Tags 1 to 3 in the annotations equal the TAG_ constants that fillTagValue switches on, and they
 * fix the field order used by the copy constructor, equals and hashCode.
 */
package com.alipay.mobilesecurity.core.model.alipayinside;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class QueryBindedListReqPB extends Message
{
  public static final String DEFAULT_TOKEN = "";
  public static final String DEFAULT_VERSION = "";
  public static final String DEFAULT_WEARABLETYPE = "";

  @n(type=Message.Datatype.STRING, tag=1)
  public String token;

  @n(type=Message.Datatype.STRING, tag=2)
  public String version;

  @n(type=Message.Datatype.STRING, tag=3)
  public String wearableType;
  public static final int TAG_TOKEN = 1;
  public static final int TAG_VERSION = 2;
  public static final int TAG_WEARABLETYPE = 3;

  public QueryBindedListReqPB()
  {
  }

  public QueryBindedListReqPB(QueryBindedListReqPB source)
  {
    super(source);
    if (source == null)
      return;
    this.token = source.token;
    this.version = source.version;
    this.wearableType = source.wearableType;
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof QueryBindedListReqPB))
      return false;
    QueryBindedListReqPB that = (QueryBindedListReqPB)other;
    return (equals(this.token, that.token)) && (equals(this.version, that.version)) && (equals(this.wearableType, that.wearableType));
  }

  public QueryBindedListReqPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    // An unknown tag falls to default and changes nothing. A non-String value throws
    // ClassCastException.
    case TAG_TOKEN:
      this.token = ((String)value);
      break;
    case TAG_VERSION:
      this.version = ((String)value);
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
    // A cached 0 means the hash has not been computed yet.
    int result = this.hashCode;
    if (result == 0)
    {
      // Example: token "a" (hash 97) with the other two fields null gives 97 * 37 * 37 = 132793,
      // which is then stored.
      result = this.token != null ? this.token.hashCode() : 0;
      result = result * 37 + (this.version != null ? this.version.hashCode() : 0);
      result = result * 37 + (this.wearableType != null ? this.wearableType.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
