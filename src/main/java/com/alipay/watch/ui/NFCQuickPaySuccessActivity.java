/*
 * Shows a quick-pay success screen and, on create, queries the buyer through
 * NetworkManager.queryBuyer. The query uses the outShakeId, outShakeSource, bizNo and userId
 * extras, and its result is delivered to an NFCPayQueryCallback bound to this activity.
 */
package com.alipay.watch.ui;

import android.os.Bundle;

import app.wallet.NetworkManager;

import com.alipay.android.watchsdk.rpc.barcode.QueryBuyerRes;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.ui.logupload.LogUploadController;
import com.eg.android.AlipayGphone.x.R;

public class NFCQuickPaySuccessActivity extends DialogMicroActivity<LogUploadController>{

    String shakeId;
    String shakeSource;

    String bizNo;

    String userId;

    /**
     * Created during construction, so it already exists when onCreate passes it to queryBuyer.
     */
    Callback.Listener<QueryBuyerRes> queryCallback = new NFCPayQueryCallback(this);
    long startTime = -1;
    @Override
    protected void createView() {
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nfc_quickpay_success_layout);
        logExp(LogConfigProvider.joinKey("NfcQuickPaySuccess", "Main"));
        shakeId = getIntent().getStringExtra("outShakeId");
        shakeSource = getIntent().getStringExtra("outShakeSource");
        bizNo = getIntent().getStringExtra("bizNo");
        userId = getIntent().getStringExtra("userId");
        // Recorded right before the buyer query is issued.
        startTime=System.currentTimeMillis();
        NetworkManager.getInstance().queryBuyer(shakeId,shakeSource ,bizNo ,userId, queryCallback);
        findViewById(R.id.success_confirm).setOnClickListener(new NFCSuccessCloseListener(this));
    }

    @Override
    protected LogUploadController initPresenter() {
        return new LogUploadController(this);
    }
}
