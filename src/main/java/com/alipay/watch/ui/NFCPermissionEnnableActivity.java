/*
 * Gatekeeps the NFC scan flow. With NFC on, it forwards to the scan screen, except on a HuaWei
 * model containing AHP-AL10 without the pocket money flag, where it opens the noSupport error
 * instead. With NFC off, it shows a prompt whose confirm button gets an NfcSettingsClickListener.
 */
package com.alipay.watch.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import app.nfc.NfcReader;

import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.utils.ShareHelper;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.ui.logupload.LogUploadController;
import com.eg.android.AlipayGphone.x.R;

public class NFCPermissionEnnableActivity extends DialogMicroActivity<LogUploadController>{


    @Override
    protected void createView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Neither NFC-on branch sets a layout; each starts the next screen and finishes at once.
        if(NfcReader.isNfcEnabled(this)) {
            // All three checks must hold for the noSupport path; for example, the same model with
            // the flag set goes on to scanning.
            if("HuaWei".equals(DeviceInfo.getBrand())&&!ShareHelper.hasPocketMoneyFlag(this)&&Build.MODEL.contains("AHP-AL10")){
                Intent intent = new Intent(NFCPermissionEnnableActivity.this, NFCPayErrorActivity.class);
                intent.putExtra("action", "noSupport");
                startActivity(intent);
                finish();
                return;
            }
            startActivity(new Intent(NFCPermissionEnnableActivity.this, NFCScanActivity.class));
            finish();
        } else {
            logExp(LogConfigProvider.joinKey("NfcPermission", "Main"));
            setContentView(R.layout.nfc_disable_layout);
            findViewById(com.huawei.alipay.R.id.tv_confirm).setOnClickListener(new NfcSettingsClickListener(this));
        }
    }

    @Override
    protected LogUploadController initPresenter() {
        return new LogUploadController(this);
    }

}
