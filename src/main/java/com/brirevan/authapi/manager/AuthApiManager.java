// Stand-in for the watch vendor's auth SDK (com.brirevan.authapi, not served by any registry).
// Sends an auth request to the vendor's auth centre app (package com.brirevan.setting, its auth
// page named by its meta-data) and reads the answer it sends back in an intent. That app is not
// on this host, so a request finds no page and is not sent (false).
package com.brirevan.authapi.manager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.brirevan.authapi.communication.BaseRequest;
import com.brirevan.authapi.communication.SendAuth;
import com.brirevan.authapi.constants.AuthApiConstant;
import com.brirevan.authapi.interfaces.IAuthApiEventHandler;

public class AuthApiManager {
    private final Context context;

    public AuthApiManager(Context context) {
        this.context = context;
    }

    public boolean sendRequestToXTC(BaseRequest request) {
        if (request == null || !request.checkArgs()) {
            return false;
        }
        String host = AuthApiConstant.HostAppInfo.HOST_PACKAGE_NAME;
        Intent probe = new Intent().setPackage(host);
        String page = null;
        for (android.content.pm.ResolveInfo info : context.getPackageManager().queryIntentActivities(probe, PackageManager.GET_META_DATA)) {
            ActivityInfo a = info.activityInfo;
            if (a.metaData != null && a.metaData.getString(AuthApiConstant.HostAppInfo.META_DATA_HOST_CLASS_NAME_KEY) != null) {
                page = a.metaData.getString(AuthApiConstant.HostAppInfo.META_DATA_HOST_CLASS_NAME_KEY);
            }
        }
        if (page == null) {
            return false;
        }
        Bundle bundle = new Bundle();
        request.toBundle(bundle);
        bundle.putString(AuthApiConstant.SourceAppInfo.SOURCE_PACKAGE_NAME_KEY, context.getPackageName());
        bundle.putString(AuthApiConstant.SourceAppInfo.SOURCE_CLASS_NAME_KEY, context.getClass().getName());
        bundle.putString(AuthApiConstant.SourceAppInfo.SOURCE_AUTH_VERSION_KEY, AuthApiConstant.SDK_VERSION_CODE);
        Intent intent = new Intent().setClassName(host, page).putExtras(bundle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /** Hands an auth request or response carried by the intent to the handler; false if none. */
    public boolean handleIntent(Intent intent, IAuthApiEventHandler handler) {
        Bundle bundle = intent == null ? null : intent.getExtras();
        if (bundle == null || handler == null) {
            return false;
        }
        int type = AuthApiConstant.BaseRequestType.AUTH_REQUEST_TYPE;
        if (bundle.getInt(AuthApiConstant.BaseResponseConstant.BASE_RESPONSE_TYPE, -1) == type) {
            handler.onResp(new SendAuth.Resp(bundle));
            return true;
        }
        if (bundle.getInt(AuthApiConstant.BaseRequestConstant.BASE_REQUEST_TYPE, -1) == type) {
            SendAuth.Req req = new SendAuth.Req();
            req.fromBundle(bundle);
            handler.onReq(req);
            return true;
        }
        return false;
    }
}
