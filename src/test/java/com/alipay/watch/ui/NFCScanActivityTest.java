package com.alipay.watch.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;

import app.nfc.NfcReaderTest;
import app.wallet.PayRun;

import com.alipay.watch.Steps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNfcAdapter;

import standin.gateway.Gateway;
import standin.gateway.PayHandlers;

/** Job 6, NFC pay (app 30000030): the terminal's tag is read through NfcReader, confirmed and paid. */
@RunWith(RobolectricTestRunner.class)
public class NFCScanActivityTest {
    private NfcAdapter adapter;

    @Before
    public void nfcOn() {
        PayRun.boundWatch("50.00", "30.00");
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        adapter = NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication());
        shadowOf(adapter).setEnabled(true);
    }

    @After
    public void stopGateway() {
        Gateway.stop();
    }

    @Test
    public void terminalTagIsPaidAndTheResultPageOpens() throws Exception {
        Robolectric.buildActivity(NFCScanActivity.class).setup();
        shadowOf(adapter).dispatchTagDiscovered(NfcReaderTest.ndefTag(NdefRecord.createUri(PayHandlers.nfcTerminal("3.00"))));
        Intent pay = Steps.waitForStart("NFCPayActivity", 5);
        assertEquals("3.00", pay.getStringExtra("amount"));
        Steps.open(pay);
        assertNotNull(Steps.waitForStart("UnifyPaySuccessActivity", 15));
    }

    /** URL parsing: pageParams {"k":"token_amount"} goes to the pay page; an unknown URL to the error page. */
    @Test
    public void tagUrlsAreParsed() {
        NFCScanActivity scan = Robolectric.buildActivity(NFCScanActivity.class).setup().get();
        scan.handleScanResult("render.alipay.com/p/s/nfcpay?x=1&pageParams=%7B%22k%22%3A%22tok9_0.50%22%7D");
        Intent pay = Steps.waitForStart("NFCPayActivity", 5);
        assertEquals("tok9", pay.getStringExtra("token"));
        assertEquals("0.50", pay.getStringExtra("amount"));

        NFCScanActivity other = Robolectric.buildActivity(NFCScanActivity.class).setup().get();
        other.handleScanResult("https://example.com/nothing");
        Intent error = Steps.waitForStart("NFCPayErrorActivity", 5);
        assertEquals("scan", error.getStringExtra("action"));
    }
}
