/*
 * Holds the request for a security check: token, user id and secData strings, virus and danger
 * levels as integers, and a list of ExternKVParamPB key-value pairs. fillTagValue fills one field
 * per tag number and returns this. The copy constructor, equals and hashCode cover all six fields
 * in tag order, and hashCode caches its result in the inherited field.
 */
package com.alipay.mobilesecurity.core.model.securitycenter.pb.SecurityCenterMessage;

import com.squareup.wire.Message;
import com.squareup.wire.n;

import java.util.Collections;
import java.util.List;

public final class SecurityCheckRequestPB extends Message
{
  public static final String DEFAULT_TOKEN = "";

  public static final String DEFAULT_USERID = "";

  public static final String DEFAULT_SECDATA = "";

  public static final Integer DEFAULT_VIRUSLEVEL = Integer.valueOf(0);

  /**
   * This is the same Integer 0 instance as DEFAULT_VIRUSLEVEL. Neither default is written into the
   * fields here, so they start null.
   */
  public static final Integer DEFAULT_DANGERLEVEL = DEFAULT_VIRUSLEVEL;

  public static final List<ExternKVParamPB> DEFAULT_EXTERNPARAM = Collections.emptyList();

  public static final int TAG_TOKEN = 1;

  public static final int TAG_USERID = 2;

  public static final int TAG_SECDATA = 3;

  public static final int TAG_VIRUSLEVEL = 4;

  public static final int TAG_DANGERLEVEL = 5;

  public static final int TAG_EXTERNPARAM = 6;

  @n(tag=1, type=Message.Datatype.STRING)
  public String token;

  @n(tag=2, type=Message.Datatype.STRING)
  public String userId;

  @n(tag=3, type=Message.Datatype.STRING)
  public String secData;

  @n(tag=4, type=Message.Datatype.INT32)
  public Integer virusLevel;

  @n(tag=5, type=Message.Datatype.INT32)
  public Integer dangerLevel;

  @n(tag=6, label=Message.Label.REPEATED)
  public List<ExternKVParamPB> externParam;

  /**
   * A null source stops after super(source), leaving all six fields null. Otherwise the five
   * scalar fields are shared directly and the list goes through copyOf.
   */
  public SecurityCheckRequestPB(SecurityCheckRequestPB source)
  {
    super(source);
    if (source == null)
      return;
    this.token = source.token;
    this.userId = source.userId;
    this.secData = source.secData;
    this.virusLevel = source.virusLevel;
    this.dangerLevel = source.dangerLevel;
    this.externParam = copyOf(source.externParam);
  }

  public SecurityCheckRequestPB()
  {
  }

  public boolean equals(Object object)
  {
    if (object == this)
      return true;
    if (!(object instanceof SecurityCheckRequestPB))
      return false;
    SecurityCheckRequestPB other = (SecurityCheckRequestPB)object;
    return (equals(this.token, other.token)) && (equals(this.userId, other.userId)) && (equals(this.secData, other.secData)) && (equals(this.virusLevel, other.virusLevel)) && (equals(this.dangerLevel, other.dangerLevel)) && (equals(this.externParam, other.externParam));
  }

  /**
   * Tags outside 1 to 6 fall through to default and change nothing. The list is wrapped by
   * immutableCopyOf, and its unchecked cast does not check element types.
   */
  public SecurityCheckRequestPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
      case TAG_TOKEN:
        this.token = (String)value;
        break;
      case TAG_USERID:
        this.userId = (String)value;
        break;
      case TAG_SECDATA:
        this.secData = (String)value;
        break;
      case TAG_VIRUSLEVEL:
        this.virusLevel = (Integer)value;
        break;
      case TAG_DANGERLEVEL:
        this.dangerLevel = (Integer)value;
        break;
      case TAG_EXTERNPARAM:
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
    // Worked example with only virusLevel set to 1: 0, 0, 0, then 0*37+1 = 1, then 1*37 = 37, then
    // 37*37+1 = 1370, where the last 1 comes from the null list. An empty list gives the same
    // 1370.
    if (result == 0)
    {
      result = this.token != null ? this.token.hashCode() : 0;
      result = result * 37 + (this.userId != null ? this.userId.hashCode() : 0);
      result = result * 37 + (this.secData != null ? this.secData.hashCode() : 0);
      result = result * 37 + (this.virusLevel != null ? this.virusLevel.hashCode() : 0);
      result = result * 37 + (this.dangerLevel != null ? this.dangerLevel.hashCode() : 0);
      // a missing repeated field contributes 1
      result = result * 37 + (this.externParam != null ? this.externParam.hashCode() : 1);
      this.hashCode = result;
    }
    return result;
  }
}
