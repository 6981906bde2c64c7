/*
 * Wire message mirroring MobileAuthDetailRes: the same nineteen fields in the same order under
 * tags 1 to 19. Here success is a nullable Boolean, and the option and agreement lists hold
 * AuthOptionPB and AuthAgreementPB. Values enter through fillTagValue one tag at a time or through
 * the copy constructor from another instance. equals and hashCode cover all nineteen fields in tag
 * order, and the hash is kept in the inherited hashCode field after the first call. Strings are
 * assigned as given, while the three list fields go through copyOf or immutableCopyOf.
 */
package com.alipay.mobilesecurity.core.model.auth;

import com.alipay.mobilesecurity.common.spi.approve.AuthOptionPB;
import com.squareup.wire.Message;
import com.squareup.wire.n;

import java.util.Collections;
import java.util.List;

public final class MobileAuthDetailResPB extends Message {

    /**
     * Boxed to match the success field, which, unlike the plain boolean in MobileAuthDetailRes, is
     * null when no value was set.
     */
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_MESSAGE = "";
    public static final String DEFAULT_APPROVEPAGETITLE = "";
    public static final String DEFAULT_AUTHTARGETTITLE = "";
    public static final String DEFAULT_AUTHTARGETDESCRIPTION = "";
    public static final String DEFAULT_AUTHTARGETLOGOURL = "";
    public static final String DEFAULT_AUTHOPTIONTITLE = "";
    /**
     * Empty-list defaults for the three repeated fields: authOptions, authText and agreements.
     */
    public static final List<AuthOptionPB> DEFAULT_AUTHOPTIONS = Collections.emptyList();
    public static final List<String> DEFAULT_AUTHTEXT = Collections.emptyList();
    public static final String DEFAULT_AUTHDATE = "";
    public static final String DEFAULT_AUTHDATETEXT = "";
    public static final String DEFAULT_EXPIREDATE = "";
    public static final String DEFAULT_EXPIREDATETEXT = "";
    public static final String DEFAULT_AUTHSTATE = "";
    public static final String DEFAULT_AGREEMENTSTEXT = "";
    public static final List<AuthAgreementPB> DEFAULT_AGREEMENTS = Collections.emptyList();
    public static final String DEFAULT_APPSTATUS = "";
    public static final String DEFAULT_ORIGINNAME = "";

    /**
     * Tags run 1 to 19 without gaps, in field order. Each one must appear in its field annotation
     * and in a fillTagValue case, otherwise fillTagValue ignores the value for that tag.
     */
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_MESSAGE = 3;
    public static final int TAG_APPROVEPAGETITLE = 4;
    public static final int TAG_AUTHTARGETTITLE = 5;
    public static final int TAG_AUTHTARGETDESCRIPTION = 6;
    public static final int TAG_AUTHTARGETLOGOURL = 7;
    public static final int TAG_AUTHOPTIONTITLE = 8;
    public static final int TAG_AUTHOPTIONS = 9;
    public static final int TAG_AUTHTEXT = 10;
    public static final int TAG_AUTHDATE = 11;
    public static final int TAG_AUTHDATETEXT = 12;
    public static final int TAG_EXPIREDATE = 13;
    public static final int TAG_EXPIREDATETEXT = 14;
    public static final int TAG_AUTHSTATE = 15;
    public static final int TAG_AGREEMENTSTEXT = 16;
    public static final int TAG_AGREEMENTS = 17;
    public static final int TAG_APPSTATUS = 18;
    public static final int TAG_ORIGINNAME = 19;

    /**
     * Nullable Boolean, so unset and false stay distinct for equals and hashCode.
     */
    @n(tag = TAG_SUCCESS, type = Datatype.BOOL)
    public Boolean success;

    @n(tag = TAG_RESULTCODE, type = Datatype.STRING)
    public String resultCode;

    @n(tag = TAG_MESSAGE, type = Datatype.STRING)
    public String message;

    @n(tag = TAG_APPROVEPAGETITLE, type = Datatype.STRING)
    public String approvePageTitle;

    @n(tag = TAG_AUTHTARGETTITLE, type = Datatype.STRING)
    public String authTargetTitle;

    @n(tag = TAG_AUTHTARGETDESCRIPTION, type = Datatype.STRING)
    public String authTargetDescription;

    @n(tag = TAG_AUTHTARGETLOGOURL, type = Datatype.STRING)
    public String authTargetLogoUrl;

    @n(tag = TAG_AUTHOPTIONTITLE, type = Datatype.STRING)
    public String authOptionTitle;

    /**
     * Repeated field whose annotation names no Datatype, unlike the string fields; its elements
     * are AuthOptionPB messages.
     */
    @n(tag = TAG_AUTHOPTIONS, label = Label.REPEATED)
    public List<AuthOptionPB> authOptions;

    /**
     * Repeated strings; the only list here that declares Datatype.STRING.
     */
    @n(tag = TAG_AUTHTEXT, label = Label.REPEATED, type = Datatype.STRING)
    public List<String> authText;

    @n(tag = TAG_AUTHDATE, type = Datatype.STRING)
    public String authDate;

    @n(tag = TAG_AUTHDATETEXT, type = Datatype.STRING)
    public String authDateText;

    @n(tag = TAG_EXPIREDATE, type = Datatype.STRING)
    public String expireDate;

    @n(tag = TAG_EXPIREDATETEXT, type = Datatype.STRING)
    public String expireDateText;

    @n(tag = TAG_AUTHSTATE, type = Datatype.STRING)
    public String authState;

    @n(tag = TAG_AGREEMENTSTEXT, type = Datatype.STRING)
    public String agreementsText;

    /**
     * Repeated AuthAgreementPB messages, the wire form of the agreements list in
     * MobileAuthDetailRes.
     */
    @n(tag = TAG_AGREEMENTS, label = Label.REPEATED)
    public List<AuthAgreementPB> agreements;

    @n(tag = TAG_APPSTATUS, type = Datatype.STRING)
    public String appStatus;

    @n(tag = TAG_ORIGINNAME, type = Datatype.STRING)
    public String originName;

    /**
     * Leaves all nineteen fields null, including success and the lists.
     */
    public MobileAuthDetailResPB() {
    }

    /**
     * Copy constructor: a null source returns right after super(builder) with every field still
     * null.
     */
    public MobileAuthDetailResPB(MobileAuthDetailResPB builder) {
        super(builder);
        if (builder == null) {
            return;
        }
        this.success = builder.success;
        this.resultCode = builder.resultCode;
        this.message = builder.message;
        this.approvePageTitle = builder.approvePageTitle;
        this.authTargetTitle = builder.authTargetTitle;
        this.authTargetDescription = builder.authTargetDescription;
        this.authTargetLogoUrl = builder.authTargetLogoUrl;
        this.authOptionTitle = builder.authOptionTitle;
        // Only the three list fields go through copyOf; the strings and the Boolean are assigned
        // by reference.
        this.authOptions = copyOf(builder.authOptions);
        this.authText = copyOf(builder.authText);
        this.authDate = builder.authDate;
        this.authDateText = builder.authDateText;
        this.expireDate = builder.expireDate;
        this.expireDateText = builder.expireDateText;
        this.authState = builder.authState;
        this.agreementsText = builder.agreementsText;
        this.agreements = copyOf(builder.agreements);
        this.appStatus = builder.appStatus;
        this.originName = builder.originName;
    }

    /**
     * Compares all nineteen fields in tag order and stops at the first mismatch. The class is
     * final, so the instanceof check cannot admit a subclass.
     */
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof MobileAuthDetailResPB)) {
            return false;
        }
        MobileAuthDetailResPB mobileAuthDetailResPB = (MobileAuthDetailResPB) object;
        return equals(this.success, mobileAuthDetailResPB.success) &&
               equals(this.resultCode, mobileAuthDetailResPB.resultCode) &&
               equals(this.message, mobileAuthDetailResPB.message) &&
               equals(this.approvePageTitle, mobileAuthDetailResPB.approvePageTitle) &&
               equals(this.authTargetTitle, mobileAuthDetailResPB.authTargetTitle) &&
               equals(this.authTargetDescription, mobileAuthDetailResPB.authTargetDescription) &&
               equals(this.authTargetLogoUrl, mobileAuthDetailResPB.authTargetLogoUrl) &&
               equals(this.authOptionTitle, mobileAuthDetailResPB.authOptionTitle) &&
               equals(this.authOptions, mobileAuthDetailResPB.authOptions) &&
               equals(this.authText, mobileAuthDetailResPB.authText) &&
               equals(this.authDate, mobileAuthDetailResPB.authDate) &&
               equals(this.authDateText, mobileAuthDetailResPB.authDateText) &&
               equals(this.expireDate, mobileAuthDetailResPB.expireDate) &&
               equals(this.expireDateText, mobileAuthDetailResPB.expireDateText) &&
               equals(this.authState, mobileAuthDetailResPB.authState) &&
               equals(this.agreementsText, mobileAuthDetailResPB.agreementsText) &&
               equals(this.agreements, mobileAuthDetailResPB.agreements) &&
               equals(this.appStatus, mobileAuthDetailResPB.appStatus) &&
               equals(this.originName, mobileAuthDetailResPB.originName);
    }

    /**
     * Applies one decoded value by tag and returns this so calls can be chained. A tag outside 1
     * to 19 matches no case and is ignored. Each case casts to the field's type, so a value of the
     * wrong type throws ClassCastException, and a null value clears a scalar field.
     */
    public final MobileAuthDetailResPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SUCCESS:
                this.success = (Boolean) value;
                break;
            case TAG_RESULTCODE:
                this.resultCode = (String) value;
                break;
            case TAG_MESSAGE:
                this.message = (String) value;
                break;
            case TAG_APPROVEPAGETITLE:
                this.approvePageTitle = (String) value;
                break;
            case TAG_AUTHTARGETTITLE:
                this.authTargetTitle = (String) value;
                break;
            case TAG_AUTHTARGETDESCRIPTION:
                this.authTargetDescription = (String) value;
                break;
            case TAG_AUTHTARGETLOGOURL:
                this.authTargetLogoUrl = (String) value;
                break;
            case TAG_AUTHOPTIONTITLE:
                this.authOptionTitle = (String) value;
                break;
            // List tags use a raw List cast before immutableCopyOf, so the element type is not
            // checked at this point.
            case TAG_AUTHOPTIONS:
                this.authOptions = immutableCopyOf((List) value);
                break;
            case TAG_AUTHTEXT:
                this.authText = immutableCopyOf((List) value);
                break;
            case TAG_AUTHDATE:
                this.authDate = (String) value;
                break;
            case TAG_AUTHDATETEXT:
                this.authDateText = (String) value;
                break;
            case TAG_EXPIREDATE:
                this.expireDate = (String) value;
                break;
            case TAG_EXPIREDATETEXT:
                this.expireDateText = (String) value;
                break;
            case TAG_AUTHSTATE:
                this.authState = (String) value;
                break;
            case TAG_AGREEMENTSTEXT:
                this.agreementsText = (String) value;
                break;
            case TAG_AGREEMENTS:
                this.agreements = immutableCopyOf((List) value);
                break;
            case TAG_APPSTATUS:
                this.appStatus = (String) value;
                break;
            case TAG_ORIGINNAME:
                this.originName = (String) value;
                break;
        }
        return this;
    }

    /**
     * Folds the nineteen fields in tag order, multiplying by 37 before each addition; a null
     * scalar adds 0 but a null list adds 1. The result is cached in hashCode, where zero means not
     * yet computed, so a message whose hash works out to 0 is recomputed on every call.
     */
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Example: success TRUE (Boolean hash 1231) with everything else null gives 1231 times
            // 37 to the eighteenth power plus the 1s from the three null lists, wrapped by int
            // arithmetic.
            result = this.success != null ? this.success.hashCode() : 0;
            result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
            result = result * 37 + (this.message != null ? this.message.hashCode() : 0);
            result = result * 37 + (this.approvePageTitle != null ? this.approvePageTitle.hashCode() : 0);
            result = result * 37 + (this.authTargetTitle != null ? this.authTargetTitle.hashCode() : 0);
            result = result * 37 + (this.authTargetDescription != null ? this.authTargetDescription.hashCode() : 0);
            result = result * 37 + (this.authTargetLogoUrl != null ? this.authTargetLogoUrl.hashCode() : 0);
            result = result * 37 + (this.authOptionTitle != null ? this.authOptionTitle.hashCode() : 0);
            // A null authOptions adds 1, so an all-null message still gets a nonzero hash. That
            // hash is 37^10 + 37^9 + 37^2 wrapped to int, which is -558254825, and it is cached.
            result = result * 37 + (this.authOptions != null ? this.authOptions.hashCode() : 1);
            result = result * 37 + (this.authText != null ? this.authText.hashCode() : 1);
            result = result * 37 + (this.authDate != null ? this.authDate.hashCode() : 0);
            result = result * 37 + (this.authDateText != null ? this.authDateText.hashCode() : 0);
            result = result * 37 + (this.expireDate != null ? this.expireDate.hashCode() : 0);
            result = result * 37 + (this.expireDateText != null ? this.expireDateText.hashCode() : 0);
            result = result * 37 + (this.authState != null ? this.authState.hashCode() : 0);
            result = result * 37 + (this.agreementsText != null ? this.agreementsText.hashCode() : 0);
            // agreements adds its 1 here, and appStatus and originName then multiply it by 37
            // twice more.
            result = result * 37 + (this.agreements != null ? this.agreements.hashCode() : 1);
            result = result * 37 + (this.appStatus != null ? this.appStatus.hashCode() : 0);
            result = result * 37 + (this.originName != null ? this.originName.hashCode() : 0);
            // The stored value holds only while the fields stay as they were at this call;
            // reassigning a public field later leaves the cached hash unchanged.
            this.hashCode = result;
        }
        return result;
    }
}
