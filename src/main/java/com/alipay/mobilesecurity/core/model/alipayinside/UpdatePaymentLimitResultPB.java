/*
 * Models the reply to a payment-limit update: a success flag, result code, message and the
 * resulting list of AgreementItemPB. Fields follow tags 1 to 4. The copy constructor, equals and
 * hashCode walk them in that order, and fillTagValue sets one field by tag and returns this.
 */
package com.alipay.mobilesecurity.core.model.alipayinside;

import com.squareup.wire.Message;
import com.squareup.wire.n;

import java.util.Collections;
import java.util.List;

public final class UpdatePaymentLimitResultPB extends Message
{
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
  public static final String DEFAULT_RESULTCODE = "";
  public static final String DEFAULT_MESSAGE = "";
  public static final List<AgreementItemPB> DEFAULT_AGREEMENTITEMS = Collections.emptyList();

  @n(type=Message.Datatype.BOOL, tag=1)
  public Boolean success;

  @n(type=Message.Datatype.STRING, tag=2)
  public String resultCode;

  @n(type=Message.Datatype.STRING, tag=3)
  public String message;

  @n(label=Message.Label.REPEATED, tag=4)
  public List<AgreementItemPB> agreementItems;
  public static final int TAG_SUCCESS = 1;
  public static final int TAG_RESULTCODE = 2;
  public static final int TAG_MESSAGE = 3;
  public static final int TAG_AGREEMENTITEMS = 4;

  public UpdatePaymentLimitResultPB()
  {
  }

  public UpdatePaymentLimitResultPB(UpdatePaymentLimitResultPB source)
  {
    super(source);
    if (source == null)
      return;
    this.success = source.success;
    this.resultCode = source.resultCode;
    this.message = source.message;
    // Only the list is passed through copyOf. The other three fields are shared references.
    this.agreementItems = copyOf(source.agreementItems);
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof UpdatePaymentLimitResultPB))
      return false;
    UpdatePaymentLimitResultPB that = (UpdatePaymentLimitResultPB)other;
    // The class is final, so instanceof admits only this type. The DEFAULT_ constants play no part
    // in the comparison.
    return (equals(this.success, that.success)) && (equals(this.resultCode, that.resultCode)) && (equals(this.message, that.message)) && (equals(this.agreementItems, that.agreementItems));
  }

  public UpdatePaymentLimitResultPB fillTagValue(int tag, Object value)
  {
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
    case TAG_AGREEMENTITEMS:
      // A value that is not a List throws ClassCastException. An unknown tag falls through and
      // leaves the message unchanged.
      this.agreementItems = immutableCopyOf((List)value);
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
      // Boolean.TRUE hashes to 1231 and FALSE to 1237. Example: with success = true and the rest
      // null, the steps are 1231, 45547, 1685239, then 1685239 * 37 + 1 = 62353844 for the absent
      // list.
      result = this.success != null ? this.success.hashCode() : 0;
      result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
      result = result * 37 + (this.message != null ? this.message.hashCode() : 0);
      // an absent repeated field contributes 1
      result = result * 37 + (this.agreementItems != null ? this.agreementItems.hashCode() : 1);
      this.hashCode = result;
    }
    return result;
  }
}
