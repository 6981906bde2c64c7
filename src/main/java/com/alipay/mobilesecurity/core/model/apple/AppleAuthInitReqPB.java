/*
 * Wire request message holding four string fields (utdid, productId, productVersion,
 * systemVersion) and a MapStringString of extra parameters. Values arrive either one tag at a time
 * through fillTagValue or all together through the copy constructor. equals and hashCode both walk
 * the five fields in tag order 1 to 5, and hashCode caches its result in the inherited hashCode
 * field.
 */
package com.alipay.mobilesecurity.core.model.apple;

import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class AppleAuthInitReqPB extends Message {

    /**
     * Published defaults. The fields themselves start as null and are not set to these values by
     * the constructors.
     */
    public static final String DEFAULT_PRODUCTID = "";

    public static final String DEFAULT_PRODUCTVERSION = "";

    public static final String DEFAULT_SYSTEMVERSION = "";

    public static final String DEFAULT_UTDID = "";

    /**
     * Tag numbers matched by fillTagValue and by the annotations on the fields of the same names.
     */
    public static final int TAG_EXTERNPARAMS = 5;

    public static final int TAG_PRODUCTID = 2;

    public static final int TAG_PRODUCTVERSION = 3;

    public static final int TAG_SYSTEMVERSION = 4;

    public static final int TAG_UTDID = 1;

    @n(tag = 5)
    public MapStringString externParams;

    @n(tag = 2, type = Datatype.STRING)
    public String productId;

    @n(tag = 3, type = Datatype.STRING)
    public String productVersion;

    @n(tag = 4, type = Datatype.STRING)
    public String systemVersion;

    @n(tag = 1, type = Datatype.STRING)
    public String utdid;

    public AppleAuthInitReqPB() {
    }

    /**
     * Copies all five fields, and a null source leaves them null. externParams is assigned by
     * reference, so the copy and the source share one MapStringString instance.
     */
    public AppleAuthInitReqPB(AppleAuthInitReqPB source) {
        super(source);
        if (source == null) {
            return;
        }
        this.utdid = source.utdid;
        this.productId = source.productId;
        this.productVersion = source.productVersion;
        this.systemVersion = source.systemVersion;
        this.externParams = source.externParams;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof AppleAuthInitReqPB)) {
            AppleAuthInitReqPB pb = (AppleAuthInitReqPB) obj;
            // True only if every one of the five fields matches under the inherited two-argument
            // equals.
            return !equals(this.utdid, pb.utdid) || !equals(this.productId, pb.productId) || !equals(this.productVersion, pb.productVersion)
                    || !equals(this.systemVersion, pb.systemVersion) || !equals(this.externParams, pb.externParams) ? false : true;

        }
        return false;
    }

    /**
     * Sets the field for the given tag and returns this. Tags outside 1 to 5 are ignored, and a
     * value of the wrong type throws ClassCastException.
     */
    public AppleAuthInitReqPB fillTagValue(int tag, Object fieldValue) {
        switch (tag) {
            case TAG_UTDID:
                this.utdid = ((String) fieldValue);
                break;
            case TAG_PRODUCTID:
                this.productId = ((String) fieldValue);
                break;
            case TAG_PRODUCTVERSION:
                this.productVersion = ((String) fieldValue);
                break;
            case TAG_SYSTEMVERSION:
                this.systemVersion = ((String) fieldValue);
                break;
            case TAG_EXTERNPARAMS:
                this.externParams = ((MapStringString) fieldValue);
        }
        return this;
    }

    public int hashCode() {
        // A cached 0 means the hash is not yet computed. Each field's hash (0 when null) is added
        // to a running total that is multiplied by 37 before the next field. Example: if utdid
        // hashes to u, productId to p and the rest are null, the result is (u*37+p)*37^3. If every
        // field is null the result is 0, so the cache check never holds and the hash is recomputed
        // on each call.
        int i = this.hashCode;
        if (i == 0) {
            int j;
            if (this.utdid != null) {
                i = this.utdid.hashCode();
            } else {
                i = 0;
            }
            i *= 37;
            if (this.productId != null) {
                j = this.productId.hashCode();
            } else {
                j = 0;
            }
            int k = j + i;
            k *= 37;
            if (this.productVersion != null) {
                i = this.productVersion.hashCode();
            } else {
                i = 0;
            }
            i = (k + i) * 37;
            if (this.systemVersion != null) {
                k = this.systemVersion.hashCode();
            } else {
                k = 0;
            }
            k += i;
            k *= 37;
            if (this.externParams != null) {
                i = this.externParams.hashCode();
            } else {
                i = 0;
            }
            i = k + i;
            this.hashCode = i;
        }
        return i;
    }
}
