/*
 * Holds three optional strings, userid, logonId and nickName, as a Wire message under annotation
 * tags 1 to 3, which match the TAG_ constants. An instance is filled either by the copy
 * constructor or one field at a time through fillTagValue. equals and hashCode read the same three
 * fields in the same order, so equal messages hash alike.
 */
package com.alipay.android.watchsdk.rpc.mobilesecurity.model;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class BindUserInfoPB extends Message {

  public static final String DEFAULT_USERID = "";
  public static final String DEFAULT_LOGONID = "";
  public static final String DEFAULT_NICKNAME = "";

  public static final int TAG_USERID = 1;
  public static final int TAG_LOGONID = 2;
  public static final int TAG_NICKNAME = 3;

  @n(tag = 1, type = Datatype.STRING)
  public String userid;

  @n(tag = 2, type = Datatype.STRING)
  public String logonId;

  @n(tag = 3, type = Datatype.STRING)
  public String nickName;

  public BindUserInfoPB() {
  }

  /**
   * Copies the three field references from the source; a null source leaves every field null once
   * the superclass constructor has run.
   */
  public BindUserInfoPB(BindUserInfoPB bindUserInfoPB) {
    super(bindUserInfoPB);
    if (bindUserInfoPB == null) {
      return;
    }
    this.userid = bindUserInfoPB.userid;
    this.logonId = bindUserInfoPB.logonId;
    this.nickName = bindUserInfoPB.nickName;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BindUserInfoPB)) {
      return false;
    }
    BindUserInfoPB bindUserInfoPB = (BindUserInfoPB) o;
    return equals(this.userid, bindUserInfoPB.userid)
        && equals(this.logonId, bindUserInfoPB.logonId)
        && equals(this.nickName, bindUserInfoPB.nickName);
  }

  /**
   * Sets the field named by tag and returns this so calls can chain; an unknown tag is ignored, a
   * null value clears the field, and a non-String value throws ClassCastException at the cast.
   */
  public BindUserInfoPB fillTagValue(int tag, Object value) {
      switch (tag) {
          case TAG_USERID:
              this.userid = (String) value;
              break;
          case TAG_LOGONID:
              this.logonId = (String) value;
              break;
          case TAG_NICKNAME:
              this.nickName = (String) value;
              break;
      }
      return this;
  }

  @Override
  public int hashCode() {
    // Zero marks the inherited cache as unset, so an instance whose three fields are all null
    // hashes to 0 and is recomputed on every call; set fields before the first call, since
    // fillTagValue does not clear the cache.
    if (hashCode == 0) {
      int result = userid != null ? userid.hashCode() : 0;
      // Worked example: with userid "a" (hash 97) and the rest null, the result is 97, then 3589,
      // then 132793; larger values simply wrap in int arithmetic.
      result = result * 37 + (logonId != null ? logonId.hashCode() : 0);
      result = result * 37 + (nickName != null ? nickName.hashCode() : 0);
      hashCode = result;
    }
    return hashCode;
  }
}
