/*
 * Lazily created shared entry point for the scan-code payment calls, holding one IotScanCodeFacade
 * proxy and a union code. Each public method packs its arguments, together with this manager, into
 * its own task and submits it to TaskExecutor. It returns at once, and results reach the caller
 * only through the listener or callback it passed. Most task constructors take their arguments in
 * a different order from the public method, so match arguments by name when editing a signature.
 * queryScanCodeResult is the only method that may return without starting a task.
 */
package app.wallet;

import android.text.TextUtils;

import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.facade.iotpay.CheckPaySameUserResponse;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.facade.iotpay.IotScanCodeFacade;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.facade.iotpay.WithdrawByWatchResponse;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.IotPayCodeEncodeRes;
import com.alipay.watch.common.rpc.RpcServiceFactory;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.TaskExecutor;

public class IotPayManager {
    private static IotPayManager instance;
    /**
     * Built when the singleton is first constructed, so all calls share one proxy instance.
     */
    IotScanCodeFacade scanCodeFacade = new RpcServiceFactory().createService(IotScanCodeFacade.class);
    /**
     * Read by getUnionCode and by the guard in queryScanCodeResult; no method in this class
     * assigns it.
     */
    String unionCode;
    String paySignature;
    String orderToken;

    private IotPayManager() {
    }

    public static IotPayManager getInstance() {
        if (instance == null) {
            instance = new IotPayManager();
        }
        return instance;
    }

    public String getUnionCode() {
        return unionCode;
    }

    public void withdrawByWatch(String userId, String amount, final Callback.Listener<WithdrawByWatchResponse> listener) {
        // The task receives amount before userId, the reverse of this method's parameter order.
        TaskExecutor.execute(new WithdrawTask(this, amount, userId, listener));
    }

    public void checkPaySameUser(String userId, String userToken, final Callback.Listener<CheckPaySameUserResponse> listener) {
        // The task receives userToken before userId.
        TaskExecutor.execute(new CheckPaySameUserTask(this, userToken, userId, listener));
    }

    public void refreshUnionCode(String closeType) {
        // Submits InvalidOutBizNoTask carrying only the close type.
        TaskExecutor.execute(new InvalidOutBizNoTask(this, closeType));
    }

    public void queryIotStatus(String payload) {
        TaskExecutor.execute(new ProxyPayFreeIpTask(this, payload));
    }

    public void queryProxyPay(String userId, String outBizNo, ProxyPayQueryCallback callback) {
        // The task receives outBizNo before userId.
        TaskExecutor.execute(new ProxyPayQueryTask(this, outBizNo, userId, callback));
    }

    public void consultProxyPay(String userId, final String payCode, final ProxyPayConsultCallback callback) {
        TaskExecutor.execute(new ProxyPayConsultTask(this, payCode, userId, callback));
    }

    public void payByWatch(String userId, final String payCode, String regionCode, String orderType, ScanCodeConsultListener listener) {
        // The task receives regionCode and payCode first and userId just before the listener.
        TaskExecutor.execute(new ScanCodeConsultTask(this, regionCode, payCode, orderType, userId, listener));
    }

    public void scanCodePay(String payCode, String userId, String amountCents, String couponSignature, String isAccessibility, String idempotencyKey, String isCustomInput, String merchantCouponId, String orderToken, final PayResultListener callback) {
        // Ten values are handed over in an order different from this method's parameters, with
        // amountCents first and payCode just before the callback.
        TaskExecutor.execute(new ScanCodeDirectPayTask(this, amountCents, couponSignature, isAccessibility, userId, idempotencyKey, isCustomInput, merchantCouponId, orderToken, payCode, callback));
    }

    public void scanCodeWithExtras(String paymentSignature, String couponSignature, String processId, String userId, String couponAmount, String isVipDiscount, String isAccessibility, String paymentChannels, final PayResultListener callback) {
        // The task receives isAccessibility first and paymentSignature just before the callback.
        TaskExecutor.execute(new ProxyPayDirectPayTask(this, isAccessibility, processId, couponAmount, couponSignature, isVipDiscount, paymentChannels, paymentSignature, callback));
    }

    public void scanCodeWithParams(String payCode, String userId, String amountCents, String isAccessibility, String orderToken, String paymentSignature, String idempotencyKey, final PayResultListener callback) {
        // The task receives paymentSignature first and payCode just before the callback.
        TaskExecutor.execute(new ScanCodeDirectPayWithIdTask(this, paymentSignature, amountCents, isAccessibility, orderToken, userId, idempotencyKey, payCode, callback));
    }

    public void queryScanCodeResult(String paymentReference, String payCode, final PayResultListener listener) {
        // A "UnionCode" result query is skipped while no union code is held, and the listener then
        // gets no callback at all. For example, payCode "UnionCode" with unionCode null returns
        // here, while any other payCode always starts a task.
        if ("UnionCode".equals(payCode) && TextUtils.isEmpty(unionCode)) {
            return;
        }
        TaskExecutor.execute(new ScanCodePayResultTask(this, payCode, paymentReference, listener));
    }

    public void encodePayCode(String orderId, String userId, final Callback.Listener<IotPayCodeEncodeRes> listener) {
        // The task receives userId before orderId.
        TaskExecutor.execute(new PayCodeEncodeTask(this, userId, orderId, listener));
    }
}
