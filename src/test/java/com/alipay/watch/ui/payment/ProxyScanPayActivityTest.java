package com.alipay.watch.ui.payment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.wallet.PayRun;

import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.facade.iotpay.IotScanCodeFacade;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.StandardProxyPayConsultReq;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.StandardProxyPayConsultRes;
import com.alipay.watch.Steps;
import com.alipay.watch.common.rpc.RpcServiceFactory;
import com.eg.android.AlipayGphone.x.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.gateway.Gateway;
import standin.gateway.PayHandlers;

/** Job 8, proxy pay of a scanned merchant code: the consulted order on the check page, paid directly. */
@RunWith(RobolectricTestRunner.class)
public class ProxyScanPayActivityTest {

    @After
    public void stopGateway() {
        Gateway.stop();
    }

    @Test
    public void consultedMerchantOrderIsPaidAndTheResultOpens() throws Exception {
        PayRun.boundWatch("50.00", "30.00");
        String code = PayHandlers.merchantUnionCode("Fruit shop", "4.20");
        StandardProxyPayConsultReq req = new StandardProxyPayConsultReq();
        req.qrCode = code;
        StandardProxyPayConsultRes consult = new RpcServiceFactory().createService(IotScanCodeFacade.class).standardProxyConsult(req);
        assertTrue(consult.success);
        // the page ProxyPayConsultCallback opens for a consulted standard union code
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProxyScanPayActivity.class)
                .putExtra("amount", consult.amount).putExtra("merchantName", consult.merchantName)
                .putExtra("merchantLogo", consult.merchantLogo).putExtra("alipayAppId", consult.alipayAppId)
                .putExtra("outTradeNo", consult.outTradeNo).putExtra("source", "StandardUnionCode")
                .putExtra("qrCode", code).putExtra("clientSessionId", "session-1");
        ProxyScanPayActivity page = Robolectric.buildActivity(ProxyScanPayActivity.class, intent).setup().get();
        page.findViewById(R.id.pay_check_confirm).performClick();
        assertNotNull(Steps.waitForStart("UnifyPaySuccessActivity", 15));
    }
}
