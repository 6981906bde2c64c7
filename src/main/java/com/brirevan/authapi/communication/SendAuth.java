/*
 * Defines an authorization exchange as two nested types: Req carries the app id, scope, state and
 * related fields, and Resp carries a code and state alongside the base error fields. Each writes
 * the base fields into a Bundle first and then its own, and reads them back in the same order,
 * under the keys in AuthApiConstant. The checkArgs method of each type applies a 1024-character
 * length limit to some of its fields.
 */
package com.brirevan.authapi.communication;

import android.os.Bundle;
import android.util.Log;

import com.brirevan.authapi.constants.AuthApiConstant.AuthRequestConstant;
import com.brirevan.authapi.constants.AuthApiConstant.AuthResponseConstant;
import com.brirevan.authapi.constants.AuthApiConstant.BaseRequestType;
import com.brirevan.authapi.utils.IntentUtils;

/**
 * <pre>
 *     desc   : 认证相关信息类
 * </pre>
 */
public class SendAuth {

    /**
     * 认证 Req
     */
    public static class Req extends BaseRequest {

        private static final String TAG = "Auth_SendAuth.Req";

        public String appId;
        public String authId;
        public String redirectUri;
        public String responseType;
        public String scope;
        public String state;

        /**
         * Upper bound on length for appId, scope and state, checked in checkArgs; authId,
         * redirectUri and responseType are not length-checked.
         */
        private static final int LENGTH_LIMIT = 1024;

        /**
         * responseType defaults to code, but fromBundle overwrites it with whatever the bundle
         * yields under its key.
         */
        public Req() {
            this.responseType = "code";
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString(AuthRequestConstant.AUTH_REQUEST_APP_ID, appId);
            bundle.putString(AuthRequestConstant.AUTH_REQUEST_AUTH_ID, authId);
            bundle.putString(AuthRequestConstant.AUTH_REQUEST_REDIRECT_URI, redirectUri);
            bundle.putString(AuthRequestConstant.AUTH_REQUEST_RESPONSE_TYPE, responseType);
            bundle.putString(AuthRequestConstant.AUTH_REQUEST_SCOPE, scope);
            bundle.putString(AuthRequestConstant.AUTH_REQUEST_STATE, state);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            // Every field, including responseType, is reassigned from the bundle, so values set
            // before the call do not survive it.
            super.fromBundle(bundle);
            appId = IntentUtils.getStringExtra(bundle, AuthRequestConstant.AUTH_REQUEST_APP_ID);
            authId = IntentUtils.getStringExtra(bundle, AuthRequestConstant.AUTH_REQUEST_AUTH_ID);
            redirectUri = IntentUtils.getStringExtra(bundle, AuthRequestConstant.AUTH_REQUEST_REDIRECT_URI);
            responseType = IntentUtils.getStringExtra(bundle, AuthRequestConstant.AUTH_REQUEST_RESPONSE_TYPE);
            scope = IntentUtils.getStringExtra(bundle, AuthRequestConstant.AUTH_REQUEST_SCOPE);
            state = IntentUtils.getStringExtra(bundle, AuthRequestConstant.AUTH_REQUEST_STATE);
        }

        @Override
        public int getType() {
            return BaseRequestType.AUTH_REQUEST_TYPE;
        }

        /**
         * appId and scope are required: null, empty or longer than 1024 fails, so a 1025-character
         * scope returns false. state is optional: null passes and only its length is checked. The
         * first failing field is logged and ends the check.
         */
        @Override
        public boolean checkArgs() {
            if (appId == null || appId.length() == 0 || appId.length() > LENGTH_LIMIT) {
                Log.e(TAG, "checkArgs fail, appId is invalid");
                return false;
            }
            if (scope == null || scope.length() == 0 || scope.length() > LENGTH_LIMIT) {
                Log.e(TAG, "checkArgs fail, scope is invalid");
                return false;
            }
            if (state != null && state.length() > LENGTH_LIMIT) {
                Log.e(TAG, "checkArgs fail, state is invalid");
                return false;
            }

            return true;
        }

        /**
         * Includes the base transaction but not the type.
         */
        @Override
        public String toString() {
            return "Req{" +
                    "appId='" + appId + '\'' +
                    ", authId='" + authId + '\'' +
                    ", redirectUri='" + redirectUri + '\'' +
                    ", responseType='" + responseType + '\'' +
                    ", scope='" + scope + '\'' +
                    ", state='" + state + '\'' +
                    ", transaction='" + transaction + '\'' +
                    '}';
        }

    }

    /**
     * 认证 Resp
     */
    public static class Resp extends BaseResponse {

        private static final String TAG = "Auth_SendAuth.Resp";

        public String code;
        public String state;

        private static final int LENGTH_LIMIT = 1024;

        public Resp() {
        }

        /**
         * Builds a response straight from a received bundle by running fromBundle, so all five
         * string fields come from it.
         */
        public Resp(Bundle bundle) {
            this.fromBundle(bundle);
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString(AuthResponseConstant.AUTH_RESPONSE_CODE, code);
            bundle.putString(AuthResponseConstant.AUTH_RESPONSE_STATE, state);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            code = IntentUtils.getStringExtra(bundle, AuthResponseConstant.AUTH_RESPONSE_CODE);
            state = IntentUtils.getStringExtra(bundle, AuthResponseConstant.AUTH_RESPONSE_STATE);
        }

        /**
         * Returns the same type constant as Req, so request and response share the value 3.
         */
        @Override
        public int getType() {
            return BaseRequestType.AUTH_REQUEST_TYPE;
        }

        /**
         * Only state is checked; code and the error fields may be null or any length, so a
         * response with no code still passes.
         */
        @Override
        public boolean checkArgs() {
            if (state != null && state.length() > LENGTH_LIMIT) {
                Log.e(TAG, "checkArgs fail, state is invalid");
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return "Resp{" +
                    "code='" + code + '\'' +
                    ", state='" + state + '\'' +
                    ", errorCode='" + errorCode + '\'' +
                    ", errorDesc='" + errorDesc + '\'' +
                    ", transaction='" + transaction + '\'' +
                    '}';
        }

    }



}
