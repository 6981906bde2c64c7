/*
 * Sends an NFC scene-pay order confirmation from a background task and reports the response to the
 * caller's listener. confirmPay fills a FundapplicationRequest with these parts: the given biz
 * scene code, a WATCH terminal type, the tag's token, and the OTP manager's tid, a fresh pay code
 * and user id. The amount and nToken go in extInfo. It then calls confirmScenePayOrder on an RPC
 * service created on first use. The single shared instance keeps that service between calls.
 */
package app.wallet;

import com.alipay.android.watchsdk.rpc.nfc.FundapplicationRequest;
import com.alipay.android.watchsdk.rpc.nfc.FundapplicationResponse;
import com.alipay.android.watchsdk.rpc.nfc.FundapplicationService;
import com.alipay.android.watchsdk.rpc.nfc.RelatedCodeInfo;
import com.alipay.android.watchsdk.rpc.nfc.ScenePayOrderConfirmReq;
import com.alipay.android.watchsdk.rpc.nfc.SceneTokenModel;
import com.alipay.watch.common.rpc.RpcServiceFactory;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.AbsTask;
import com.alipay.watch.sdk.task.TaskExecutor;

import java.util.HashMap;

/**
 * Confirms an NFC scene-pay order: the tag's token with this watch's pay code.
 */
public class NfcPayManager {
    private static final NfcPayManager instance = new NfcPayManager();
    /**
     * Created on the first confirmPay and reused by later ones.
     */
    private FundapplicationService service;

    public static NfcPayManager getInstance() {
        return instance;
    }

    public void confirmPay(final String nToken, final String bizType, final String token, final String amount,
                           final Callback.Listener<FundapplicationResponse> callback) {
        TaskExecutor.execute(new AbsTask<FundapplicationResponse>() {
            @Override
            protected FundapplicationResponse doBackground() throws Throwable {
                if (service == null) {
                    service = new RpcServiceFactory().createService(FundapplicationService.class);
                }
                OtpManager otp = OtpManager.getInstance();
                FundapplicationRequest request = new FundapplicationRequest();
                request.bizSceneCode = bizType;
                request.terminalType = "WATCH";
                request.data = new ScenePayOrderConfirmReq();
                request.data.tid = otp.getTid();
                request.data.sceneTokenModel = new SceneTokenModel();
                request.data.sceneTokenModel.token = token;
                // The token type follows nToken, not token. A null or empty nToken marks an NFC
                // token and any other value a member token; for example, nToken "" gives NFC.
                request.data.sceneTokenModel.tokenType = nToken == null || nToken.isEmpty() ? "NFC" : "MEMBER";
                request.data.relatedCodeInfo = new RelatedCodeInfo();
                // getOtp(null) supplies the current pay code, so the order is tied to this watch's
                // code and user id.
                request.data.relatedCodeInfo.relatedBarCode = otp.getOtp(null);
                request.data.relatedCodeInfo.relatedUserId = otp.getUserId();
                request.data.extInfo = new HashMap<>();
                request.data.extInfo.put("amount", amount);
                // nToken is put in extInfo as given, null or empty included.
                request.data.extInfo.put("nToken", nToken);
                return service.confirmScenePayOrder(request);
            }

            @Override
            protected void onSuccess(FundapplicationResponse result) {
                // The listener is called without a null check, so callers must pass one.
                callback.onSuccess(result);
            }

            @Override
            protected void onError(Throwable error, boolean isCallbackError) {
                callback.onError(error, isCallbackError);
            }
        });
    }
}
