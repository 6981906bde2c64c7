/*
 * Carries one string key and one string value. The request messages in this package hold lists of
 * these pairs as extra parameters.
 */
package com.alipay.mobilesecurity.core.model.securitycenter.pb.SecurityCenterMessage;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class ExternKVParamPB extends Message
{
  public static final String DEFAULT_KEY = "";

  public static final String DEFAULT_VALUE = "";

  public static final int TAG_KEY = 1;

  public static final int TAG_VALUE = 2;

  @n(tag=1, type=Message.Datatype.STRING)
  public String key;

  @n(tag=2, type=Message.Datatype.STRING)
  public String value;

  public ExternKVParamPB(ExternKVParamPB source)
  {
    super(source);
    if (source == null)
      return;
    this.key = source.key;
    this.value = source.value;
  }

  public ExternKVParamPB()
  {
  }

  public boolean equals(Object object)
  {
    if (object == this)
      return true;
    if (!(object instanceof ExternKVParamPB))
      return false;
    ExternKVParamPB other = (ExternKVParamPB)object;
    return (equals(this.key, other.key)) && (equals(this.value, other.value));
  }

  /**
   * this.value is the field and fieldValue is the argument. Tags other than TAG_KEY and TAG_VALUE
   * leave the object unchanged.
   */
  public ExternKVParamPB fillTagValue(int tag, Object fieldValue)
  {
    switch (tag)
    {
      case TAG_KEY:
        this.key = (String)fieldValue;
        break;
      case TAG_VALUE:
        this.value = (String)fieldValue;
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
      // Worked example: key "k" (107) with value null gives 107*37+0 = 3959. Nothing clears this
      // cached value if key or value is reassigned afterwards.
      result = this.key != null ? this.key.hashCode() : 0;
      result = result * 37 + (this.value != null ? this.value.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
