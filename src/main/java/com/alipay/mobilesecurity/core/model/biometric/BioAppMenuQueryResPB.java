/*
 * Wire response message with success, resultCode, message, a string vprMasterSwitch and a repeated
 * list of BioAppMenuItemPB entries under tag 5. Scalar fields are taken over by reference, while
 * the list goes through Message.copyOf in the copy constructor and Message.immutableCopyOf in
 * fillTagValue. equals compares all five fields in tag order, and hashCode folds them with
 * multiplier 37 and caches the result.
 */
package com.alipay.mobilesecurity.core.model.biometric;

import com.squareup.wire.Message;
import com.squareup.wire.n;

import java.util.Collections;
import java.util.List;

public final class BioAppMenuQueryResPB extends Message {
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final String DEFAULT_MESSAGE = "";
    public static final String DEFAULT_RESULTCODE = "";
    /**
     * The default for the repeated field is the shared immutable empty list from
     * Collections.emptyList.
     */
    public static final List<BioAppMenuItemPB> DEFAULT_SUPPORTVERIFYPRODUCTS = Collections.emptyList();
    public static final String DEFAULT_VPRMASTERSWITCH = "";
    public static final int TAG_MESSAGE = 3;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_SUPPORTVERIFYPRODUCTS = 5;
    public static final int TAG_VPRMASTERSWITCH = 4;

    @n(tag = 3, type = Datatype.STRING)
    public String message;
    @n(tag = 2, type = Datatype.STRING)
    public String resultCode;
    @n(tag = 1, type = Datatype.BOOL)
    public Boolean success;
    @n(label = Label.REPEATED, tag = 5)
    public List<BioAppMenuItemPB> supportVerifyProducts;

    /**
     * Typed as a string here, whereas the request's field of the same name is a Boolean, so values
     * do not pass between them without conversion.
     */
    @n(tag = 4, type = Datatype.STRING)
    public String vprMasterSwitch;

    public BioAppMenuQueryResPB(BioAppMenuQueryResPB bioAppMenuQueryResPB) {
        super((Message) bioAppMenuQueryResPB);
        if (bioAppMenuQueryResPB != null) {
            this.success = bioAppMenuQueryResPB.success;
            this.resultCode = bioAppMenuQueryResPB.resultCode;
            this.message = bioAppMenuQueryResPB.message;
            this.vprMasterSwitch = bioAppMenuQueryResPB.vprMasterSwitch;
            this.supportVerifyProducts = Message.copyOf(bioAppMenuQueryResPB.supportVerifyProducts);
        }
    }

    /**
     * The raw List cast is unchecked, hence the suppression; tags other than 1 to 5 are ignored
     * and this is returned.
     */
    @SuppressWarnings("unchecked")
    public final BioAppMenuQueryResPB fillTagValue(int tag, Object value) {
        if (tag == TAG_SUCCESS) {
            this.success = (Boolean) value;
        } else if (tag == TAG_RESULTCODE) {
            this.resultCode = (String) value;
        } else if (tag == TAG_MESSAGE) {
            this.message = (String) value;
        } else if (tag == TAG_VPRMASTERSWITCH) {
            this.vprMasterSwitch = (String) value;
        } else if (tag == TAG_SUPPORTVERIFYPRODUCTS) {
            this.supportVerifyProducts = Message.immutableCopyOf((List) value);
        }
        return this;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BioAppMenuQueryResPB)) {
            return false;
        }
        BioAppMenuQueryResPB bioAppMenuQueryResPB = (BioAppMenuQueryResPB) obj;
        if (!equals(this.success, bioAppMenuQueryResPB.success) || !equals(this.resultCode, bioAppMenuQueryResPB.resultCode) || !equals(this.message, bioAppMenuQueryResPB.message) || !equals(this.vprMasterSwitch, bioAppMenuQueryResPB.vprMasterSwitch) || !equals(this.supportVerifyProducts, bioAppMenuQueryResPB.supportVerifyProducts)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int successHash;
        int cached = this.hashCode;
        // A cached value is used only when nonzero; a real hash of 0 is recomputed on each call.
        if (cached != 0) {
            return cached;
        }
        Boolean success = this.success;
        int productsHash = 0;
        if (success != null) {
            successHash = success.hashCode();
        } else {
            successHash = 0;
        }
        // The running hash is multiplied by 37 after each of the first four fields, so the list's
        // hash is added last without a multiplier.
        int result = successHash * 37;
        String resultCode = this.resultCode;
        int hashCode = (result + (resultCode != null ? resultCode.hashCode() : 0)) * 37;
        String message = this.message;
        int hashCode2 = (hashCode + (message != null ? message.hashCode() : 0)) * 37;
        String vprMasterSwitch = this.vprMasterSwitch;
        int hashCode3 = (hashCode2 + (vprMasterSwitch != null ? vprMasterSwitch.hashCode() : 0)) * 37;
        // Unlike the scalar fields, a null list contributes 1 rather than 0, matching the hash
        // java.util.List gives an empty list; so with every field null the total is 1, not 0, and
        // it gets cached.
        List<BioAppMenuItemPB> supportVerifyProducts = this.supportVerifyProducts;
        if (supportVerifyProducts != null) {
            productsHash = supportVerifyProducts.hashCode();
        } else {
            productsHash = 1;
        }
        int total = hashCode3 + productsHash;
        this.hashCode = total;
        return total;
    }

    public BioAppMenuQueryResPB() {
    }
}
