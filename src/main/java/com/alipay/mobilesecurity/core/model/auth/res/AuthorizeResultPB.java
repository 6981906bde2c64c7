/*
 * Holds the Wire protobuf result of an authorize call: a success flag, a result code, a message, a
 * page title, a repeated list of SwitchModelPB entries, and a nested AuthModelPB. It is filled tag
 * by tag through fillTagValue or by setting the public fields. The copy constructor duplicates
 * another instance. equals compares all six fields. hashCode folds them in tag order with
 * multiplier 37 and caches the result in the hashCode field inherited from Message.
 */
package com.alipay.mobilesecurity.core.model.auth.res;

import com.alipay.mobilesecurity.core.model.AuthModelPB;
import com.alipay.mobilesecurity.core.model.SwitchModelPB;
import com.squareup.wire.Message;
import com.squareup.wire.n;

import java.util.Collections;
import java.util.List;

public final class AuthorizeResultPB extends Message {

    public static final Boolean DEFAULT_SUCCESS;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_MESSAGE = "";
    public static final String DEFAULT_PAGETITLE = "";
    public static final List<SwitchModelPB> DEFAULT_SWITCHS;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_MESSAGE = 3;
    public static final int TAG_PAGETITLE = 4;
    public static final int TAG_SWITCHS = 5;
    public static final int TAG_AUTHMODEL = 6;

    @n(tag = 1, type = Message.Datatype.BOOL)
    public Boolean success;

    @n(tag = 2, type = Message.Datatype.STRING)
    public String resultCode;

    @n(tag = 3, type = Message.Datatype.STRING)
    public String message;

    @n(tag = 4, type = Message.Datatype.STRING)
    public String pageTitle;

    @n(label = Message.Label.REPEATED, tag = 5)
    public List<SwitchModelPB> switchs;

    @n(tag = 6)
    public AuthModelPB authModel;

    static {
        // The Boolean default is false, but the success field itself stays null until it is set.
        DEFAULT_SUCCESS = false;
        DEFAULT_SWITCHS = Collections.emptyList();
    }

    public AuthorizeResultPB() {
    }

    public AuthorizeResultPB(final AuthorizeResultPB that) {
        super(that);
        if (that == null) {
            return;
        }
        this.success = that.success;
        this.resultCode = that.resultCode;
        this.message = that.message;
        this.pageTitle = that.pageTitle;
        this.switchs = Message.copyOf(that.switchs);
        // switchs goes through Message.copyOf, while authModel is assigned directly. Both
        // instances therefore refer to the same AuthModelPB object.
        this.authModel = that.authModel;
    }

    public boolean equals(final Object o) {
        Label_0101: {
            if (o != this) {
                if (!(o instanceof AuthorizeResultPB)) {
                    return false;
                }
                final AuthorizeResultPB authorizeResultPB = (AuthorizeResultPB) o;
                // This relies on AuthModelPB and SwitchModelPB equality for the nested fields. Any
                // mismatch returns false; reaching the break returns true.
                if (this.equals(this.success, authorizeResultPB.success) && this.equals(this.resultCode, authorizeResultPB.resultCode) && this.equals(this.message, authorizeResultPB.message) && this.equals(this.pageTitle, authorizeResultPB.pageTitle) && this.equals(this.switchs, authorizeResultPB.switchs) && this.equals(this.authModel, authorizeResultPB.authModel)) {
                    break Label_0101;
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Tags outside 1 to 6 are ignored. Tag 6 expects an AuthModelPB, and tag 5 expects a List.
     * Other types throw ClassCastException.
     */
    public AuthorizeResultPB fillTagValue(final int tag, final Object value) {
        switch (tag) {
            case TAG_SUCCESS: {
                this.success = (Boolean) value;
                break;
            }
            case TAG_RESULTCODE: {
                this.resultCode = (String) value;
                break;
            }
            case TAG_MESSAGE: {
                this.message = (String) value;
                break;
            }
            case TAG_PAGETITLE: {
                this.pageTitle = (String) value;
                break;
            }
            case TAG_SWITCHS: {
                this.switchs = Message.immutableCopyOf((List) value);
                break;
            }
            case TAG_AUTHMODEL: {
                this.authModel = (AuthModelPB) value;
                break;
            }
        }
        return this;
    }

    public int hashCode() {
        int hashCode;
        if ((hashCode = this.hashCode) == 0) {
            int hashCode2;
            if (this.success != null) {
                hashCode2 = this.success.hashCode();
            } else {
                hashCode2 = 0;
            }
            int hashCode3;
            if (this.resultCode != null) {
                hashCode3 = this.resultCode.hashCode();
            } else {
                hashCode3 = 0;
            }
            int hashCode4;
            if (this.message != null) {
                hashCode4 = this.message.hashCode();
            } else {
                hashCode4 = 0;
            }
            int hashCode5;
            if (this.pageTitle != null) {
                hashCode5 = this.pageTitle.hashCode();
            } else {
                hashCode5 = 0;
            }
            int hashCode6;
            if (this.switchs != null) {
                hashCode6 = this.switchs.hashCode();
            } else {
                // A null switchs list contributes 1, matching the hash of an empty list, while
                // null scalars and a null authModel contribute 0.
                hashCode6 = 1;
            }
            if (this.authModel != null) {
                hashCode = this.authModel.hashCode();
            } else {
                hashCode = 0;
            }
            // The fields are combined as authModel + 37*(switchs + 37*(pageTitle + 37*(message +
            // 37*(resultCode + 37*success)))). With every field null this gives 0 until switchs
            // adds 1, so the result is 1*37 + 0 = 37. That value is cached and not recomputed.
            this.hashCode = hashCode + (hashCode6 + (hashCode5 + (hashCode4 + (hashCode3 + hashCode2 * 37) * 37) * 37) * 37) * 37;
            hashCode = this.hashCode;
        }
        return hashCode;
    }
}
