/*
 * Models the reply that lists bound watches: a success flag, result code and message, a repeated
 * list of WatchItemPB, and strings for device description, notice, notice URL, status and password
 * type. The list is the only field handled differently. The copy constructor passes it through
 * copyOf, fillTagValue through immutableCopyOf, and hashCode counts it as 1 when null instead of
 * 0. Every other field is assigned, compared and hashed directly in tag order 1 to 9.
 */
package com.alipay.mobilesecurity.core.model.alipayinside;

import com.squareup.wire.Message;
import com.squareup.wire.n;

import java.util.Collections;
import java.util.List;

public final class QueryBindedListResultPB extends Message
{
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
  public static final String DEFAULT_RESULTCODE = "";
  public static final String DEFAULT_MESSAGE = "";
  public static final List<WatchItemPB> DEFAULT_WATCHITEMLIST = Collections.emptyList();
  public static final String DEFAULT_DEVICEDESC = "";
  public static final String DEFAULT_NOTICE = "";
  public static final String DEFAULT_NOTICEURL = "";
  public static final String DEFAULT_STATUS = "";
  public static final String DEFAULT_PWDTYPE = "";

  @n(type=Message.Datatype.BOOL, tag=1)
  public Boolean success;

  @n(type=Message.Datatype.STRING, tag=2)
  public String resultCode;

  @n(type=Message.Datatype.STRING, tag=3)
  public String message;

  @n(label=Message.Label.REPEATED, tag=4)
  public List<WatchItemPB> watchItemList;

  @n(type=Message.Datatype.STRING, tag=5)
  public String deviceDesc;

  @n(type=Message.Datatype.STRING, tag=6)
  public String notice;

  @n(type=Message.Datatype.STRING, tag=7)
  public String noticeUrl;

  @n(type=Message.Datatype.STRING, tag=8)
  public String status;

  @n(type=Message.Datatype.STRING, tag=9)
  public String pwdType;
  public static final int TAG_SUCCESS = 1;
  public static final int TAG_RESULTCODE = 2;
  public static final int TAG_MESSAGE = 3;
  public static final int TAG_WATCHITEMLIST = 4;
  public static final int TAG_DEVICEDESC = 5;
  public static final int TAG_NOTICE = 6;
  public static final int TAG_NOTICEURL = 7;
  public static final int TAG_STATUS = 8;
  public static final int TAG_PWDTYPE = 9;

  public QueryBindedListResultPB()
  {
  }

  public QueryBindedListResultPB(QueryBindedListResultPB source)
  {
    super(source);
    if (source == null)
      return;
    this.success = source.success;
    this.resultCode = source.resultCode;
    this.message = source.message;
    // Unlike the other fields, which are assigned as references, the list goes through the
    // inherited copyOf.
    this.watchItemList = copyOf(source.watchItemList);
    this.deviceDesc = source.deviceDesc;
    this.notice = source.notice;
    this.noticeUrl = source.noticeUrl;
    this.status = source.status;
    this.pwdType = source.pwdType;
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof QueryBindedListResultPB))
      return false;
    QueryBindedListResultPB that = (QueryBindedListResultPB)other;
    // Comparison runs in tag order and stops at the first unequal field. The DEFAULT_ values are
    // not consulted.
    return (equals(this.success, that.success)) && (equals(this.resultCode, that.resultCode)) && (equals(this.message, that.message)) && (equals(this.watchItemList, that.watchItemList)) && (equals(this.deviceDesc, that.deviceDesc)) && (equals(this.notice, that.notice)) && (equals(this.noticeUrl, that.noticeUrl)) && (equals(this.status, that.status)) && (equals(this.pwdType, that.pwdType));
  }

  public QueryBindedListResultPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    // Each case casts to the field's type. Null clears a field, an unknown tag is ignored, and
    // this is returned either way.
    case TAG_SUCCESS:
      this.success = ((Boolean)value);
      break;
    case TAG_RESULTCODE:
      this.resultCode = ((String)value);
      break;
    case TAG_MESSAGE:
      this.message = ((String)value);
      break;
    case TAG_WATCHITEMLIST:
      // The raw List cast is unchecked, so element types are not verified here. A value that is
      // not a List throws ClassCastException.
      this.watchItemList = immutableCopyOf((List)value);
      break;
    case TAG_DEVICEDESC:
      this.deviceDesc = ((String)value);
      break;
    case TAG_NOTICE:
      this.notice = ((String)value);
      break;
    case TAG_NOTICEURL:
      this.noticeUrl = ((String)value);
      break;
    case TAG_STATUS:
      this.status = ((String)value);
      break;
    case TAG_PWDTYPE:
      this.pwdType = ((String)value);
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
      // Fields fold in tag order as result * 37 + field hash. An empty List also hashes to 1, so a
      // null list and an empty list give the same hash. With all nine fields null the steps are 0,
      // 0, 0, 1, then five more multiplications by 37, giving 37^5 = 69343957, so an empty reply
      // still caches a nonzero hash.
      result = this.success != null ? this.success.hashCode() : 0;
      result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
      result = result * 37 + (this.message != null ? this.message.hashCode() : 0);
      // an absent repeated field contributes 1
      result = result * 37 + (this.watchItemList != null ? this.watchItemList.hashCode() : 1);
      result = result * 37 + (this.deviceDesc != null ? this.deviceDesc.hashCode() : 0);
      result = result * 37 + (this.notice != null ? this.notice.hashCode() : 0);
      result = result * 37 + (this.noticeUrl != null ? this.noticeUrl.hashCode() : 0);
      result = result * 37 + (this.status != null ? this.status.hashCode() : 0);
      result = result * 37 + (this.pwdType != null ? this.pwdType.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
