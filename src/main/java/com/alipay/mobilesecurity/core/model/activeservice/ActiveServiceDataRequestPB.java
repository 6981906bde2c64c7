/*
 * Holds a report request as a Wire message with four nullable fields: an integer report type, a
 * scene string, and two string-to-string maps carried as MapStringString values. Fields are set
 * directly, through the copy constructor, or one at a time through fillTagValue, whose cases match
 * the TAG_ constants. equals compares all four fields. hashCode folds them into one value and
 * caches it in the inherited hashCode field.
 */
package com.alipay.mobilesecurity.core.model.activeservice;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class ActiveServiceDataRequestPB extends Message {

    public static final Integer DEFAULT_REPORTTYPE = 0;
    public static final String DEFAULT_BIZSCENE = "";
    public static final int TAG_BIZSCENE = 2;
    public static final int TAG_EXTINFO = 4;
    public static final int TAG_REPORTDATA = 3;
    public static final int TAG_REPORTTYPE = 1;
    @n(tag = 1, type = Message.Datatype.INT32)
    public Integer reportType;
    @n(tag = 2, type = Message.Datatype.STRING)
    public String bizScene;
    @n(tag = 3)
    public MapStringString reportData;
    @n(tag = 4)
    public MapStringString extInfo;

    public ActiveServiceDataRequestPB() {
    }

    /**
     * The copy is shallow: both MapStringString references are shared with the source, so a change
     * to either map object shows in both requests. A null source leaves every field null.
     */
    public ActiveServiceDataRequestPB(ActiveServiceDataRequestPB activeServiceDataRequestPB) {
        super(activeServiceDataRequestPB);
        if (activeServiceDataRequestPB == null) {
            return;
        }
        this.reportType = activeServiceDataRequestPB.reportType;
        this.bizScene = activeServiceDataRequestPB.bizScene;
        this.reportData = activeServiceDataRequestPB.reportData;
        this.extInfo = activeServiceDataRequestPB.extInfo;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ActiveServiceDataRequestPB)) {
            return false;
        }
        ActiveServiceDataRequestPB activeServiceDataRequestPB = (ActiveServiceDataRequestPB) obj;
        return equals(this.reportType, activeServiceDataRequestPB.reportType) && equals(this.bizScene, activeServiceDataRequestPB.bizScene) && equals(this.reportData, activeServiceDataRequestPB.reportData) && equals(this.extInfo, activeServiceDataRequestPB.extInfo);
    }

    /**
     * Sets the field for the given tag and returns this for chaining. An unknown tag changes
     * nothing, a null value clears the field, and a value of the wrong type throws
     * ClassCastException.
     */
    public ActiveServiceDataRequestPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_REPORTTYPE:
                this.reportType = (Integer) value;
                break;
            case TAG_BIZSCENE:
                this.bizScene = (String) value;
                break;
            case TAG_REPORTDATA:
                this.reportData = (MapStringString) value;
                break;
            case TAG_EXTINFO:
                this.extInfo = (MapStringString) value;
                break;
        }
        return this;
    }

    /**
     * A cached 0 means the hash has not been computed yet, so a request with all fields null
     * hashes to 0 and is recomputed on every call. The cache is not cleared when a public field
     * changes, so set every field before the first call. Example: reportType 1 with the rest null
     * gives 1*37*37*37 = 50653.
     */
    public int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        Integer reportType = this.reportType;
        int lastHash = 0;
        int hashCode = (reportType != null ? reportType.hashCode() : 0) * 37;
        String bizScene = this.bizScene;
        int hashCode2 = (hashCode + (bizScene != null ? bizScene.hashCode() : 0)) * 37;
        MapStringString reportData = this.reportData;
        int hashCode3 = (hashCode2 + (reportData != null ? reportData.hashCode() : 0)) * 37;
        MapStringString extInfo = this.extInfo;
        if (extInfo != null) {
            lastHash = extInfo.hashCode();
        }
        int result = hashCode3 + lastHash;
        this.hashCode = result;
        return result;
    }
}
