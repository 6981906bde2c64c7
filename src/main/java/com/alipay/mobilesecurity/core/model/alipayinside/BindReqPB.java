/*
 * Holds a bind request as a Wire message: operation mode, token, a nested DeviceInfoPB, version,
 * verify id, a risk-verify flag and a security id. Tag numbers do not follow declaration order,
 * because version is declared fourth but tagged 7. fillTagValue therefore goes by tag, while the
 * copy constructor, equals and hashCode go by declaration order. hashCode folds in deviceInfo's
 * own hashCode and caches the result in the inherited hashCode field.
 */
package com.alipay.mobilesecurity.core.model.alipayinside;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class BindReqPB extends Message {

    public static final Boolean DEFAULT_ISRISKVERIFY = false;
    public static final String DEFAULT_OPERATIONMODE = "";
    public static final String DEFAULT_TOKEN = "";
    public static final String DEFAULT_VERSION = "";
    public static final String DEFAULT_VERIFYID = "";
    public static final String DEFAULT_SECURITYID = "";
    public static final int TAG_DEVICEINFO = 3;
    public static final int TAG_ISRISKVERIFY = 5;
    public static final int TAG_OPERATIONMODE = 1;
    public static final int TAG_SECURITYID = 6;
    public static final int TAG_TOKEN = 2;
    public static final int TAG_VERIFYID = 4;
    public static final int TAG_VERSION = 7;
    @n(tag = 1, type = Message.Datatype.STRING)
    public String operationMode;
    @n(tag = 2, type = Message.Datatype.STRING)
    public String token;
    @n(tag = 3)
    public DeviceInfoPB deviceInfo;
    /**
     * Its place between deviceInfo and verifyId in hashCode sets its multiplier, not its tag of 7.
     * Moving it there changes every hash value.
     */
    @n(tag = 7, type = Message.Datatype.STRING)
    public String version;
    @n(tag = 4, type = Message.Datatype.STRING)
    public String verifyId;
    @n(tag = 5, type = Message.Datatype.BOOL)
    public Boolean isRiskVerify;
    @n(tag = 6, type = Message.Datatype.STRING)
    public String securityId;

    public BindReqPB() {
    }

    /**
     * The copy is shallow: deviceInfo is shared with the source rather than copied, so changes to
     * that object show in both requests. A null source leaves every field null.
     */
    public BindReqPB(BindReqPB bindReqPB) {
        super(bindReqPB);
        if (bindReqPB == null) {
            return;
        }
        this.operationMode = bindReqPB.operationMode;
        this.token = bindReqPB.token;
        this.deviceInfo = bindReqPB.deviceInfo;
        this.version = bindReqPB.version;
        this.verifyId = bindReqPB.verifyId;
        this.isRiskVerify = bindReqPB.isRiskVerify;
        this.securityId = bindReqPB.securityId;
    }

    /**
     * Comparison includes deviceInfo through its own equals, so two requests match only if their
     * nested device info matches as well.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BindReqPB)) {
            return false;
        }
        BindReqPB bindReqPB = (BindReqPB) obj;
        return equals(this.operationMode, bindReqPB.operationMode) && equals(this.token, bindReqPB.token) && equals(this.deviceInfo, bindReqPB.deviceInfo) && equals(this.version, bindReqPB.version) && equals(this.verifyId, bindReqPB.verifyId) && equals(this.isRiskVerify, bindReqPB.isRiskVerify) && equals(this.securityId, bindReqPB.securityId);
    }

    /**
     * Cases run in tag order, so version is handled last as tag 7. Unknown tags are ignored, a
     * null value clears the field, and this is returned.
     */
    public BindReqPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_OPERATIONMODE:
                this.operationMode = (String) value;
                break;
            case TAG_TOKEN:
                this.token = (String) value;
                break;
            case TAG_DEVICEINFO:
                this.deviceInfo = (DeviceInfoPB) value;
                break;
            case TAG_VERIFYID:
                this.verifyId = (String) value;
                break;
            case TAG_ISRISKVERIFY:
                this.isRiskVerify = (Boolean) value;
                break;
            case TAG_SECURITYID:
                this.securityId = (String) value;
                break;
            case TAG_VERSION:
                this.version = (String) value;
                break;
        }
        return this;
    }

    /**
     * With seven fields, operationMode gets six factors of 37 and securityId none. Example: only
     * version "a" set gives 97*37*37*37 = 4913341. The cache is not reset when a public field
     * changes, so a request hashed before deviceInfo is replaced keeps its old hash.
     */
    public int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        String operationMode = this.operationMode;
        int lastHash = 0;
        int hashCode = (operationMode != null ? operationMode.hashCode() : 0) * 37;
        String token = this.token;
        int hashCode2 = (hashCode + (token != null ? token.hashCode() : 0)) * 37;
        DeviceInfoPB deviceInfo = this.deviceInfo;
        int hashCode3 = (hashCode2 + (deviceInfo != null ? deviceInfo.hashCode() : 0)) * 37;
        String version = this.version;
        int hashCode4 = (hashCode3 + (version != null ? version.hashCode() : 0)) * 37;
        String verifyId = this.verifyId;
        int hashCode5 = (hashCode4 + (verifyId != null ? verifyId.hashCode() : 0)) * 37;
        Boolean isRiskVerify = this.isRiskVerify;
        int hashCode6 = (hashCode5 + (isRiskVerify != null ? isRiskVerify.hashCode() : 0)) * 37;
        String securityId = this.securityId;
        if (securityId != null) {
            lastHash = securityId.hashCode();
        }
        int result = hashCode6 + lastHash;
        this.hashCode = result;
        return result;
    }
}
