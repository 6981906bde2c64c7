/*
 * Builds a route command for a scanned QR code and sends it through the manager's RouteService
 * proxy. The request carries the channel and an empty data type. It puts the code in decodeData, a
 * fixed product name with the given version in productContext, and the user id, tid and session id
 * in extData. The optional callback gets the response unchanged. Any error reaches it as a generic
 * exception that keeps only the login-error flag.
 */
package app.wallet;

import com.alipay.android.watchsdk.rpc.scanpay.RouteCommandReq;
import com.alipay.android.watchsdk.rpc.scanpay.RouteRes;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.AbsTask;

import java.util.HashMap;
import java.util.Map;

class RouteTask extends AbsTask<RouteRes> {
    final RouteManager manager;
    final String code;
    final Callback.Listener callback;
    final String channelId;
    final String sessionId;
    final String productVersion;
    final boolean skipLinkToken;

    RouteTask(RouteManager manager, String channelId, String code, String productVersion, String sessionId, boolean skipLinkToken, Callback.Listener callback) {
        this.manager = manager;
        this.channelId = channelId;
        this.code = code;
        this.productVersion = productVersion;
        this.sessionId = sessionId;
        this.skipLinkToken = skipLinkToken;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(RouteRes res) {
        if (callback != null)
            callback.onSuccess(res);
    }

    @Override
    protected void onError(Throwable error, boolean isLoginError) {
        // The original throwable is dropped; listeners only see this fixed message.
        if (callback != null)
            callback.onError(new Exception("query device info error"), isLoginError);
    }

    @Override
    protected void onFinished() {

    }

    @Override
    protected RouteRes doBackground() throws Throwable {
        RouteCommandReq req = new RouteCommandReq();
        req.channelId = channelId;
        req.dataType = "";
        // HashMap accepts null values, so a null code or version is sent as null rather than
        // rejected.
        Map<String, String> decodeData = new HashMap<>();
        decodeData.put("code", code);
        req.decodeData = decodeData;
        req.paiType = "qrCode";
        Map<String, String> productContext = new HashMap<>();
        productContext.put("product", "product_wearable");
        productContext.put("productVersion", productVersion);
        req.productContext = productContext;
        Map<String, String> extData = new HashMap<>();
        extData.put("userId", OtpManager.getInstance().getUserId());
        extData.put("tid", OtpManager.getInstance().getTid());
        extData.put("clientSessionId", sessionId);
        // The session id is sent a second time as the link token unless the caller skips it. With
        // skipLinkToken false, extData holds four entries; with true it holds three.
        if (!skipLinkToken)
            extData.put("ap_scan_codec_link_token", sessionId);
        req.extData = extData;
        return manager.routeFacade.route(req);
    }
}
