/*
 * Handles the fund application reply in the NFC pay flow of NFCPayActivity. A successful reply
 * copies the buyer and order identifiers onto the activity and starts a buyer query that reports
 * to the activity's queryCallback. A reply without success, and any RPC error, open
 * NFCPayErrorActivity with action pay and close the current activity.
 */
package com.alipay.watch.ui;

import android.content.Intent;

import app.wallet.NetworkManager;

import com.alipay.android.watchsdk.rpc.nfc.FundapplicationResponse;
import com.alipay.android.watchsdk.rpc.nfc.ScenePayProductAgreementModelVO;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.sdk.Callback;

class PayConfirmCallback implements Callback.Listener<FundapplicationResponse> {
    final NFCPayActivity activity;

    PayConfirmCallback(NFCPayActivity nfcPayActivity) {
        this.activity = nfcPayActivity;
    }

    private void handleSuccess(FundapplicationResponse response) {
        if (response.success) {
            this.activity.logExp(LogConfigProvider.joinKey("NfcPay", "main", "confirm_success"));
            ScenePayProductAgreementModelVO data = response.data;
            // queryBuyer below reads the copied fields back, so the assignments must stay above
            // it.
            this.activity.userId = data.userId;
            this.activity.bizNo = data.bizNo;
            this.activity.authCode = data.authCode;
            this.activity.outShakeId = data.outShakeId;
            this.activity.outShakeSource = data.outShakeSource;
            // startTime is taken just before the buyer query starts.
            this.activity.startTime = System.currentTimeMillis();
            NetworkManager.getInstance().queryBuyer(data.outShakeId, data.outShakeSource, this.activity.bizNo, this.activity.userId, this.activity.queryCallback);
            return;
        }
        this.activity.logExp(LogConfigProvider.joinKey("NfcPay", "main", "confirm_error"));
        // A reply without success takes the same route as onError: the error page with action pay,
        // then this activity closes.
        Intent intent = new Intent(this.activity, NFCPayErrorActivity.class);
        intent.putExtra("action", "pay");
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    @Override
    public void onCancelled(Callback.CancelledException e) {    }

    @Override
    public void onError(Throwable e, boolean isCallbackError) {
        this.activity.logExp(LogConfigProvider.joinKey("NfcPay", "main", "confirm_rpc_error"));
        Intent intent = new Intent(this.activity, NFCPayErrorActivity.class);
        intent.putExtra("action", "pay");
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onSuccess(FundapplicationResponse fundapplicationResponse) {
        handleSuccess(fundapplicationResponse);
    }
}
