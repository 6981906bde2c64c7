/*
 * Receives a proxy-pay consult response, a thrown error, or notice that the request finished.
 */
package app.wallet;

import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.StandardProxyPayConsultRes;

public interface ProxyPayConsultCallback {
    void onError(Throwable throwable);

    void onFinished();

    void onResult(StandardProxyPayConsultRes standardProxyPayConsultRes);
}
