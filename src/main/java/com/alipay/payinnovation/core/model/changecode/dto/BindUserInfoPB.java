/*
 * Holds a Wire protobuf message describing a bound user by three strings (user id, logon id and
 * nickname) under tags 1 to 3. Fields come from the copy constructor or fillTagValue, and equals
 * and hashCode use all three.
 */
package com.alipay.payinnovation.core.model.changecode.dto;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class BindUserInfoPB extends Message {
    public static final String DEFAULT_LOGONID = "";
    public static final String DEFAULT_NICKNAME = "";
    public static final String DEFAULT_USERID = "";
    public static final int TAG_LOGONID = 2;
    public static final int TAG_NICKNAME = 3;
    public static final int TAG_USERID = 1;
    @n(tag = 1, type = Message.Datatype.STRING)

    public String userid;
    @n(tag = 2, type = Message.Datatype.STRING)

    public String logonId;
    @n(tag = 3, type = Message.Datatype.STRING)

    public String nickName;

    /**
     * Takes the source's three field references, and a null source leaves every field null.
     */
    public BindUserInfoPB(BindUserInfoPB bindUserInfoPB) {
        super(bindUserInfoPB);
        if (bindUserInfoPB != null) {
            this.userid = bindUserInfoPB.userid;
            this.logonId = bindUserInfoPB.logonId;
            this.nickName = bindUserInfoPB.nickName;
        }
    }

    public BindUserInfoPB() {
    }

    public boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BindUserInfoPB)) {
            return false;
        }
        BindUserInfoPB bindUserInfoPB = (BindUserInfoPB) obj;
        // Equal only when userid, logonId and nickName each match by the inherited equals helper.
        return equals(this.userid, bindUserInfoPB.userid) && equals(this.logonId, bindUserInfoPB.logonId) && equals(this.nickName, bindUserInfoPB.nickName) ? equal : false;
    }

    /**
     * Assigns the field named by the tag and returns this for chaining. Any other tag is ignored,
     * and a value that is not a String throws ClassCastException.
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

    public int hashCode() {
        int hashCode = this.hashCode;
        // The inherited field caches the hash, with zero meaning not computed, so an all-null
        // message is rehashed on every call.
        if (hashCode == 0) {
            int nickNameHash = 0;
            int hashCode2 = ((this.userid != null ? this.userid.hashCode() : 0) * 37) + (this.logonId != null ? this.logonId.hashCode() : 0);
            if (this.nickName != null) {
                nickNameHash = this.nickName.hashCode();
            }
            // Example: logonId "b" (hash 98) with the other fields null gives (0*37+98)*37+0 =
            // 3626.
            hashCode = (hashCode2 * 37) + nickNameHash;
            this.hashCode = hashCode;
        }
        return hashCode;
    }

}
