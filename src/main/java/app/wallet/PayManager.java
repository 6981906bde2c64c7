/*
 * Lazily created shared manager for scan-pay orders, holding one OrderRawRpcService proxy and the
 * out-trade number of the latest payment. scanPay submits ScanPayTask, which records that number
 * here before calling the service. queryPay depends on it, so it does nothing until a ScanPayTask
 * has reached its background step. When either task sees success, it chains to queryIotPayResult,
 * and IotPayQueryTask reports the final amount. All three tasks deliver their results through the
 * same PayCallback.
 */
package app.wallet;

import android.text.TextUtils;

import com.alipay.android.watchsdk.rpc.utp.OrderRawRpcService;
import com.alipay.watch.common.rpc.RpcServiceFactory;
import com.alipay.watch.sdk.task.TaskExecutor;

import org.json.JSONObject;

public class PayManager {
    private static PayManager instance;
    OrderRawRpcService utpFacade;
    /**
     * Written by ScanPayTask on its background thread and read by QueryPayTask; it holds only the
     * most recent payment's number.
     */
    String outTradeNo;
    /**
     * Same key strings that ScanPayTask and QueryPayTask use as literals when reading payParams
     * and pay_code_info.
     */
    private final String payAmountKey = "pay_amount";
    private final String payCodeInfoKey = "pay_code_info";
    private final String deviceChannelKey = "device_channel";
    private final String deviceModelKey = "device_model";
    private final String orderNoKey = "orderNo";
    private final String pidKey = "pid";
    private final String shopIdKey = "shopId";
    private final String orderSceneKey = "orderScene";
    private final String uidKey = "uid";
    private final String signKey = "sign";
    private final String exParamsKey = "exParams";
    private final String isDynamicCodeKey = "isDynamicCode";
    private final String codeScanTimeKey = "codeScanTime";
    private final String codeBizSceneKey = "codeBizScene";
    private final String serviceBizTypeKey = "serviceBizType";
    private final String apiMethodKey = "apiMethod";
    private final String originBizCodeTypeKey = "originBizCodeType";
    private final String useScanKey = "useScan";
    private final String businessInfoKey = "business_info";

    private PayManager() {
        utpFacade = new RpcServiceFactory().createService(OrderRawRpcService.class);
    }

    public static PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    public void scanPay(boolean monitorDisabled, String monitorToken, JSONObject payParams, String outTradeNo, PayCallback callback) {
        TaskExecutor.execute(new ScanPayTask(this, payParams, outTradeNo, monitorDisabled, monitorToken, callback));
    }

    public void queryPay(JSONObject payParams, PayCallback callback) {
        // With no recorded out-trade number the query is dropped silently and the callback is
        // never called.
        if (TextUtils.isEmpty(outTradeNo))
            return;
        TaskExecutor.execute(new QueryPayTask(this, payParams, callback));
    }

    /**
     * Package-private follow-up step, used by the tasks once a trade is reported successful.
     */
    void queryIotPayResult(PayCallback callback, String tradeNo) {
        TaskExecutor.execute(new IotPayQueryTask(this, tradeNo, callback));
    }

    /**
     * Receives pay outcomes. onFailure is for failed or closed trades, onError for thrown errors,
     * onPaySuccess gets the amount first and then the trade number, and onProcessing covers
     * pending or unrecognised results. onFinished is called by each task when it ends.
     */
    public interface PayCallback {
        void onFailure(String errorCode, String displayMessage, String message);

        void onError(Throwable throwable);

        void onPaySuccess(String totalAmount, String tradeNo);

        void onProcessing();

        void onFinished();
    }
}
