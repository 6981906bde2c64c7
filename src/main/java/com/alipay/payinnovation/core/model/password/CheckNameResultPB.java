/*
 * Holds the outcome of a name check as a mutable message of eleven public fields, each bound to a
 * tag from 1 to 11. It carries six strings, two Boolean flags (success and checkResult), and the
 * nested extInfo, keyFactor and bindUserInfo messages. Values are assigned directly or per tag
 * through fillTagValue, and the copy constructor takes over every field reference from a source
 * instance. equals and hashCode cover all eleven fields, and hashCode caches its result in the
 * inherited hashCode field.
 */
package com.alipay.payinnovation.core.model.password;

import com.alipay.payinnovation.core.model.changecode.KeyFactorPB;
import com.alipay.payinnovation.core.model.changecode.dto.BindUserInfoPB;
import com.squareup.wire.Message;
import com.squareup.wire.n;

public final class CheckNameResultPB extends Message {

    /**
     * 是否成功
     */
    @n(tag = 1, type = Message.Datatype.BOOL)
    public Boolean success;

    /**
     * 结果码
     */
    @n(tag = 2, type = Message.Datatype.STRING)
    public String resultCode;

    /**
     * 错误码
     */
    @n(tag = 3, type = Message.Datatype.STRING)
    public String errorCode;

    /**
     * 错误信息
     */
    @n(tag = 4, type = Message.Datatype.STRING)
    public String errorMessage;

    /**
     * 结果描述
     */
    @n(tag = 5, type = Message.Datatype.STRING)
    public String memo;

    /**
     * 扩展信息
     */
    @n(tag = 6)
    public MapStringString extInfo;

    /**
     * KeyFactor
     */
    @n(tag = 7)
    public KeyFactorPB keyFactor;

    /**
     * 绑定用户信息
     */
    @n(tag = 8)
    public BindUserInfoPB bindUserInfo;

    /**
     * 校验结果
     */
    @n(tag = 9, type = Message.Datatype.BOOL)
    public Boolean checkResult;

    /**
     * 二维码Token
     */
    @n(tag = 10, type = Message.Datatype.STRING)
    public String nameQrCode;

    /**
     * 家长手机号
     */
    @n(tag = 11, type = Message.Datatype.STRING)
    public String parentMobile;

    /**
     * The two Boolean defaults differ: success defaults to true and checkResult to false. Both
     * fields still start null on a new instance, so a missing flag reads as null, not as these
     * values.
     */
    public static final Boolean DEFAULT_SUCCESS = true;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_ERRORCODE = "";
    public static final String DEFAULT_ERRORMESSAGE = "";
    public static final String DEFAULT_MEMO = "";
    public static final Boolean DEFAULT_CHECKRESULT = false;
    public static final String DEFAULT_NAMEQRCODE = "";
    public static final String DEFAULT_PARENTMOBILE = "";

    /**
     * Tag constants run from 1 to 11 with no gap and must match each field's annotated tag, since
     * fillTagValue selects fields by them.
     */
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_ERRORCODE = 3;
    public static final int TAG_ERRORMESSAGE = 4;
    public static final int TAG_MEMO = 5;
    public static final int TAG_EXTINFO = 6;
    public static final int TAG_KEYFACTOR = 7;
    public static final int TAG_BINDUSERINFO = 8;
    public static final int TAG_CHECKRESULT = 9;
    public static final int TAG_NAMEQRCODE = 10;
    public static final int TAG_PARENTMOBILE = 11;


    /**
     * Copy constructor: hands the source to the superclass, then copies all eleven references; a
     * null source leaves every field null.
     */
    public CheckNameResultPB(CheckNameResultPB message) {
        super(message);
        if (message == null) {
            return;
        }
        this.success = message.success;
        this.resultCode = message.resultCode;
        this.errorCode = message.errorCode;
        this.errorMessage = message.errorMessage;
        this.memo = message.memo;
        // extInfo, keyFactor and bindUserInfo are nested messages taken by reference, so both
        // instances share the same objects.
        this.extInfo = message.extInfo;
        this.keyFactor = message.keyFactor;
        this.bindUserInfo = message.bindUserInfo;
        this.checkResult = message.checkResult;
        this.nameQrCode = message.nameQrCode;
        this.parentMobile = message.parentMobile;
    }

    public CheckNameResultPB(){

    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof CheckNameResultPB)) {
            return false;
        } else {
            CheckNameResultPB other = (CheckNameResultPB)obj;
            // Compares all eleven fields in declaration order with the inherited two-argument
            // equals and stops at the first difference; nested messages such as extInfo go through
            // the same helper.
            return this.equals(this.success, other.success) && this.equals(this.resultCode, other.resultCode) && this.equals(this.errorCode, other.errorCode) && this.equals(this.errorMessage, other.errorMessage) && this.equals(this.memo, other.memo) && this.equals(this.extInfo, other.extInfo) && this.equals(this.keyFactor, other.keyFactor) && this.equals(this.bindUserInfo, other.bindUserInfo) && this.equals(this.checkResult, other.checkResult) && this.equals(this.nameQrCode, other.nameQrCode) && this.equals(this.parentMobile, other.parentMobile);
        }
    }

    /**
     * Assigns value to the field whose TAG_ constant equals tag and returns this. An unmatched tag
     * changes nothing, and a value of the wrong type throws ClassCastException.
     */
    public CheckNameResultPB fillTagValue(int tag, Object value) {
        switch(tag) {
            case TAG_SUCCESS:
                // success and checkResult take a Boolean, so passing a String here would fail the
                // cast.
                this.success = (Boolean)value;
                break;
            case TAG_RESULTCODE:
                this.resultCode = (String)value;
                break;
            case TAG_ERRORCODE:
                this.errorCode = (String)value;
                break;
            case TAG_ERRORMESSAGE:
                this.errorMessage = (String)value;
                break;
            case TAG_MEMO:
                this.memo = (String)value;
                break;
            case TAG_EXTINFO:
                this.extInfo = (MapStringString)value;
                break;
            case TAG_KEYFACTOR:
                this.keyFactor = (KeyFactorPB)value;
                break;
            case TAG_BINDUSERINFO:
                this.bindUserInfo = (BindUserInfoPB)value;
                break;
            case TAG_CHECKRESULT:
                this.checkResult = (Boolean)value;
                break;
            case TAG_NAMEQRCODE:
                this.nameQrCode = (String)value;
                break;
            case TAG_PARENTMOBILE:
                this.parentMobile = (String)value;
        }

        return this;
    }

    @Override
    public int hashCode() {
        // Reuses the cached value when it is non-zero; a result that happens to be 0, as with
        // every field null, is recomputed on each call.
        int result = this.hashCode;
        if (result == 0) {
            // Each step is result*37 plus the field's hash, with 0 for null. Boolean hashes are
            // 1231 for true and 1237 for false, so if only checkResult is set, to false, the value
            // is 1237, then 1237*37*37 = 1693453 after the two null fields that follow.
            result = this.success != null ? this.success.hashCode() : 0;
            result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
            result = result * 37 + (this.errorCode != null ? this.errorCode.hashCode() : 0);
            result = result * 37 + (this.errorMessage != null ? this.errorMessage.hashCode() : 0);
            result = result * 37 + (this.memo != null ? this.memo.hashCode() : 0);
            result = result * 37 + (this.extInfo != null ? this.extInfo.hashCode() : 0);
            result = result * 37 + (this.keyFactor != null ? this.keyFactor.hashCode() : 0);
            result = result * 37 + (this.bindUserInfo != null ? this.bindUserInfo.hashCode() : 0);
            result = result * 37 + (this.checkResult != null ? this.checkResult.hashCode() : 0);
            result = result * 37 + (this.nameQrCode != null ? this.nameQrCode.hashCode() : 0);
            result = result * 37 + (this.parentMobile != null ? this.parentMobile.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }
}
