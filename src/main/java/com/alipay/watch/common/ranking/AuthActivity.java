/*
 * Runs an authorization round trip and hands its outcome to the listener held by
 * RankingAuthManager. onCreate builds the AuthApiManager and submits an AuthRunnable to
 * TaskExecutor, which calls sendAuthRequest. The reply arrives as a new intent: onNewIntent passes
 * it to handleIntent with this activity as handler, then finishes. onResp reports success or
 * failure to whichever listener is registered at that moment.
 */
package com.alipay.watch.common.ranking;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.watch.common.activities.PresenterActivity;
import com.alipay.watch.sdk.task.TaskExecutor;
import com.brirevan.authapi.communication.BaseRequest;
import com.brirevan.authapi.communication.BaseResponse;
import com.brirevan.authapi.communication.SendAuth;
import com.brirevan.authapi.interfaces.IAuthApiEventHandler;
import com.brirevan.authapi.manager.AuthApiManager;

/**
 * 发起授权请求并把结果交给授权监听的页面
 */
public class AuthActivity extends PresenterActivity implements IAuthApiEventHandler {
    /**
     * Created in onCreate before the request task is submitted, since sendAuthRequest and
     * onNewIntent both use it.
     */
    private AuthApiManager apiManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        apiManager = new AuthApiManager(this);
        TaskExecutor.execute(new AuthRunnable(this));
    }

    final void sendAuthRequest() {
        SendAuth.Req req = new SendAuth.Req();
        req.appId = "YOUR_APP_ID";
        req.scope = "1,4";
        req.state = "none";
        apiManager.sendRequestToXTC(req);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest reply before it is handled.
        setIntent(intent);
        apiManager.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseRequest baseRequest) {}

    @Override
    public void onResp(BaseResponse baseResponse) {
        RankingAuthManager.AuthListener authListener = RankingAuthManager.getInstance(this).getAuthListener();

        // Only error code 000001 counts as success, and only then is the response cast to
        // SendAuth.Resp to read its code; with no listener set, the result is dropped.
        if ("000001".equals(baseResponse.errorCode)) {
            if (authListener != null) {
                authListener.onSuccess(((SendAuth.Resp) baseResponse).code);
            }
        } else {
            if (authListener != null) {
                authListener.onFailed(baseResponse.errorCode, baseResponse.errorDesc);
            }
        }
    }
}
