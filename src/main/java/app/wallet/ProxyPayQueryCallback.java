/*
 * Receives a proxy-pay query response, a thrown error, or notice that the request finished.
 */
package app.wallet;

import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.StandardProxyPayQueryRes;

public interface ProxyPayQueryCallback {
    void onError(Throwable throwable);

    void onFinished();

    void onResult(StandardProxyPayQueryRes standardProxyPayQueryRes);
}
