/*
 * Holds one request message for the protobuf library Wire: ten nullable fields, nine of them
 * strings and one a repeated list of key-value params, each bound to a wire tag by its @n
 * annotation. Decoding code can fill the fields one at a time through fillTagValue, which returns
 * this so calls can chain. The copy constructor, equals and hashCode each cover all ten fields in
 * the same order. hashCode stores its result in the inherited hashCode field, so fields should be
 * set before the first call.
 */
package com.alipay.mobilesecurity.core.model.securitycenter.pb.SecurityCenterMessage;

import com.squareup.wire.Message;
import com.squareup.wire.n;

import java.util.Collections;
import java.util.List;

public final class SecurityMedPackRequestPB extends Message
{
  public static final String DEFAULT_APDID = "";
  public static final String DEFAULT_APPKEY = "";
  public static final String DEFAULT_APPVERSION = "";
  public static final String DEFAULT_BIZID = "";
  /**
   * Unlike the string defaults, this is assigned in the static block below, where it is set to an
   * empty list.
   */
  public static final List<ExternKVParamPB> DEFAULT_EXTERNPARAM;
  public static final String DEFAULT_LOGINID = "";
  public static final String DEFAULT_MASKLOGINID = "";
  public static final String DEFAULT_TID = "";
  public static final String DEFAULT_UMIDTOKEN = "";
  public static final String DEFAULT_USERID = "";
  public static final int TAG_APDID = 6;
  public static final int TAG_APPKEY = 8;
  public static final int TAG_APPVERSION = 9;
  public static final int TAG_BIZID = 2;
  public static final int TAG_EXTERNPARAM = 10;
  public static final int TAG_LOGINID = 3;
  public static final int TAG_MASKLOGINID = 4;
  public static final int TAG_TID = 5;
  public static final int TAG_UMIDTOKEN = 7;
  public static final int TAG_USERID = 1;

  @n(tag=6, type=Message.Datatype.STRING)
  public String apdid;

  @n(tag=8, type=Message.Datatype.STRING)
  public String appKey;

  @n(tag=9, type=Message.Datatype.STRING)
  public String appVersion;

  @n(tag=2, type=Message.Datatype.STRING)
  public String bizId;

  /**
   * Stays null until set, and a null list is hashed differently from an empty one.
   */
  @n(label=Message.Label.REPEATED, tag=10)
  public List<ExternKVParamPB> externParam;

  @n(tag=3, type=Message.Datatype.STRING)
  public String loginId;

  @n(tag=4, type=Message.Datatype.STRING)
  public String maskLoginId;

  @n(tag=5, type=Message.Datatype.STRING)
  public String tid;

  @n(tag=7, type=Message.Datatype.STRING)
  public String umidToken;

  @n(tag=1, type=Message.Datatype.STRING)
  public String userId;

  static
  {
    DEFAULT_EXTERNPARAM = Collections.emptyList();
  }

  /**
   * Copies every field from source after super(source); a null source leaves all fields null.
   */
  public SecurityMedPackRequestPB(SecurityMedPackRequestPB source)
  {
    super(source);
    if (source == null)
      return;
    this.userId = source.userId;
    this.bizId = source.bizId;
    this.loginId = source.loginId;
    this.maskLoginId = source.maskLoginId;
    this.tid = source.tid;
    this.apdid = source.apdid;
    this.umidToken = source.umidToken;
    this.appKey = source.appKey;
    this.appVersion = source.appVersion;
    // The list goes through Message.copyOf instead of being assigned directly, as the strings are.
    this.externParam = Message.copyOf(source.externParam);
  }

  public SecurityMedPackRequestPB()
  {
  }

  public boolean equals(Object obj)
  {
    if (obj == this)
      return true;
    if (!(obj instanceof SecurityMedPackRequestPB))
      return false;
    SecurityMedPackRequestPB other = (SecurityMedPackRequestPB)obj;
    // Compares the ten fields in declaration order of the tags and stops at the first mismatch.
    return (equals(this.userId, other.userId)) && (equals(this.bizId, other.bizId)) && (equals(this.loginId, other.loginId)) && (equals(this.maskLoginId, other.maskLoginId)) && (equals(this.tid, other.tid)) && (equals(this.apdid, other.apdid)) && (equals(this.umidToken, other.umidToken)) && (equals(this.appKey, other.appKey)) && (equals(this.appVersion, other.appVersion)) && (equals(this.externParam, other.externParam));
  }

  /**
   * Sets the single field named by tag and returns this; a value of the wrong type throws
   * ClassCastException at the cast, and a null value clears the field.
   */
  public SecurityMedPackRequestPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case TAG_USERID:
      this.userId = ((String)value);
      break;
    case TAG_BIZID:
      this.bizId = ((String)value);
      break;
    case TAG_LOGINID:
      this.loginId = ((String)value);
      break;
    case TAG_MASKLOGINID:
      this.maskLoginId = ((String)value);
      break;
    case TAG_TID:
      this.tid = ((String)value);
      break;
    case TAG_APDID:
      this.apdid = ((String)value);
      break;
    case TAG_UMIDTOKEN:
      this.umidToken = ((String)value);
      break;
    case TAG_APPKEY:
      this.appKey = ((String)value);
      break;
    case TAG_APPVERSION:
      this.appVersion = ((String)value);
      break;
    case TAG_EXTERNPARAM:
      // The repeated field is stored through Message.immutableCopyOf, not as the list that was
      // passed in.
      this.externParam = Message.immutableCopyOf((List)value);
      break;
    // An unknown tag changes nothing and still returns this.
    default:
      break;
    }
    return this;
  }

  public int hashCode()
  {
    // A stored value of 0 means not yet computed; a hash that really comes out as 0 is recomputed
    // on every call.
    int result = this.hashCode;
    if (result == 0)
    {
      // Each field folds in as result * 37 + its hash, with 0 for null; for example, userId null
      // and bizId "a" gives 0 * 37 + 97 = 97 after two steps.
      result = this.userId != null ? this.userId.hashCode() : 0;
      result = result * 37 + (this.bizId != null ? this.bizId.hashCode() : 0);
      result = result * 37 + (this.loginId != null ? this.loginId.hashCode() : 0);
      result = result * 37 + (this.maskLoginId != null ? this.maskLoginId.hashCode() : 0);
      result = result * 37 + (this.tid != null ? this.tid.hashCode() : 0);
      result = result * 37 + (this.apdid != null ? this.apdid.hashCode() : 0);
      result = result * 37 + (this.umidToken != null ? this.umidToken.hashCode() : 0);
      result = result * 37 + (this.appKey != null ? this.appKey.hashCode() : 0);
      result = result * 37 + (this.appVersion != null ? this.appVersion.hashCode() : 0);
      // a missing repeated field hashes as 1
      result = result * 37 + (this.externParam != null ? this.externParam.hashCode() : 1);
      this.hashCode = result;
    }
    return result;
  }
}
