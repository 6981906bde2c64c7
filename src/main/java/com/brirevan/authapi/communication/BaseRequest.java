/*
 * Base for requests carried in a Bundle: toBundle writes the subclass type and the transaction,
 * fromBundle restores the transaction, and subclasses extend both with their own keys.
 */
package com.brirevan.authapi.communication;

import android.os.Bundle;

import com.brirevan.authapi.constants.AuthApiConstant.BaseRequestConstant;
import com.brirevan.authapi.utils.IntentUtils;

/**
 * <pre>
 *     desc   : 请求基类
 * </pre>
 */
public abstract class BaseRequest {

    public String transaction;

    abstract public int getType();

    abstract public boolean checkArgs();

    public void toBundle(Bundle bundle) {
        bundle.putInt(BaseRequestConstant.BASE_REQUEST_TYPE, getType());
        bundle.putString(BaseRequestConstant.BASE_REQUEST_TRANSACTION, transaction);
    }

    /**
     * The type key is not read back, since getType supplies it from the subclass.
     */
    public void fromBundle(Bundle bundle) {
        transaction = IntentUtils.getStringExtra(bundle, BaseRequestConstant.BASE_REQUEST_TRANSACTION);
    }
}
