/*
 * Carries a user id, logon id and nickname as a three-field Wire message. It can be set by tag,
 * copied from another instance, and compared and hashed over all three strings in tag order.
 */
package com.alipay.mobilesecurity.core.model.alipayinside;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class BindUserInfoPB
  extends Message
{
  public static final String DEFAULT_LOGONID = "";
  public static final String DEFAULT_NICKNAME = "";
  public static final String DEFAULT_USERID = "";
  public static final int TAG_LOGONID = 2;
  public static final int TAG_NICKNAME = 3;
  public static final int TAG_USERID = 1;
  @n(tag=2, type=Message.Datatype.STRING)
  public String logonId;
  @n(tag=3, type=Message.Datatype.STRING)
  public String nickName;
  @n(tag=1, type=Message.Datatype.STRING)
  public String userid;
  
  public BindUserInfoPB() {}
  
  /**
   * Copies the three string references; a null source leaves them all null.
   */
  public BindUserInfoPB(BindUserInfoPB source)
  {
    super(source);
    if (source == null) {
      return;
    }
    this.userid = source.userid;
    this.logonId = source.logonId;
    this.nickName = source.nickName;
  }
  
  public boolean equals(Object o)
  {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BindUserInfoPB)) {
      return false;
    }
    BindUserInfoPB other = (BindUserInfoPB)o;
    if ((equals(this.userid, other.userid)) && (equals(this.logonId, other.logonId))) {
      if (equals(this.nickName, other.nickName)) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * An unknown tag falls through the switch untouched, and a non-String value throws
   * ClassCastException on the cast.
   */
  public BindUserInfoPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case TAG_USERID: 
      this.userid = ((String)value);
      break;
    case TAG_LOGONID: 
      this.logonId = ((String)value);
      break;
    case TAG_NICKNAME: 
      this.nickName = ((String)value);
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
      // Example: userid "a" (hash 97) with the other two null gives 97 * 37 * 37 = 132793, because
      // each null field still multiplies the running value.
      result = this.userid != null ? this.userid.hashCode() : 0;
      result = result * 37 + (this.logonId != null ? this.logonId.hashCode() : 0);
      result = result * 37 + (this.nickName != null ? this.nickName.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
