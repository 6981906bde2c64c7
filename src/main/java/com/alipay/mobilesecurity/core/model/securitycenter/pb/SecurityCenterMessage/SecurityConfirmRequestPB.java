/*
 * Holds a confirmation request: a user id, a bound mobile string and a list of ExternKVParamPB
 * pairs. fillTagValue sets one field per tag and returns this. The copy constructor, equals and
 * hashCode cover the same three fields in tag order.
 */
package com.alipay.mobilesecurity.core.model.securitycenter.pb.SecurityCenterMessage;

import com.squareup.wire.Message;
import com.squareup.wire.n;

import java.util.Collections;
import java.util.List;

public final class SecurityConfirmRequestPB extends Message
{
  public static final String DEFAULT_USERID = "";

  public static final String DEFAULT_BINDMOBILE = "";

  public static final List<ExternKVParamPB> DEFAULT_EXTERNPARAM = Collections.emptyList();

  public static final int TAG_USERID = 1;

  public static final int TAG_BINDMOBILE = 2;

  public static final int TAG_EXTERNPARAM = 3;

  @n(tag=1, type=Message.Datatype.STRING)
  public String userId;

  @n(tag=2, type=Message.Datatype.STRING)
  public String bindMobile;

  @n(tag=3, label=Message.Label.REPEATED)
  public List<ExternKVParamPB> externParam;

  /**
   * A null source yields all fields null. Otherwise the two strings are shared and the list goes
   * through copyOf.
   */
  public SecurityConfirmRequestPB(SecurityConfirmRequestPB source)
  {
    super(source);
    if (source == null)
      return;
    this.userId = source.userId;
    this.bindMobile = source.bindMobile;
    this.externParam = copyOf(source.externParam);
  }

  public SecurityConfirmRequestPB()
  {
  }

  public boolean equals(Object object)
  {
    if (object == this)
      return true;
    if (!(object instanceof SecurityConfirmRequestPB))
      return false;
    SecurityConfirmRequestPB other = (SecurityConfirmRequestPB)object;
    return (equals(this.userId, other.userId)) && (equals(this.bindMobile, other.bindMobile)) && (equals(this.externParam, other.externParam));
  }

  public SecurityConfirmRequestPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
      case TAG_USERID:
        this.userId = (String)value;
        break;
      case TAG_BINDMOBILE:
        this.bindMobile = (String)value;
        break;
      case TAG_EXTERNPARAM:
        // The unchecked list cast does not check element types, and immutableCopyOf wraps the list
        // before it is stored.
        this.externParam = immutableCopyOf((List<ExternKVParamPB>)value);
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
      // Worked example: userId "u" (117) with the rest null gives 117*37 = 4329, then 4329*37+1 =
      // 160174, where the 1 comes from the null list.
      result = this.userId != null ? this.userId.hashCode() : 0;
      result = result * 37 + (this.bindMobile != null ? this.bindMobile.hashCode() : 0);
      // a missing repeated field contributes 1
      result = result * 37 + (this.externParam != null ? this.externParam.hashCode() : 1);
      this.hashCode = result;
    }
    return result;
  }
}
