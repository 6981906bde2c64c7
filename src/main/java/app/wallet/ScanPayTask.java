/*
 * Creates and pays a scan-pay order in one RPC and reports the result through PayCallback. The
 * request uses the amount, channel and device model from payParams and the current OTP as the
 * dynamic id. It also takes URL-decoded fields from pay_code_info, including a nested exParams
 * JSON whose values are decoded again, and an optional monitor token. The out-trade number is
 * stored on PayManager so a later queryPay can poll the same order. Result SUCCESS chains to
 * IotPayQueryTask, FAIL reports failure details, and INPROCESS reports processing. A null response
 * or any other code triggers no outcome callback.
 */
package app.wallet;

import android.text.TextUtils;

import com.alipay.android.watchsdk.rpc.utp.ScanPayReq;
import com.alipay.android.watchsdk.rpc.utp.ScanPayRes;
import com.alipay.watch.sdk.task.AbsTask;

import java.net.URLDecoder;

import org.json.JSONObject;

class ScanPayTask extends AbsTask<ScanPayRes> {
    final PayManager payManager;
    final JSONObject payParams;
    final PayManager.PayCallback callback;
    final String outTradeNo;
    final boolean monitorDisabled;
    final String monitorToken;

    ScanPayTask(PayManager payManager, JSONObject payParams, String outTradeNo, boolean monitorDisabled, String monitorToken, PayManager.PayCallback callback) {
        this.payManager = payManager;
        this.payParams = payParams;
        this.outTradeNo = outTradeNo;
        this.monitorDisabled = monitorDisabled;
        this.monitorToken = monitorToken;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(ScanPayRes scanPayRes) {
        if (scanPayRes != null && TextUtils.equals(scanPayRes.resultCode, "SUCCESS")) {
            // Runs even with a null callback; the chained task checks the callback before each
            // call.
            payManager.queryIotPayResult(callback, scanPayRes.bizResult.tradeNo);
        } else if (scanPayRes != null && TextUtils.equals(scanPayRes.resultCode, "FAIL")) {
            if (callback != null)
                callback.onFailure(scanPayRes.detailErrorCode, scanPayRes.detailErrorDes, scanPayRes.displayMessage);
        } else if (scanPayRes != null && TextUtils.equals(scanPayRes.resultCode, "INPROCESS")) {
            if (callback != null)
                callback.onProcessing();
        }
    }

    @Override
    protected void onError(Throwable error, boolean isLoginError) {
        if (callback != null)
            callback.onError(error);
    }

    @Override
    protected void onFinished() {
        if (callback != null)
            callback.onFinished();
    }

    @Override
    protected ScanPayRes doBackground() throws Throwable {
        ScanPayReq payReq = new ScanPayReq();
        payReq.bizContent.totalFee = payParams.optString("pay_amount");
        // The OTP is read and then cleared before the rest of the request is built, so the clear
        // happens even if a later step throws.
        payReq.bizContent.dynamicId = OtpManager.getInstance().getOtp(null);
        OtpManager.getInstance().clearCurrentOtp();
        payReq.bizContent.createChannel = payParams.optString("device_channel");
        payReq.bizContent.deviceModel = payParams.optString("device_model");
        // Stored before the RPC, so queryPay can look the order up even when this call fails or is
        // still processing.
        payManager.outTradeNo = outTradeNo;
        payReq.bizContent.outTradeNo = outTradeNo;
        // 解析扫码结果，调用支付接口
        JSONObject payCodeInfo = payParams.optJSONObject("pay_code_info");
        // pay_code_info must be present. Each field is URL-decoded as UTF-8, and a missing key
        // becomes an empty string through optString.
        payReq.bizContent.merchantOrderNo = URLDecoder.decode(payCodeInfo.optString("orderNo"), "utf8");
        String pid = URLDecoder.decode(payCodeInfo.optString("pid"), "utf8");
        payReq.bizContent.pid = pid;
        // The same pid is sent as both pid and sellerId.
        payReq.bizContent.sellerId = pid;
        payReq.bizContent.shopId = URLDecoder.decode(payCodeInfo.optString("shopId"), "utf8");
        payReq.bizContent.orderScene = URLDecoder.decode(payCodeInfo.optString("orderScene"), "utf8");
        payReq.bizContent.buyerId = URLDecoder.decode(payCodeInfo.optString("uid"), "utf8");
        payReq.bizContent.businessParamsSign = URLDecoder.decode(payCodeInfo.optString("sign"), "utf8");
        payReq.bizContent.extendParams.business_info = URLDecoder.decode(payCodeInfo.optString("business_info"), "utf8");
        // exParams arrives as a URL-encoded JSON string. If it is missing, optString gives an
        // empty string and the JSONObject constructor throws, which ends the task before any RPC.
        String exParams = URLDecoder.decode(payCodeInfo.optString("exParams"), "utf8");
        JSONObject exParamsJson = new JSONObject(exParams);
        // Each exParams value is URL-decoded a second time after the outer string was decoded.
        payReq.bizContent.extendParams.isDynamicCode = URLDecoder.decode(exParamsJson.optString("isDynamicCode"), "utf8");
        payReq.bizContent.extendParams.codeScanTime = URLDecoder.decode(exParamsJson.optString("codeScanTime"), "utf8");
        payReq.bizContent.extendParams.codeBizScene = URLDecoder.decode(exParamsJson.optString("codeBizScene"), "utf8");
        payReq.bizContent.extendParams.serviceBizType = URLDecoder.decode(exParamsJson.optString("serviceBizType"), "utf8");
        payReq.bizContent.extendParams.apiMethod = URLDecoder.decode(exParamsJson.optString("apiMethod"), "utf8");
        payReq.bizContent.extendParams.originBizCodeType = URLDecoder.decode(exParamsJson.optString("originBizCodeType"), "utf8");
        payReq.bizContent.extendParams.useScan = URLDecoder.decode(exParamsJson.optString("useScan"), "utf8");
        // The monitor token is attached only when monitoring is not disabled; otherwise the field
        // is left unset.
        if (!monitorDisabled)
            payReq.bizContent.extendParams.monitorToken = monitorToken;
        //get pay result
        return payManager.utpFacade.createAndPayOrder(payReq).toScanPayRes();
    }
}
