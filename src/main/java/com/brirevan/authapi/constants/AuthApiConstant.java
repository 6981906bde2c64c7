/*
 * Collects the constants shared by both sides of the exchange: Bundle keys for the base and
 * authorization request and response fields, the request type value, and identifiers for finding
 * the host app's auth page and describing the calling app. A bundle written by toBundle can only
 * be read by fromBundle when both sides use these same key strings.
 */
package com.brirevan.authapi.constants;

/**
 * <pre>
 *     note   : SDK 的一些常量定义
 * </pre>
 */
public interface AuthApiConstant {

    String TAG = "Auth_";

    String SDK_VERSION_CODE = "1";

    interface BaseRequestType {
        /**
         * Returned by getType of both SendAuth.Req and SendAuth.Resp.
         */
        int AUTH_REQUEST_TYPE = 3;
    }

    interface BaseRequestConstant {
        String BASE_REQUEST_TYPE = "xtc_auth_base_request_type";
        String BASE_REQUEST_TRANSACTION = "xtc_auth_base_request_transaction";
    }

    interface AuthRequestConstant {
        String AUTH_REQUEST_APP_ID = "xtc_auth_request_app_id";
        String AUTH_REQUEST_AUTH_ID = "xtc_auth_request_auth_id";
        String AUTH_REQUEST_REDIRECT_URI = "xtc_auth_request_redirect_uri";
        String AUTH_REQUEST_RESPONSE_TYPE = "xtc_auth_request_response_type";
        String AUTH_REQUEST_SCOPE = "xtc_auth_request_scope";
        String AUTH_REQUEST_STATE = "xtc_auth_request_state";
    }

    interface BaseResponseConstant {
        String BASE_RESPONSE_TYPE = "xtc_auth_base_response_type";
        String BASE_RESPONSE_ERROR_CODE = "xtc_auth_base_response_error_code";
        String BASE_RESPONSE_ERROR_DESC = "xtc_auth_base_response_error_desc";
        String BASE_RESPONSE_TRANSACTION = "xtc_auth_base_response_transaction";
    }

    interface AuthResponseConstant {
        String AUTH_RESPONSE_CODE = "xtc_auth_response_code";
        String AUTH_RESPONSE_STATE = "xtc_auth_response_state";
    }

    /**
     * Both meta-data keys belong to the host package named here: one gives the auth page's
     * version, the other its activity class name.
     */
    interface HostAppInfo {
        /**
         * 应用认证中心的包名
         */
        String HOST_PACKAGE_NAME = "com.brirevan.setting";

        /**
         * 应用认证中心中，认证页获取版本号的 key
         */
        String META_DATA_VERSION_KEY = "com.brirevan.auth.center.version";

        /**
         * 应用认证中心中，认证页类名的 key
         */
        String META_DATA_HOST_CLASS_NAME_KEY = "com.brirevan.auth.center.activity";
    }

    /**
     * These keys start with an underscore, unlike the field keys above, and name the caller's
     * package, class and version.
     */
    interface SourceAppInfo {
        /**
         * 请求方包名key
         */
        String SOURCE_PACKAGE_NAME_KEY = "_xtc_auth_api_package_name";

        /**
         * 请求方类名key
         */
        String SOURCE_CLASS_NAME_KEY = "_xtc_auth_api_class_name";

        /**
         * 请求方版本号key
         */
        String SOURCE_AUTH_VERSION_KEY = "_xtc_auth_api_version";
    }

}
