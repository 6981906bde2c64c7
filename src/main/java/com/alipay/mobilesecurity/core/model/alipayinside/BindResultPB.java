/*
 * Holds the outcome of a bind request as a Wire protobuf message with eight tagged fields. These
 * are a success flag, a result code and message, a nested KeyFactorPB and BindUserInfoPB, a
 * recheck flag with its verify id, and a security id. Fields are set directly or one tag at a time
 * through fillTagValue, or copied from another instance. equals and hashCode walk the fields in
 * tag order, and the hash is kept after its first computation, so all fields should be set before
 * hashing.
 */
package com.alipay.mobilesecurity.core.model.alipayinside;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class BindResultPB
  extends Message
{
  /**
   * No shown method assigns these defaults, so a field that was never set reads as null rather
   * than as these values.
   */
  public static final String DEFAULT_MESSAGE = "";
  public static final String DEFAULT_RECHECKVERIFYID = "";
  public static final String DEFAULT_RESULTCODE = "";
  public static final String DEFAULT_SECURITYID = "";
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
  public static final int TAG_BINDUSERINFO = 5;
  public static final int TAG_KEYFACTOR = 4;
  public static final int TAG_MESSAGE = 3;
  public static final int TAG_NEEDRECHECK = 6;
  public static final int TAG_RECHECKVERIFYID = 7;
  public static final int TAG_RESULTCODE = 2;
  public static final int TAG_SECURITYID = 8;
  public static final int TAG_SUCCESS = 1;
  /**
   * Reuses DEFAULT_SUCCESS, so both flag defaults are false. It must stay below that declaration
   * because a static initializer cannot read a later static field by its simple name.
   */
  public static final Boolean DEFAULT_NEEDRECHECK = DEFAULT_SUCCESS;
  @n(tag=5)
  public BindUserInfoPB bindUserInfo;
  @n(tag=4)
  public KeyFactorPB keyFactor;
  @n(tag=3, type=Message.Datatype.STRING)
  public String message;
  @n(tag=6, type=Message.Datatype.BOOL)
  public Boolean needRecheck;
  @n(tag=7, type=Message.Datatype.STRING)
  public String recheckVerifyId;
  @n(tag=2, type=Message.Datatype.STRING)
  public String resultCode;
  @n(tag=8, type=Message.Datatype.STRING)
  public String securityId;
  @n(tag=1, type=Message.Datatype.BOOL)
  public Boolean success;
  
  public BindResultPB() {}
  
  /**
   * Copies every field reference, so the copy shares its KeyFactorPB and BindUserInfoPB objects
   * with source; a null source copies nothing and leaves every field null.
   */
  public BindResultPB(BindResultPB source)
  {
    super(source);
    if (source == null) {
      return;
    }
    this.success = source.success;
    this.resultCode = source.resultCode;
    this.message = source.message;
    this.keyFactor = source.keyFactor;
    this.bindUserInfo = source.bindUserInfo;
    this.needRecheck = source.needRecheck;
    this.recheckVerifyId = source.recheckVerifyId;
    this.securityId = source.securityId;
  }
  
  public boolean equals(Object o)
  {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BindResultPB)) {
      return false;
    }
    BindResultPB other = (BindResultPB)o;
    // Uses the inherited two-argument equals helper in tag order; && stops at the first differing
    // field.
    if ((equals(this.success, other.success)) && (equals(this.resultCode, other.resultCode)) && (equals(this.message, other.message)) && (equals(this.keyFactor, other.keyFactor)) && (equals(this.bindUserInfo, other.bindUserInfo)) && (equals(this.needRecheck, other.needRecheck)) && (equals(this.recheckVerifyId, other.recheckVerifyId))) {
      if (equals(this.securityId, other.securityId)) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Sets the one field whose tag matches and returns this for chaining. The value is cast to that
   * field's type, so a wrong type throws ClassCastException, and an unknown tag such as 9 changes
   * nothing.
   */
  public BindResultPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    default: 
      return this;
    case TAG_SUCCESS: 
      this.success = ((Boolean)value);
      return this;
    case TAG_RESULTCODE: 
      this.resultCode = ((String)value);
      return this;
    case TAG_MESSAGE: 
      this.message = ((String)value);
      return this;
    case TAG_KEYFACTOR: 
      this.keyFactor = ((KeyFactorPB)value);
      return this;
    case TAG_BINDUSERINFO: 
      this.bindUserInfo = ((BindUserInfoPB)value);
      return this;
    case TAG_NEEDRECHECK: 
      this.needRecheck = ((Boolean)value);
      return this;
    case TAG_RECHECKVERIFYID: 
      this.recheckVerifyId = ((String)value);
      return this;
    case TAG_SECURITYID: 
      this.securityId = ((String)value);
      return this;
    }
  }
  
  public int hashCode()
  {
    // cached in the inherited field; 0 means not computed yet
    int result = this.hashCode;
    if (result == 0)
    {
      // Each step multiplies by 37 and adds the next hash, with null counting as 0. For example,
      // only needRecheck = false (Boolean hash 1237) gives 1237 * 37 * 37 = 1693453.
      result = this.success != null ? this.success.hashCode() : 0;
      result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
      result = result * 37 + (this.message != null ? this.message.hashCode() : 0);
      result = result * 37 + (this.keyFactor != null ? this.keyFactor.hashCode() : 0);
      result = result * 37 + (this.bindUserInfo != null ? this.bindUserInfo.hashCode() : 0);
      result = result * 37 + (this.needRecheck != null ? this.needRecheck.hashCode() : 0);
      result = result * 37 + (this.recheckVerifyId != null ? this.recheckVerifyId.hashCode() : 0);
      result = result * 37 + (this.securityId != null ? this.securityId.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
