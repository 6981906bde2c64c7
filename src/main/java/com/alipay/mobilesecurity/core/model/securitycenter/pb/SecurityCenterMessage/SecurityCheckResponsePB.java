/*
 * Holds the reply to a security check: a token string, success and hasRisk flags, a result code
 * and message, and a nested ActionPB. fillTagValue sets one field per tag and returns this. The
 * copy constructor, equals and hashCode cover the same six fields, and hashCode caches its result.
 */
package com.alipay.mobilesecurity.core.model.securitycenter.pb.SecurityCenterMessage;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class SecurityCheckResponsePB extends Message
{
  public static final String DEFAULT_TOKEN = "";

  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);

  public static final String DEFAULT_RESULTCODE = "";

  public static final String DEFAULT_MESSAGE = "";

  /**
   * This shares the Boolean false of DEFAULT_SUCCESS. The fields themselves start null, not false.
   */
  public static final Boolean DEFAULT_HASRISK = DEFAULT_SUCCESS;

  public static final int TAG_TOKEN = 1;

  public static final int TAG_SUCCESS = 2;

  public static final int TAG_RESULTCODE = 3;

  public static final int TAG_MESSAGE = 4;

  public static final int TAG_HASRISK = 5;

  /**
   * Unlike the other tags, TAG_ACTION has no matching DEFAULT_ constant.
   */
  public static final int TAG_ACTION = 6;

  @n(tag=1, type=Message.Datatype.STRING)
  public String token;

  @n(tag=2, type=Message.Datatype.BOOL)
  public Boolean success;

  @n(tag=3, type=Message.Datatype.STRING)
  public String resultCode;

  @n(tag=4, type=Message.Datatype.STRING)
  public String message;

  @n(tag=5, type=Message.Datatype.BOOL)
  public Boolean hasRisk;

  @n(tag=6)
  public ActionPB action;

  public SecurityCheckResponsePB(SecurityCheckResponsePB source)
  {
    super(source);
    if (source == null)
      return;
    this.token = source.token;
    this.success = source.success;
    this.resultCode = source.resultCode;
    this.message = source.message;
    this.hasRisk = source.hasRisk;
    // action is copied by reference, so the copy and the source share one ActionPB. A change to
    // its public fields made through either object is seen by both.
    this.action = source.action;
  }

  public SecurityCheckResponsePB()
  {
  }

  public boolean equals(Object object)
  {
    if (object == this)
      return true;
    if (!(object instanceof SecurityCheckResponsePB))
      return false;
    SecurityCheckResponsePB other = (SecurityCheckResponsePB)object;
    return (equals(this.token, other.token)) && (equals(this.success, other.success)) && (equals(this.resultCode, other.resultCode)) && (equals(this.message, other.message)) && (equals(this.hasRisk, other.hasRisk)) && (equals(this.action, other.action));
  }

  public SecurityCheckResponsePB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
      case TAG_TOKEN:
        this.token = (String)value;
        break;
      case TAG_SUCCESS:
        this.success = (Boolean)value;
        break;
      case TAG_RESULTCODE:
        this.resultCode = (String)value;
        break;
      case TAG_MESSAGE:
        this.message = (String)value;
        break;
      case TAG_HASRISK:
        this.hasRisk = (Boolean)value;
        break;
      case TAG_ACTION:
        // A value for tag 6 that is not an ActionPB throws ClassCastException. The instance is
        // stored as given, not copied.
        this.action = (ActionPB)value;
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
      result = this.token != null ? this.token.hashCode() : 0;
      result = result * 37 + (this.success != null ? this.success.hashCode() : 0);
      result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
      result = result * 37 + (this.message != null ? this.message.hashCode() : 0);
      result = result * 37 + (this.hasRisk != null ? this.hasRisk.hashCode() : 0);
      // The nested action adds its ActionPB.hashCode, which that object caches itself. A null
      // action adds 0, not the 1 that the repeated lists elsewhere add when null.
      result = result * 37 + (this.action != null ? this.action.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
