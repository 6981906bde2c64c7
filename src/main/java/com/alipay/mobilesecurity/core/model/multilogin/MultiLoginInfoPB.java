/*
 * Holds one multi-login device record: user id, apdid, login status, a display name and whether it
 * is the current device. Fields are set one at a time through fillTagValue, keyed by the tag
 * constants, or copied from another instance. equals and hashCode read the same five fields, so
 * equal records hash alike.
 */
package com.alipay.mobilesecurity.core.model.multilogin;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class MultiLoginInfoPB extends Message {
    
    /**
     * Every field starts null and no code here writes these defaults into an instance, so an unset
     * field reads as null.
     */
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_APDID = "";
    public static final MultiLoginStatusEnumPB DEFAULT_MULTILOGINSTATUS;
    public static final String DEFAULT_DEVICESHOWNAME = "";
    public static final Boolean DEFAULT_ISCURRENTDEVICE;
    public static final int TAG_USERID = 1;
    public static final int TAG_APDID = 2;
    public static final int TAG_MULTILOGINSTATUS = 3;
    public static final int TAG_DEVICESHOWNAME = 4;
    public static final int TAG_ISCURRENTDEVICE = 5;
    
    static {
        DEFAULT_MULTILOGINSTATUS = MultiLoginStatusEnumPB.INIT;
        DEFAULT_ISCURRENTDEVICE = false;
    }
    
    @n(tag = 1, type = Message.Datatype.STRING)
    public String userId;
    
    @n(tag = 2, type = Message.Datatype.STRING)
    public String apdid;
    
    @n(tag = 3, type = Message.Datatype.ENUM)
    public MultiLoginStatusEnumPB multiLoginStatus;
    
    @n(tag = 4, type = Message.Datatype.STRING)
    public String deviceShowName;
    
    @n(tag = 5, type = Message.Datatype.BOOL)
    public Boolean isCurrentDevice;
    
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MultiLoginInfoPB)) {
            return false;
        }
        final MultiLoginInfoPB obj = (MultiLoginInfoPB)other;
        return this.equals(this.userId, obj.userId) && this.equals(this.apdid, obj.apdid) && this.equals(this.multiLoginStatus, obj.multiLoginStatus) && this.equals(this.deviceShowName, obj.deviceShowName) && this.equals(this.isCurrentDevice, obj.isCurrentDevice);
    }
    
    /**
     * Sets the field named by tag and returns this for chaining. An unknown tag is ignored, and a
     * value of the wrong type for a known tag fails the cast with ClassCastException.
     */
    public MultiLoginInfoPB fillTagValue(final int tag, final Object value) {
        switch (tag) {
            case TAG_ISCURRENTDEVICE: {
                this.isCurrentDevice = (Boolean)value;
                break;
            }
            case TAG_DEVICESHOWNAME: {
                this.deviceShowName = (String)value;
                break;
            }
            case TAG_MULTILOGINSTATUS: {
                this.multiLoginStatus = (MultiLoginStatusEnumPB)value;
                break;
            }
            case TAG_APDID: {
                this.apdid = (String)value;
                break;
            }
            case TAG_USERID: {
                this.userId = (String)value;
                break;
            }
        }
        return this;
    }
    
    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * record with all five fields null is rehashed on every call. Changing a public field after
     * the hash is cached leaves the old hash in place.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            final int userIdHash = this.userId != null ? this.userId.hashCode() : 0;
            final int apdidHash = this.apdid != null ? this.apdid.hashCode() : 0;
            final MultiLoginStatusEnumPB multiLoginStatus = this.multiLoginStatus;
            int statusHash;
            if (multiLoginStatus != null) {
                statusHash = multiLoginStatus.hashCode();
            }
            else {
                statusHash = 0;
            }
            final int deviceShowNameHash = this.deviceShowName != null ? this.deviceShowName.hashCode() : 0;
            final Boolean isCurrentDevice = this.isCurrentDevice;
            int currentDeviceHash = 0;
            if (isCurrentDevice != null) {
                currentDeviceHash = isCurrentDevice.hashCode();
            }
            // With only isCurrentDevice set to TRUE (hash 1231) the result is 1231; with only
            // deviceShowName hashing to 5 it is 5 * 37 = 185.
            result = ((((userIdHash * 37 + apdidHash) * 37 + statusHash) * 37 + deviceShowNameHash) * 37 + currentDeviceHash);
            this.hashCode = result;
        }
        return result;
    }
    
    /**
     * A null source leaves every field null once the superclass constructor has run.
     */
    public MultiLoginInfoPB(final MultiLoginInfoPB message) {
        super(message);
        if (message == null) {
            return;
        }
        this.userId = message.userId;
        this.apdid = message.apdid;
        this.multiLoginStatus = message.multiLoginStatus;
        this.deviceShowName = message.deviceShowName;
        this.isCurrentDevice = message.isCurrentDevice;
    }
    
    public MultiLoginInfoPB() {
    }
}
