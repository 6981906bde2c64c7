/*
 * Base for responses carried in a Bundle, holding an error code, an error description and a
 * transaction; subclasses call super in toBundle and fromBundle before handling their own keys,
 * and supply the type and validation.
 */
package com.brirevan.authapi.communication;

import android.os.Bundle;

import com.brirevan.authapi.constants.AuthApiConstant.BaseResponseConstant;
import com.brirevan.authapi.utils.IntentUtils;

/**
 * <pre>
 *     desc   : 认证响应基类
 * </pre>
 */
public abstract class BaseResponse {

    /**
     * Codes are kept as strings and written unchanged under the error-code key.
     */
    public interface ErrCode {

        String ERR_OK = "000001";
        String ERR_AUTH_DENIED = "-1";
        String ERR_NETWORK = "-2";
        String ERR_VERSION_NOT_SUPPORT = "-3";

    }

    /**
     * Each description pairs with the error code of the same name, except that ERR_OK has none.
     */
    public interface ErrDesc {

        String ERRDESC_AUTH_DENIED = "user_refused";
        String ERRDESC_VERSION_NOT_SUPPORT = "version_not_support";
        String ERRDESC_NETWORK = "network_error";

    }

    public String errorCode;
    public String errorDesc;
    public String transaction;

    abstract public int getType();

    abstract public boolean checkArgs();

    public void toBundle(Bundle bundle) {
        bundle.putInt(BaseResponseConstant.BASE_RESPONSE_TYPE, getType());
        bundle.putString(BaseResponseConstant.BASE_RESPONSE_ERROR_CODE, errorCode);
        bundle.putString(BaseResponseConstant.BASE_RESPONSE_ERROR_DESC, errorDesc);
        bundle.putString(BaseResponseConstant.BASE_RESPONSE_TRANSACTION, transaction);
    }

    /**
     * Reads back the three string fields; the type key written by toBundle is left unread because
     * getType supplies it.
     */
    public void fromBundle(Bundle bundle) {
        errorCode = IntentUtils.getStringExtra(bundle, BaseResponseConstant.BASE_RESPONSE_ERROR_CODE);
        errorDesc = IntentUtils.getStringExtra(bundle, BaseResponseConstant.BASE_RESPONSE_ERROR_DESC);
        transaction = IntentUtils.getStringExtra(bundle, BaseResponseConstant.BASE_RESPONSE_TRANSACTION);
    }


}
