/*
 * Wire request message carrying an envData string (tag 1) and a Boolean vprMasterSwitch (tag 2),
 * with DEFAULT_VPRMASTERSWITCH set to false. equals compares both fields, and hashCode mixes them
 * with the multiplier 37 used across these messages.
 */
package com.alipay.mobilesecurity.core.model.biometric;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class BioAppMenuQueryReqPB extends Message {
    public static final String DEFAULT_ENVDATA = "";
    public static final Boolean DEFAULT_VPRMASTERSWITCH = Boolean.valueOf(false);
    public static final int TAG_ENVDATA = 1;
    public static final int TAG_VPRMASTERSWITCH = 2;

    @n(tag = 1, type = Datatype.STRING)
    public String envData;
    @n(tag = 2, type = Datatype.BOOL)
    public Boolean vprMasterSwitch;

    /**
     * Field values are taken over by reference; with a null source no field is assigned here.
     */
    public BioAppMenuQueryReqPB(BioAppMenuQueryReqPB bioAppMenuQueryReqPB) {
        super((Message) bioAppMenuQueryReqPB);
        if (bioAppMenuQueryReqPB != null) {
            this.envData = bioAppMenuQueryReqPB.envData;
            this.vprMasterSwitch = bioAppMenuQueryReqPB.vprMasterSwitch;
        }
    }

    /**
     * vprMasterSwitch expects a Boolean here, unlike the String of the same name in
     * BioAppMenuQueryResPB; any other type for tag 2 throws ClassCastException.
     */
    public final BioAppMenuQueryReqPB fillTagValue(int tag, Object value) {
        if (tag == TAG_ENVDATA) {
            this.envData = (String) value;
        } else if (tag == TAG_VPRMASTERSWITCH) {
            this.vprMasterSwitch = (Boolean) value;
        }
        return this;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BioAppMenuQueryReqPB)) {
            return false;
        }
        BioAppMenuQueryReqPB bioAppMenuQueryReqPB = (BioAppMenuQueryReqPB) obj;
        if (!equals(this.envData, bioAppMenuQueryReqPB.envData) || !equals(this.vprMasterSwitch, bioAppMenuQueryReqPB.vprMasterSwitch)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int envDataHash;
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        String envData = this.envData;
        int switchHash = 0;
        if (envData != null) {
            envDataHash = envData.hashCode();
        } else {
            envDataHash = 0;
        }
        // The hash is envData*37 + vprMasterSwitch; with envData null and the switch TRUE the
        // result is 1231, and with FALSE it is 1237.
        int result = envDataHash * 37;
        Boolean vprMasterSwitch = this.vprMasterSwitch;
        if (vprMasterSwitch != null) {
            switchHash = vprMasterSwitch.hashCode();
        }
        int total = result + switchHash;
        this.hashCode = total;
        return total;
    }

    public BioAppMenuQueryReqPB() {
    }
}
