/*
 * Models a request to update payment limits for a tid, with a repeated list of AgreementItemPB
 * plus version and wearableType strings. The list goes through copyOf in the copy constructor and
 * through immutableCopyOf when set by fillTagValue, while the strings are assigned directly.
 * equals and hashCode visit the four fields in tag order 1 to 4, and the hash is kept after the
 * first nonzero result.
 */
package com.alipay.mobilesecurity.core.model.alipayinside;

import com.squareup.wire.Message;
import com.squareup.wire.n;

import java.util.Collections;
import java.util.List;

public final class UpdatePaymentLimitReqPB extends Message
{
  public static final String DEFAULT_TID = "";
  public static final List<AgreementItemPB> DEFAULT_AGREEMENTITEMS = Collections.emptyList();
  public static final String DEFAULT_VERSION = "";
  public static final String DEFAULT_WEARABLETYPE = "";

  @n(type=Message.Datatype.STRING, tag=1)
  public String tid;

  @n(label=Message.Label.REPEATED, tag=2)
  public List<AgreementItemPB> agreementItems;

  @n(type=Message.Datatype.STRING, tag=3)
  public String version;

  @n(type=Message.Datatype.STRING, tag=4)
  public String wearableType;
  public static final int TAG_TID = 1;
  public static final int TAG_AGREEMENTITEMS = 2;
  public static final int TAG_VERSION = 3;
  public static final int TAG_WEARABLETYPE = 4;

  public UpdatePaymentLimitReqPB()
  {
  }

  public UpdatePaymentLimitReqPB(UpdatePaymentLimitReqPB source)
  {
    super(source);
    if (source == null)
      return;
    this.tid = source.tid;
    // The list goes through the inherited copyOf rather than being assigned, unlike the string
    // fields.
    this.agreementItems = copyOf(source.agreementItems);
    this.version = source.version;
    this.wearableType = source.wearableType;
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof UpdatePaymentLimitReqPB))
      return false;
    UpdatePaymentLimitReqPB that = (UpdatePaymentLimitReqPB)other;
    return (equals(this.tid, that.tid)) && (equals(this.agreementItems, that.agreementItems)) && (equals(this.version, that.version)) && (equals(this.wearableType, that.wearableType));
  }

  public UpdatePaymentLimitReqPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case TAG_TID:
      this.tid = ((String)value);
      break;
    case TAG_AGREEMENTITEMS:
      // The raw List cast does not check element types. A non-List value throws
      // ClassCastException, and an unknown tag is ignored.
      this.agreementItems = immutableCopyOf((List)value);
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
    int result = this.hashCode;
    if (result == 0)
    {
      // An empty List also hashes to 1, so null and empty agreementItems hash alike. With all four
      // fields null the steps are 0, then 0 * 37 + 1 = 1, then 37, then 1369, which is cached.
      result = this.tid != null ? this.tid.hashCode() : 0;
      // an absent repeated field contributes 1
      result = result * 37 + (this.agreementItems != null ? this.agreementItems.hashCode() : 1);
      result = result * 37 + (this.version != null ? this.version.hashCode() : 0);
      result = result * 37 + (this.wearableType != null ? this.wearableType.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
