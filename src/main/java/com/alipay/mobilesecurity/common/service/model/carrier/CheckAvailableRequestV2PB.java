/*
 * Holds a Wire protobuf request of ten string fields and one string map, each bound to a numeric
 * wire tag through its @n annotation. Fields are filled one tag at a time through fillTagValue or
 * copied from another instance, and equals and hashCode compare all eleven fields. The hash is
 * computed once and kept in the inherited hashCode field, so it reflects the field values at the
 * time of the first call.
 */
package com.alipay.mobilesecurity.common.service.model.carrier;

import com.alipay.mobilesecurity.core.model.carrier.MapStringString;
import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class CheckAvailableRequestV2PB extends Message {

    public static final String DEFAULT_BIZCODE = "";
    public static final String DEFAULT_CRP = "";
    public static final String DEFAULT_GL = "";
    public static final String DEFAULT_PI = "";
    public static final String DEFAULT_PV = "";
    public static final String DEFAULT_MB = "";
    public static final String DEFAULT_MM = "";
    public static final String DEFAULT_DID = "";
    public static final String DEFAULT_SV = "";
    public static final String DEFAULT_OV = "";
    public static final int TAG_BIZCODE = 1;
    public static final int TAG_CRP = 2;
    public static final int TAG_GL = 3;
    public static final int TAG_PI = 4;
    public static final int TAG_PV = 5;
    public static final int TAG_MM = 6;
    public static final int TAG_MB = 7;
    public static final int TAG_SV = 8;
    public static final int TAG_DID = 9;
    public static final int TAG_OV = 10;
    public static final int TAG_EXT = 11;

    @n(tag = TAG_BIZCODE,type = Message.Datatype.STRING)
    public String bizCode;
    @n(tag = TAG_CRP,type = Message.Datatype.STRING)
    public String crp;
    @n(tag = TAG_GL,type = Message.Datatype.STRING)
    public String gl;
    @n(tag = TAG_PI,type = Message.Datatype.STRING)
    public String pi;
    /**
     * The literals 5, 6 and 7 here equal TAG_PV, TAG_MM and TAG_MB, so renumbering a constant
     * means editing these annotations too.
     */
    @n(tag = 5,type = Message.Datatype.STRING)
    public String pv;
    @n(tag = 6,type = Message.Datatype.STRING)
    public String mm;
    @n(tag = 7,type = Message.Datatype.STRING)
    public String mb;
    @n(tag = TAG_SV,type = Message.Datatype.STRING)
    public String sv;
    @n(tag = TAG_DID,type = Message.Datatype.STRING)
    public String did;
    @n(tag = TAG_OV,type = Message.Datatype.STRING)
    public String ov;
    /**
     * No datatype is given here, unlike the string fields, so the map is tagged as a nested
     * message.
     */
    @n(tag = TAG_EXT)
    public MapStringString ext;

    public CheckAvailableRequestV2PB() {
    }

    /**
     * Copies field references, so the copy shares the same ext map object as the source. With a
     * null source the fields stay null.
     */
    public CheckAvailableRequestV2PB(CheckAvailableRequestV2PB checkAvailableRequestV2PB) {
        super(checkAvailableRequestV2PB);
        if(checkAvailableRequestV2PB == null) {
            return;
        } else {
            this.bizCode = checkAvailableRequestV2PB.bizCode;
            this.crp = checkAvailableRequestV2PB.crp;
            this.gl = checkAvailableRequestV2PB.gl;
            this.pi = checkAvailableRequestV2PB.pi;
            this.pv = checkAvailableRequestV2PB.pv;
            this.mm = checkAvailableRequestV2PB.mm;
            this.mb = checkAvailableRequestV2PB.mb;
            this.sv = checkAvailableRequestV2PB.sv;
            this.did = checkAvailableRequestV2PB.did;
            this.ov = checkAvailableRequestV2PB.ov;
            this.ext = checkAvailableRequestV2PB.ext;
        }
    }

    @Override
    public boolean equals(Object o) {
        if(o == this) {
            return true;
        } else if(!(o instanceof CheckAvailableRequestV2PB)) {
            return false;
        } else {
            CheckAvailableRequestV2PB checkAvailableRequestV2PB = (CheckAvailableRequestV2PB) o;
            // Fields are compared in tag order and the chain stops at the first mismatch, so ext
            // is compared only when all ten strings match.
            return !this.equals(this.bizCode, checkAvailableRequestV2PB.bizCode) ? false : (!this.equals(this.crp, checkAvailableRequestV2PB.crp) ? false : (!this.equals(this.gl, checkAvailableRequestV2PB.gl) ? false : (!this.equals(this.pi, checkAvailableRequestV2PB.pi) ? false : (!this.equals(this.pv, checkAvailableRequestV2PB.pv) ? false : (!this.equals(this.mm, checkAvailableRequestV2PB.mm) ? false : (!this.equals(this.mb, checkAvailableRequestV2PB.mb) ? false : (!this.equals(this.sv, checkAvailableRequestV2PB.sv) ? false : (!this.equals(this.did, checkAvailableRequestV2PB.did) ? false : (!this.equals(this.ov, checkAvailableRequestV2PB.ov) ? false : this.equals(this.ext, checkAvailableRequestV2PB.ext))))))))));
        }
    }

    /**
     * Sets the single field matching the tag and returns this, so calls can be chained. Unknown
     * tags are ignored, and a value of the wrong type throws ClassCastException at the cast.
     */
    public CheckAvailableRequestV2PB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_BIZCODE:
                this.bizCode = (String) value;
                break;
            case TAG_CRP:
                this.crp = (String) value;
                break;
            case TAG_GL:
                this.gl = (String) value;
                break;
            case TAG_PI:
                this.pi = (String) value;
                break;
            case TAG_PV:
                this.pv = (String) value;
                break;
            case TAG_MM:
                this.mm = (String) value;
                break;
            case TAG_MB:
                this.mb = (String) value;
                break;
            case TAG_SV:
                this.sv = (String) value;
                break;
            case TAG_DID:
                this.did = (String) value;
                break;
            case TAG_OV:
                this.ov = (String) value;
                break;
            // Falling through into default only reaches its break, so ext is the only field set
            // for tag 11.
            case TAG_EXT:
                this.ext = (MapStringString) value;
            default:
                break;
        }

        return this;
    }

    @Override
    public int hashCode() {
        // A stored value of zero means no hash has been cached yet. An instance whose fields are
        // all null hashes to 0 and is recomputed on every call.
        int result = this.hashCode;
        if(result == 0) {
            // Null fields add 0, so with only ov set to a string whose hash is h, every earlier
            // step stays 0 and the final result is h.
            result = this.bizCode != null ? this.bizCode.hashCode() : 0;
            // Each step multiplies by 37 and adds the next field's hash, wrapping around on int
            // overflow.
            result = result * 37 + (this.crp != null ? this.crp.hashCode() : 0);
            result = result * 37 + (this.gl != null ? this.gl.hashCode() : 0);
            result = result * 37 + (this.pi != null ? this.pi.hashCode() : 0);
            result = result * 37 + (this.pv != null ? this.pv.hashCode() : 0);
            result = result * 37 + (this.mm != null ? this.mm.hashCode() : 0);
            result = result * 37 + (this.mb != null ? this.mb.hashCode() : 0);
            result = result * 37 + (this.sv != null ? this.sv.hashCode() : 0);
            result = result * 37 + (this.did != null ? this.did.hashCode() : 0);
            result = result * 37 + (this.ov != null ? this.ov.hashCode() : 0);
            result = result * 37 + (this.ext != null ? this.ext.hashCode() : 0);
            // The cache is not cleared when a public field or fillTagValue changes a value after
            // this point.
            this.hashCode = result;
        }
        return result;
    }

}
